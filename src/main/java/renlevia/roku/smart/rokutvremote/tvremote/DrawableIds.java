/*
 * Holds image resource ids as literal ints rather than R references, so each stays correct only
 * while the build assigns that same id.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

public final class DrawableIds {

    public static final int ic_launcher =
        2131689477;

    public static final int ic_launcher_roku =
        2131689478;

    public static final int ic_home =
        2131689476;

    public static final int ic_music =
        2131689479;

    public static final int play =
        2131689488;

    public static final int down =
        2131689473;

    public static final int ic_poweronoff =
        2131689483;

}
