/*
 * Holds named int identifiers as public static final fields on one final class, so other code can
 * refer to text entries by field name instead of a raw number. Most fields have a constant
 * initializer, which makes them compile-time constants that the Java compiler copies into every
 * class that reads them. The blank finals are instead filled by the static block during class
 * initialization, so readers load those values from this class at run time. Nothing here changes
 * after initialization, and the class declares no methods.
 */
package app.remote.strings;

public final class Strings {
    /**
     * Values from here through abc_toolbar_collapse_description rise by exactly one per field,
     * from 2131755023 to 2131755061, with no gaps. about_section continues the run at 2131755062.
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

    public static final int about_section = 2131755062;

    public static final int action_bar_title_about = 2131755063;

    /**
     * This is a blank final, so the static block must assign it exactly once before class
     * initialization ends, or the class does not compile. Its value there is 2131755064, directly
     * after action_bar_title_about at 2131755063.
     */
    public static final int action_bar_title_connected_to;

    public static final int action_bar_title_connecting;

    public static final int action_bar_title_default;

    public static final int action_bar_title_no_devices;

    public static final int action_bar_title_no_wifi;

    /**
     * This field is initialized inline at 2131755069, while its neighbours 2131755068 and
     * 2131755070 come from the static block. Together, the inline and block-assigned fields form
     * one unbroken run from 2131755063 to 2131755074. Editing one kind without the other can open
     * a gap or duplicate a number in that run.
     */
    public static final int action_bar_title_pairing_with = 2131755069;

    public static final int action_bar_title_select;

    public static final int action_connect = 2131755071;

    public static final int action_connect_wifi;

    public static final int action_disconnect = 2131755073;

    public static final int action_enable_wifi;

    /**
     * The value jumps to 2131755076, so no field here holds 2131755075. Likewise, appName at
     * 2131755085 follows 2131755083, which leaves 2131755084 without a field.
     */
    public static final int action_string_back_to_remote = 2131755076;

    public static final int action_string_connection = 2131755077;

    public static final int action_string_keyboard = 2131755078;

    public static final int action_string_layout_dpad = 2131755079;

    public static final int action_string_layout_gamepad = 2131755080;

    public static final int action_string_layout_trackpad = 2131755081;

    public static final int action_string_refresh = 2131755082;

    public static final int action_string_settingxs = 2131755083;

    /**
     * appName and app_name are separate fields with different values, 2131755085 and 2131755087.
     * appName is a compile-time constant, while app_name is a blank final set in the static block.
     */
    public static final int appName = 2131755085;

    public static final int app_list_wifi = 2131755086;

    public static final int app_name;

    public static final int appbar_scrolling_view_behavior = 2131755088;

    public static final int banner_ad_unit_id_sony = 2131755091;

    public static final int bottom_sheet_behavior = 2131755096;

    public static final int cast_notification_connected_message = 2131755097;

    public static final int cast_notification_connecting_message = 2131755098;

    public static final int cast_notification_default_channel_name = 2131755099;

    public static final int cast_notification_disconnect = 2131755100;

    public static final int channel_list_wifi = 2131755101;

    public static final int character_counter_content_description = 2131755102;

    public static final int character_counter_pattern = 2131755103;

    public static final int close_remote_control;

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

    public static final int connect_toast = 2131755132;

    public static final int connection_manager_action_disconnect;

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

    public static final int content_desc_touchpad = 2131755153;

    public static final int content_desc_up_button = 2131755154;

    public static final int content_desc_wifi_not_connected = 2131755155;

    public static final int fab_transformation_scrim_behavior = 2131755160;

    public static final int fab_transformation_sheet_behavior = 2131755161;

    public static final int fcm_fallback_notification_channel_label = 2131755162;

    public static final int fs_select_wifi_TV = 2131755177;

    public static final int gallery_casting = 2131755180;

    public static final int hide_bottom_view_on_scroll_behavior = 2131755193;

    /**
     * This blank final is set to 2131755196 in the static block. That value lies between the
     * surrounding inline values 2131755193 and 2131755208.
     */
    public static final int interstitial_ad_unit_id_sony;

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

    public static final int permission_mic_hint_text;

    public static final int permission_mic_snackbar_button = 2131755265;

    public static final int permission_negative_button_text = 2131755266;

    public static final int permission_positive_button_text = 2131755267;

    public static final int permission_toast = 2131755268;

    /**
     * s1 through s7 hold the consecutive values 2131755278 to 2131755284, and search_menu_title
     * continues at 2131755285.
     */
    public static final int s1 = 2131755278;

    public static final int s2 = 2131755279;

    public static final int s3 = 2131755280;

    public static final int s4 = 2131755281;

    public static final int s5 = 2131755282;

    public static final int s6 = 2131755283;

    public static final int s7 = 2131755284;

    public static final int search_menu_title = 2131755285;

    public static final int searching_for_devices_ethernet = 2131755286;

    public static final int searching_for_devices_hint = 2131755287;

    public static final int searching_for_devices_on_bluetooth = 2131755288;

    /**
     * Its static-block value, 2131755289, sits between 2131755288 and 2131755290. As a result, the
     * run from 2131755286 to 2131755292 is complete only when the static block is counted, which
     * also supplies 2131755291 below.
     */
    public static final int searching_for_devices_on_network;

    public static final int searching_for_devices_on_network_and_bluetooth = 2131755290;

    public static final int searching_for_devices_unknown_wifi;

    public static final int searching_for_devices_wifi_off_hint = 2131755292;

    public static final int spinner_prompt_wifi = 2131755294;

    public static final int status_bar_notification_info_overflow = 2131755295;

    /**
     * status_connected through status_disconnected take 2131755296 to 2131755299 from the static
     * block. status_unknown continues inline at 2131755300, after spinner_prompt_wifi at
     * 2131755294 and status_bar_notification_info_overflow at 2131755295.
     */
    public static final int status_connected;

    public static final int status_connected_to;

    public static final int status_connecting;

    public static final int status_disconnected;

    public static final int status_unknown = 2131755300;

    /**
     * This last group is out of value order: its values, 2131755010 to 2131755021, lie below the
     * first field of the class. Channels, at 2131755012, falls between CH at 2131755011 and Click
     * at 2131755013 even though it is declared last, so code must not assume that declaration
     * order matches numeric order.
     */
    public static final int CH = 2131755011;

    public static final int Click = 2131755013;

    /**
     * Strings.Input is an int field with no type relation to RemoteCommand.Input, an enum constant
     * in another package. Single-static-imports of both would not compile, because they share the
     * simple name.
     */
    public static final int Input = 2131755015;

    public static final int VOL = 2131755021;

    public static final int Back = 2131755010;

    public static final int OK = 2131755017;

    public static final int Channels = 2131755012;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Because these values are not constant expressions, the fields set here cannot be switch
        // case labels, and they are read from this class at run time instead of being copied into
        // callers. Each assignment must happen exactly once, so moving a value into an inline
        // initializer means deleting its line here.
        action_bar_title_connected_to = 2131755064;
        action_bar_title_connecting = 2131755065;
        action_bar_title_default = 2131755066;
        action_bar_title_no_devices = 2131755067;
        action_bar_title_no_wifi = 2131755068;
        action_bar_title_select = 2131755070;
        action_connect_wifi = 2131755072;
        action_enable_wifi = 2131755074;
        app_name = 2131755087;
        close_remote_control = 2131755107;
        connection_manager_action_disconnect = 2131755133;
        interstitial_ad_unit_id_sony = 2131755196;
        permission_mic_hint_text = 2131755263;
        searching_for_devices_on_network = 2131755289;
        searching_for_devices_unknown_wifi = 2131755291;
        status_connected = 2131755296;
        status_connected_to = 2131755297;
        status_connecting = 2131755298;
        // This is the last assignment. A blank final above that is left out of this block is a
        // compile error, so any new blank final needs a matching line here.
        status_disconnected = 2131755299;
    }
}
