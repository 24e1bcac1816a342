/*
 * Maps each named remote-control key to a fixed code string that travels with the constant, and
 * callers read that string through getCode. Nothing in the enum parses, validates or builds the
 * strings; they are kept and returned whole. No state changes after class loading, so each
 * constant always returns the same string.
 */
package app.remote.keys2;

/**
 * Declaration order sets ordinal() and the order of values(), so inserting or reordering constants
 * shifts the ordinals for any code that stores or compares them. The name() results, such as Num0
 * or Tv_Radio, are fixed by the identifiers exactly as written.
 */
public enum RemoteCommand {

    Num1("AAAAAQAAAAEAAAAAAw=="),
    Num2("AAAAAQAAAAEAAAABAw=="),
    Num3("AAAAAQAAAAEAAAACAw=="),
    Num4("AAAAAQAAAAEAAAADAw=="),
    Num5("AAAAAQAAAAEAAAAEAw=="),
    Num6("AAAAAQAAAAEAAAAFAw=="),
    Num7("AAAAAQAAAAEAAAAGAw=="),
    Num8("AAAAAQAAAAEAAAAHAw=="),
    Num9("AAAAAQAAAAEAAAAIAw=="),
    Num0("AAAAAQAAAAEAAAAJAw=="),
    Num11("AAAAAQAAAAEAAAAKAw=="),
    Num12("AAAAAQAAAAEAAAALAw=="),

    /**
     * Enter carries the same string as Num12, so a reverse lookup from code to constant cannot
     * tell the two apart. A loop over values() matching on getCode() would return Num12, because
     * it is declared first.
     */
    Enter("AAAAAQAAAAEAAAALAw=="),

    GGuide("AAAAAQAAAAEAAAAOAw=="),

    ChannelUp("AAAAAQAAAAEAAAAQAw=="),

    ChannelDown("AAAAAQAAAAEAAAARAw=="),

    VolumeUp("AAAAAQAAAAEAAAASAw=="),

    VolumeDown("AAAAAQAAAAEAAAATAw=="),

    Mute("AAAAAQAAAAEAAAAUAw=="),

    TvPower("AAAAAQAAAAEAAAAVAw=="),

    Audio("AAAAAQAAAAEAAAAXAw=="),

    /**
     * Several pairs share one string as aliases: Audio and MediaAudioTrack, Input and TvInput,
     * PowerOff and Sleep, Analog2 and TvAnalog, and PicOff and PictureOff. Changing one string
     * without its partner makes the pair diverge.
     */
    MediaAudioTrack("AAAAAQAAAAEAAAAXAw=="),

    Tv("AAAAAQAAAAEAAAAkAw=="),

    Input("AAAAAQAAAAEAAAAlAw=="),

    TvInput("AAAAAQAAAAEAAAAlAw=="),

    TvAntennaCable("AAAAAQAAAAEAAAAqAw=="),

    WakeUp("AAAAAQAAAAEAAAAuAw=="),

    PowerOff("AAAAAQAAAAEAAAAvAw=="),

    Sleep("AAAAAQAAAAEAAAAvAw=="),

    Right("AAAAAQAAAAEAAAAzAw=="),

    Left("AAAAAQAAAAEAAAA0Aw=="),

    SleepTimer("AAAAAQAAAAEAAAA2Aw=="),

    Analog2("AAAAAQAAAAEAAAA4Aw=="),

    TvAnalog("AAAAAQAAAAEAAAA4Aw=="),

    Display("AAAAAQAAAAEAAAA6Aw=="),

    Jump("AAAAAQAAAAEAAAA7Aw=="),

    PicOff("AAAAAQAAAAEAAAA+Aw=="),

    PictureOff("AAAAAQAAAAEAAAA+Aw=="),

    Teletext("AAAAAQAAAAEAAAA/Aw=="),

    Video1("AAAAAQAAAAEAAABAAw=="),

    Video2("AAAAAQAAAAEAAABBAw=="),

    AnalogRgb1("AAAAAQAAAAEAAABDAw=="),

    Home("AAAAAQAAAAEAAABgAw=="),

    Exit("AAAAAQAAAAEAAABjAw=="),

    PictureMode("AAAAAQAAAAEAAABkAw=="),

    Confirm("AAAAAQAAAAEAAABlAw=="),

    Up("AAAAAQAAAAEAAAB0Aw=="),

    Down("AAAAAQAAAAEAAAB1Aw=="),

    ClosedCaption("AAAAAgAAAKQAAAAQAw=="),

    Component1("AAAAAgAAAKQAAAA2Aw=="),

    Component2("AAAAAgAAAKQAAAA3Aw=="),

    Wide("AAAAAgAAAKQAAAA9Aw=="),

    EPG("AAAAAgAAAKQAAABbAw=="),

    PAP("AAAAAgAAAKQAAAB3Aw=="),

    TenKey("AAAAAgAAAJcAAAAMAw=="),

    BSCS("AAAAAgAAAJcAAAAQAw=="),

    Ddata("AAAAAgAAAJcAAAAVAw=="),

    Stop("AAAAAgAAAJcAAAAYAw=="),

    Pause("AAAAAgAAAJcAAAAZAw=="),

    Play("AAAAAgAAAJcAAAAaAw=="),

    Rewind("AAAAAgAAAJcAAAAbAw=="),

    Forward("AAAAAgAAAJcAAAAcAw=="),

    DOT("AAAAAgAAAJcAAAAdAw=="),

    Rec("AAAAAgAAAJcAAAAgAw=="),

    Return("AAAAAgAAAJcAAAAjAw=="),

    Blue("AAAAAgAAAJcAAAAkAw=="),

    Red("AAAAAgAAAJcAAAAlAw=="),

    Green("AAAAAgAAAJcAAAAmAw=="),

    Yellow("AAAAAgAAAJcAAAAnAw=="),

    SubTitle("AAAAAgAAAJcAAAAoAw=="),

    CS("AAAAAgAAAJcAAAArAw=="),

    BS("AAAAAgAAAJcAAAAsAw=="),

    Digital("AAAAAgAAAJcAAAAyAw=="),

    Options("AAAAAgAAAJcAAAA2Aw=="),

    Media("AAAAAgAAAJcAAAA4Aw=="),

    Prev("AAAAAgAAAJcAAAA8Aw=="),

    Next("AAAAAgAAAJcAAAA9Aw=="),

    DpadCenter("AAAAAgAAAJcAAABKAw=="),

    CursorUp("AAAAAgAAAJcAAABPAw=="),

    CursorDown("AAAAAgAAAJcAAABQAw=="),

    CursorLeft("AAAAAgAAAJcAAABNAw=="),

    CursorRight("AAAAAgAAAJcAAABOAw=="),

    ShopRemoteControlForcedDynamic("AAAAAgAAAJcAAABqAw=="),

    FlashPlus("AAAAAgAAAJcAAAB4Aw=="),

    FlashMinus("AAAAAgAAAJcAAAB5Aw=="),

    AudioQualityMode("AAAAAgAAAJcAAAB7Aw=="),

    DemoMode("AAAAAgAAAJcAAAB8Aw=="),

    Analog("AAAAAgAAAHcAAAANAw=="),

    Mode3D("AAAAAgAAAHcAAABNAw=="),

    DigitalToggle("AAAAAgAAAHcAAABSAw=="),

    DemoSurround("AAAAAgAAAHcAAAB7Aw=="),

    StarAD("AAAAAgAAABoAAAA7Aw=="),

    AudioMixUp("AAAAAgAAABoAAAA8Aw=="),

    AudioMixDown("AAAAAgAAABoAAAA9Aw=="),

    PhotoFrame("AAAAAgAAABoAAABVAw=="),

    Tv_Radio("AAAAAgAAABoAAABXAw=="),

    SyncMenu("AAAAAgAAABoAAABYAw=="),

    Hdmi1("AAAAAgAAABoAAABaAw=="),

    Hdmi2("AAAAAgAAABoAAABbAw=="),

    Hdmi3("AAAAAgAAABoAAABcAw=="),

    Hdmi4("AAAAAgAAABoAAABdAw=="),

    TopMenu("AAAAAgAAABoAAABgAw=="),

    PopUpMenu("AAAAAgAAABoAAABhAw=="),

    OneTouchTimeRec("AAAAAgAAABoAAABkAw=="),

    OneTouchView("AAAAAgAAABoAAABlAw=="),

    DUX("AAAAAgAAABoAAABzAw=="),

    FootballMode("AAAAAgAAABoAAAB2Aw=="),

    iManual("AAAAAgAAABoAAAB7Aw=="),

    Netflix("AAAAAgAAABoAAAB8Aw=="),

    Assists("AAAAAgAAAMQAAAA7Aw=="),

    ActionMenu("AAAAAgAAAMQAAABLAw=="),

    Help("AAAAAgAAAMQAAABNAw=="),

    TvSatellite("AAAAAgAAAMQAAABOAw=="),

    WirelessSubwoofer("AAAAAgAAAMQAAAB+Aw==");

    private final String code;

    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     * Each one stores its literal here exactly once.
     */
    RemoteCommand(String code) {
        this.code = code;
    }

    /**
     * Returns the stored string unchanged; for example, TvPower.getCode() yields the literal given
     * in its declaration.
     */
    public String getCode() {
        return code;
    }
}
