/*
 * Each field holds the same int as its R.layout namesake, so layouts can be named through this
 * class instead of the generated one.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * Aliases for generated R.layout values, the layout counterpart of ViewIds.
 */
public final class LayoutIds {

    public static final int activity_logo_screen_roku = R.layout.activity_logo_screen_roku;

    public static final int roku_remote = R.layout.roku_remote;

    public static final int ad_unified_gto_roku = R.layout.ad_unified_gto_roku;

    public static final int ad_unified_wifitv_list_roku = R.layout.ad_unified_wifitv_list_roku;
}
