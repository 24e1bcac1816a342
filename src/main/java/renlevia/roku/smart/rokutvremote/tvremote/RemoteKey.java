/*
 * Gives each remote button a fixed key-name string, returned unchanged by getCode. Constant names
 * and codes differ in case and spelling, so callers need getCode and not name() to build the
 * request.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * The keys the remote buttons send. Each code is the key name the device's control protocol takes
 * after /keypress/; LIT_ is the prefix for one typed literal.
 */
public enum RemoteKey {
    POWER_OFF("PowerOff"),
    INPUTTUNER("InputTuner"),
    INPUTAV1("InputAV1"),
    INPUTHDMI1("InputHDMI1"),
    INPUTHDMI2("InputHDMI2"),
    INPUTHDMI3("InputHDMI3"),
    INPUTHDMI4("InputHDMI4"),
    BACK("Back"),
    UP("Up"),
    HOME("Home"),
    LEFT("Left"),
    SELECT("Select"),
    RIGHT("Right"),
    INTANT_REPLAY("InstantReplay"),
    DOWN("Down"),
    INFO("Info"),
    REV("Rev"),
    PLAY("Play"),
    FWD("Fwd"),
    VOLUME_UP("VolumeUp"),
    VOLUME_DOWN("VolumeDown"),
    VOLUME_MUTE("VolumeMute"),
    CHANNELDOWN("ChannelDown"),
    CHANNELUP("ChannelUp"),
    /**
     * Its code is only a prefix: the typed character has to be appended before the key is sent.
     */
    LIT_("Lit_"),
    BACKSPACE("Backspace");

    /**
     * Set once per constant by the constructor and never changed.
     */
    private final String code;

    RemoteKey(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
