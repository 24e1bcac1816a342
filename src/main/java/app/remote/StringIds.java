/*
 * Gives int string ids readable names, grouped loosely by name prefix, so other code can refer to
 * an id such as status_connected instead of a raw number. Most fields are compile-time constants,
 * which the Java compiler copies into every class that reads them, so a changed value reaches a
 * caller only after that caller is recompiled. Seven fields are blank finals filled in by the
 * static initializer at the end, so they are read from this class at run time, and the first such
 * read initializes the class. The class is final and has no instance fields.
 */
package app.remote;

/**
 * Reference to a string id.
 *
 */
public final class StringIds {

    /**
     * Values in this opening block are not in declaration order: Channels is 2131755012, but the
     * next field, appName, is 2131755085. A field's position says nothing about its value.
     */
    public static final int Channels = 2131755012;
    /**
     * appName and app_name are two separate fields with different ids, 2131755085 and 2131755087,
     * so one cannot stand in for the other.
     */
    public static final int appName = 2131755085;
    public static final int Click = 2131755013;
    public static final int VOL = 2131755021;
    public static final int CH = 2131755011;
    /**
     * This Input is a string id; the KeyCode enum's Input constant is a separate value with the
     * same name and no link to this one.
     */
    public static final int Input = 2131755015;
    /**
     * Back, at 2131755010, is the lowest id in this opening block.
     */
    public static final int Back = 2131755010;
    public static final int OK = 2131755017;

    public static final int s1 = 2131755278;
    public static final int s2 = 2131755279;
    public static final int s3 = 2131755280;
    public static final int s4 = 2131755281;
    public static final int s5 = 2131755282;
    public static final int s6 = 2131755283;
    public static final int s7 = 2131755284;
    public static final int app_name = 2131755087;
    /**
     * The *_behavior entries are plain int ids like every other field here; this class attaches no
     * code to them.
     */
    public static final int appbar_scrolling_view_behavior = 2131755088;
    public static final int bottom_sheet_behavior = 2131755096;
    public static final int character_counter_content_description = 2131755102;
    public static final int character_counter_pattern = 2131755103;
    /**
     * The common_ entries from here through common_signin_button_text_long take the unbroken run
     * 2131755109 through 2131755126, one id per field in declaration order.
     */
    public static final int common_google_play_services_enable_button = 2131755109;
    public static final int common_google_play_services_enable_text = 2131755110;
    public static final int common_google_play_services_enable_title = 2131755111;
    public static final int common_google_play_services_install_button = 2131755112;
    public static final int common_google_play_services_install_text = 2131755113;
    public static final int common_google_play_services_install_title = 2131755114;
    public static final int common_google_play_services_notification_channel_name = 2131755115;
    public static final int common_google_play_services_notification_ticker = 2131755116;
    public static final int common_google_play_services_unknown_issue = 2131755117;
    public static final int common_google_play_services_unsupported_text = 2131755118;
    public static final int common_google_play_services_update_button = 2131755119;
    public static final int common_google_play_services_update_text = 2131755120;
    public static final int common_google_play_services_update_title = 2131755121;
    public static final int common_google_play_services_updating_text = 2131755122;
    public static final int common_google_play_services_wear_update_text = 2131755123;
    public static final int common_open_on_phone = 2131755124;
    public static final int common_signin_button_text = 2131755125;
    public static final int common_signin_button_text_long = 2131755126;
    /**
     * The content_desc_ entries here run 2131755140 through 2131755152, then jump to 2131755154
     * for content_desc_up_button.
     */
    public static final int content_desc_back_button = 2131755140;
    public static final int content_desc_connecting = 2131755141;
    public static final int content_desc_down_button = 2131755142;
    public static final int content_desc_enter_button = 2131755143;
    public static final int content_desc_home_button = 2131755144;
    public static final int content_desc_joystick = 2131755145;
    public static final int content_desc_keyboard_ctrl = 2131755146;
    public static final int content_desc_left_button = 2131755147;
    public static final int content_desc_microphone_button = 2131755148;
    public static final int content_desc_mode_switch = 2131755149;
    public static final int content_desc_play_pause_button = 2131755150;
    public static final int content_desc_right_button = 2131755151;
    public static final int content_desc_success_icon = 2131755152;
    public static final int content_desc_up_button = 2131755154;
    /**
     * The abc_ entries take the unbroken run 2131755023 through 2131755061 in declaration order.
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
     * about_section and the action_bar_title_ entries continue upward from 2131755062 to
     * 2131755070.
     */
    public static final int about_section = 2131755062;
    public static final int action_bar_title_about = 2131755063;
    public static final int action_bar_title_connected_to = 2131755064;
    public static final int action_bar_title_connecting = 2131755065;
    public static final int action_bar_title_default = 2131755066;
    public static final int action_bar_title_no_devices = 2131755067;
    public static final int action_bar_title_no_wifi = 2131755068;
    public static final int action_bar_title_pairing_with = 2131755069;
    public static final int action_bar_title_select = 2131755070;
    /**
     * From action_connect to action_string_settingxs the ids climb from 2131755071 to 2131755083.
     * Two of them, action_connect_wifi and action_enable_wifi, get their values from the static
     * block rather than here.
     */
    public static final int action_connect = 2131755071;
    /**
     * As a blank final with no initializer, this is not a constant expression, so callers are not
     * given a copied value at compile time. It must be assigned exactly once, and the static block
     * does that with 2131755072.
     */
    public static final int action_connect_wifi;
    public static final int action_disconnect = 2131755073;
    /**
     * Same blank-final arrangement as action_connect_wifi; the static block sets it to 2131755074,
     * between action_disconnect and action_string_back_to_remote.
     */
    public static final int action_enable_wifi;
    public static final int action_string_back_to_remote = 2131755076;
    public static final int action_string_connection = 2131755077;
    public static final int action_string_keyboard = 2131755078;
    public static final int action_string_layout_dpad = 2131755079;
    public static final int action_string_layout_gamepad = 2131755080;
    public static final int action_string_layout_trackpad = 2131755081;
    public static final int action_string_refresh = 2131755082;
    public static final int action_string_settingxs = 2131755083;
    /**
     * At 2131755086, app_list_wifi sits one above appName and one below app_name, so these three
     * ids interleave across the class.
     */
    public static final int app_list_wifi = 2131755086;
    /**
     * Holds only an int id, like every other field, not the text its name refers to.
     */
    public static final int banner_ad_unit_id_android = 2131755090;
    public static final int cast_notification_connected_message = 2131755097;
    public static final int cast_notification_connecting_message = 2131755098;
    public static final int cast_notification_default_channel_name = 2131755099;
    public static final int cast_notification_disconnect = 2131755100;
    public static final int channel_list_wifi = 2131755101;
    public static final int close_remote_control = 2131755107;
    public static final int connect_toast = 2131755132;
    /**
     * Blank final, set to 2131755133 in the static block, one above connect_toast.
     */
    public static final int connection_manager_action_disconnect;
    /**
     * content_desc_touchpad and content_desc_wifi_not_connected are declared here, apart from the
     * other content_desc_ entries, yet their ids 2131755153 and 2131755155 fall inside that
     * group's range.
     */
    public static final int content_desc_touchpad = 2131755153;
    public static final int content_desc_wifi_not_connected = 2131755155;
    public static final int fab_transformation_scrim_behavior = 2131755160;
    public static final int fab_transformation_sheet_behavior = 2131755161;
    public static final int fcm_fallback_notification_channel_label = 2131755162;
    public static final int filter_view_example_gizmos = 2131755164;
    public static final int fs_select_wifi_TV = 2131755177;
    public static final int gallery_casting = 2131755180;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755193;
    /**
     * Blank final, assigned 2131755195 in the static block, so it is read at run time rather than
     * copied into callers.
     */
    public static final int interstitial_ad_unit_id_android;
    /**
     * The mr_ entries from here to mr_user_route_category_name take the unbroken run 2131755208
     * through 2131755231, and mtrl_chip_close_icon_content_description follows at 2131755232.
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
    public static final int mr_controller_collapse_group = 2131755218;
    public static final int mr_controller_disconnect = 2131755219;
    public static final int mr_controller_expand_group = 2131755220;
    public static final int mr_controller_no_info_available = 2131755221;
    public static final int mr_controller_no_media_selected = 2131755222;
    public static final int mr_controller_pause = 2131755223;
    public static final int mr_controller_play = 2131755224;
    public static final int mr_controller_stop = 2131755225;
    public static final int mr_controller_stop_casting = 2131755226;
    public static final int mr_controller_volume_slider = 2131755227;
    public static final int mr_dialog_device_header = 2131755228;
    public static final int mr_dialog_route_header = 2131755229;
    public static final int mr_system_route_name = 2131755230;
    public static final int mr_user_route_category_name = 2131755231;
    public static final int mtrl_chip_close_icon_content_description = 2131755232;
    public static final int orb_search_action = 2131755251;
    /**
     * The pairing_, password_, path_ and permission_ entries climb from 2131755252 to 2131755268.
     * The static block supplies the 2131755264 for permission_mic_hint_text_android.
     */
    public static final int pairing_cancel = 2131755252;
    public static final int pairing_explanation = 2131755253;
    public static final int pairing_pair = 2131755254;
    public static final int pairing_pin_hint = 2131755255;
    public static final int pairing_preparing = 2131755256;
    public static final int password_toggle_content_description = 2131755257;
    public static final int path_password_eye = 2131755258;
    public static final int path_password_eye_mask_strike_through = 2131755259;
    public static final int path_password_eye_mask_visible = 2131755260;
    public static final int path_password_strike_through = 2131755261;
    public static final int permission_enable_hint_text = 2131755262;
    /**
     * Blank final like the other six static-block fields; its value, 2131755264, lies between
     * permission_enable_hint_text and permission_mic_snackbar_button.
     */
    public static final int permission_mic_hint_text_android;
    public static final int permission_mic_snackbar_button = 2131755265;
    public static final int permission_negative_button_text = 2131755266;
    public static final int permission_positive_button_text = 2131755267;
    public static final int permission_toast = 2131755268;
    /**
     * search_menu_title and the searching_for_devices_ entries run 2131755285 through 2131755292,
     * and two of those values come from the static block.
     */
    public static final int search_menu_title = 2131755285;
    public static final int searching_for_devices_ethernet = 2131755286;
    public static final int searching_for_devices_hint = 2131755287;
    public static final int searching_for_devices_on_bluetooth = 2131755288;
    /**
     * Blank final set to 2131755289 by the static block, between the bluetooth and
     * network_and_bluetooth entries.
     */
    public static final int searching_for_devices_on_network;
    public static final int searching_for_devices_on_network_and_bluetooth = 2131755290;
    /**
     * Blank final set to 2131755291 by the static block.
     */
    public static final int searching_for_devices_unknown_wifi;
    public static final int searching_for_devices_wifi_off_hint = 2131755292;
    public static final int spinner_prompt_wifi = 2131755294;
    public static final int status_bar_notification_info_overflow = 2131755295;
    /**
     * The status_ entries are the last fields declared, with ids 2131755296 through 2131755300.
     */
    public static final int status_connected = 2131755296;
    public static final int status_connected_to = 2131755297;
    public static final int status_connecting = 2131755298;
    public static final int status_disconnected = 2131755299;
    public static final int status_unknown = 2131755300;

    static {
        // Runs once, when the class is initialized. Each of the seven blank finals must be
        // assigned here exactly once. Dropping a line or assigning a field twice fails to compile,
        // and so does giving one of these fields an initializer at its declaration.
        action_connect_wifi = 2131755072;
        action_enable_wifi = 2131755074;
        connection_manager_action_disconnect = 2131755133;
        interstitial_ad_unit_id_android = 2131755195;
        permission_mic_hint_text_android = 2131755264;
        searching_for_devices_on_network = 2131755289;
        searching_for_devices_unknown_wifi = 2131755291;
    }
}
