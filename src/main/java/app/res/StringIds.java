/*
 * Holds int ids for named strings as public static final fields, laid out the same way as the
 * drawable id class. Most values are set in their declarations and are compile-time constants;
 * four are left blank and assigned in the static block at the end. Values rise strictly in
 * declaration order without repeats, in runs separated by gaps, for example from 2131755061 to
 * 2131755208.
 */
package app.res;

/**
 * Declared final with no methods; any instance created through the implicit public constructor
 * holds nothing, since every field is static.
 */
public final class StringIds {
    /**
     * The first run is contiguous from 2131755023 to 2131755061: 39 ids for the 39 fields through
     * abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131755023;
    public static final int abc_action_bar_up_description = 2131755024;
    public static final int abc_action_menu_overflow_description = 2131755025;
    public static final int abc_action_mode_done = 2131755026;
    public static final int abc_activity_chooser_view_see_all = 2131755027;
    public static final int abc_activitychooserview_choose_application = 2131755028;
    public static final int abc_capital_off = 2131755029;
    public static final int abc_capital_on = 2131755030;
    public static final int abc_font_family_body_1_material = 2131755031;
    public static final int abc_font_family_body_2_material = 2131755032;
    public static final int abc_font_family_button_material = 2131755033;
    public static final int abc_font_family_caption_material = 2131755034;
    public static final int abc_font_family_display_1_material = 2131755035;
    public static final int abc_font_family_display_2_material = 2131755036;
    public static final int abc_font_family_display_3_material = 2131755037;
    public static final int abc_font_family_display_4_material = 2131755038;
    public static final int abc_font_family_headline_material = 2131755039;
    public static final int abc_font_family_menu_material = 2131755040;
    public static final int abc_font_family_subhead_material = 2131755041;
    public static final int abc_font_family_title_material = 2131755042;
    public static final int abc_menu_alt_shortcut_label = 2131755043;
    public static final int abc_menu_ctrl_shortcut_label = 2131755044;
    public static final int abc_menu_delete_shortcut_label = 2131755045;
    public static final int abc_menu_enter_shortcut_label = 2131755046;
    public static final int abc_menu_function_shortcut_label = 2131755047;
    public static final int abc_menu_meta_shortcut_label = 2131755048;
    public static final int abc_menu_shift_shortcut_label = 2131755049;
    public static final int abc_menu_space_shortcut_label = 2131755050;
    public static final int abc_menu_sym_shortcut_label = 2131755051;
    public static final int abc_prepend_shortcut_label = 2131755052;
    public static final int abc_search_hint = 2131755053;
    public static final int abc_searchview_description_clear = 2131755054;
    public static final int abc_searchview_description_query = 2131755055;
    public static final int abc_searchview_description_search = 2131755056;
    public static final int abc_searchview_description_submit = 2131755057;
    public static final int abc_searchview_description_voice = 2131755058;
    public static final int abc_shareactionprovider_share_with = 2131755059;
    public static final int abc_shareactionprovider_share_with_application = 2131755060;
    public static final int abc_toolbar_collapse_description = 2131755061;
    /**
     * A new run starts here at 2131755208 after a gap from 2131755061, so ids cannot be computed
     * across the two runs by a fixed offset.
     */
    public static final int mr_button_content_description = 2131755208;
    public static final int mr_cast_button_connected = 2131755209;
    public static final int mr_cast_button_connecting = 2131755210;
    public static final int mr_cast_button_disconnected = 2131755211;
    public static final int mr_cast_dialog_title_view_placeholder = 2131755212;
    public static final int mr_chooser_searching = 2131755213;
    public static final int mr_chooser_title = 2131755214;
    public static final int mr_controller_album_art = 2131755215;
    public static final int mr_controller_casting_screen = 2131755216;
    public static final int mr_controller_close_description = 2131755217;
    /**
     * This is a blank final, assigned 2131755218 in the static block, which fills the slot between
     * 2131755217 and 2131755219. It is read at run time, not copied into callers, and cannot serve
     * as a switch case label.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131755219;
    /**
     * This is a blank final, assigned 2131755220, between mr_controller_disconnect (2131755219)
     * and mr_controller_no_info_available (2131755221).
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131755221;
    public static final int mr_controller_no_media_selected = 2131755222;
    public static final int mr_controller_pause = 2131755223;
    public static final int mr_controller_play = 2131755224;
    public static final int mr_controller_stop = 2131755225;
    public static final int mr_controller_stop_casting = 2131755226;
    public static final int mr_controller_volume_slider = 2131755227;
    public static final int mr_dialog_device_header = 2131755228;
    public static final int mr_dialog_route_header = 2131755229;
    /**
     * Both blank finals are assigned in the static block as 2131755230 and 2131755231, directly
     * after mr_dialog_route_header at 2131755229.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * These two ids stand after gaps: 2131755285 follows 2131755231, and 2131755295 follows
     * 2131755285.
     */
    public static final int search_menu_title = 2131755285;
    public static final int status_bar_notification_info_overflow = 2131755295;

    // Assigned here so these ids are not inlined as compile-time constants.
    static {
        // Each of the four blank finals must be assigned exactly once here or compilation fails.
        // Their values fill the holes in the declared sequence, so the class stays strictly
        // ascending.
        mr_controller_collapse_group = 2131755218;
        mr_controller_expand_group = 2131755220;
        mr_system_route_name = 2131755230;
        mr_user_route_category_name = 2131755231;
    }
}
