package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * Plain int constants, one per resource name, holding fixed integer IDs; as static final fields
 * set from literals they are compile-time constants, so the Java compiler copies each value into
 * every class that reads them, and a changed value takes effect there only after those classes are
 * recompiled. No two constants here share a value, and the int type does not check that an ID is
 * passed where a matching resource kind is expected.
 */
public final class ResourceIds {
    /**
     * Unlike the rest of the class, this first block is not sorted by value: native_roku_apps,
     * native_roku_main and native_roku_remote run 2131755246 to 2131755248, while
     * interstitial_rokuAndroid sits below them and status_bar_notification_info_overflow above the
     * s-series.
     */
    public static final int interstitial_rokuAndroid = 2131755205;
    public static final int native_roku_apps = 2131755246;
    public static final int native_roku_main = 2131755247;
    public static final int native_roku_remote = 2131755248;
    public static final int status_bar_notification_info_overflow = 2131755295;
	/**
	 * s1 through s7 take seven consecutive values, 2131755278 to 2131755284, so s1 plus an offset
	 * of 0 to 6 gives the others; an offset of 7 gives 2131755285, which is search_menu_title, not
	 * another s-constant.
	 */
	public static final int s1 = 2131755278;
    public static final int s2 = 2131755279;
    public static final int s3 = 2131755280;
    public static final int s4 = 2131755281;
    public static final int s5 = 2131755282;
    public static final int s6 = 2131755283;
    public static final int s7 = 2131755284;
    /**
     * From here to the end the values strictly ascend with the names in alphabetical order, so an
     * added entry belongs where both orders agree; this abc_ run is unbroken, 2131755023 to
     * 2131755061, one value per name.
     */
    public static final int abc_action_bar_home_description=2131755023;
    public static final int abc_action_bar_up_description=2131755024;
    public static final int abc_action_menu_overflow_description=2131755025;
    public static final int abc_action_mode_done=2131755026;
    public static final int abc_activity_chooser_view_see_all=2131755027;
    public static final int abc_activitychooserview_choose_application=2131755028;
    public static final int abc_capital_off=2131755029;
    public static final int abc_capital_on=2131755030;
    public static final int abc_font_family_body_1_material=2131755031;
    public static final int abc_font_family_body_2_material=2131755032;
    public static final int abc_font_family_button_material=2131755033;
    public static final int abc_font_family_caption_material=2131755034;
    public static final int abc_font_family_display_1_material=2131755035;
    public static final int abc_font_family_display_2_material=2131755036;
    public static final int abc_font_family_display_3_material=2131755037;
    public static final int abc_font_family_display_4_material=2131755038;
    public static final int abc_font_family_headline_material=2131755039;
    public static final int abc_font_family_menu_material=2131755040;
    public static final int abc_font_family_subhead_material=2131755041;
    public static final int abc_font_family_title_material=2131755042;
    public static final int abc_menu_alt_shortcut_label=2131755043;
    public static final int abc_menu_ctrl_shortcut_label=2131755044;
    public static final int abc_menu_delete_shortcut_label=2131755045;
    public static final int abc_menu_enter_shortcut_label=2131755046;
    public static final int abc_menu_function_shortcut_label=2131755047;
    public static final int abc_menu_meta_shortcut_label=2131755048;
    public static final int abc_menu_shift_shortcut_label=2131755049;
    public static final int abc_menu_space_shortcut_label=2131755050;
    public static final int abc_menu_sym_shortcut_label=2131755051;
    public static final int abc_prepend_shortcut_label=2131755052;
    public static final int abc_search_hint=2131755053;
    public static final int abc_searchview_description_clear=2131755054;
    public static final int abc_searchview_description_query=2131755055;
    public static final int abc_searchview_description_search=2131755056;
    public static final int abc_searchview_description_submit=2131755057;
    public static final int abc_searchview_description_voice=2131755058;
    public static final int abc_shareactionprovider_share_with=2131755059;
    public static final int abc_shareactionprovider_share_with_application=2131755060;
    public static final int abc_toolbar_collapse_description=2131755061;
    /**
     * After the abc_ run the values jump to 2131755084; gaps like this mean neighbouring names do
     * not imply neighbouring IDs.
     */
    public static final int ad_attribution=2131755084;
    public static final int app_name=2131755087;
    public static final int appbar_scrolling_view_behavior=2131755088;
    public static final int bottom_sheet_behavior=2131755096;
    /**
     * The cast_notification_ values run 2131755097 to 2131755100, then 2131755101 is skipped
     * before character_counter_content_description, so the next value cannot be worked out from
     * the previous one.
     */
    public static final int cast_notification_connected_message=2131755097;
    public static final int cast_notification_connecting_message=2131755098;
    public static final int cast_notification_default_channel_name=2131755099;
    public static final int cast_notification_disconnect=2131755100;
    public static final int character_counter_content_description=2131755102;
    public static final int character_counter_pattern=2131755103;
    /**
     * The eighteen common_ entries form one unbroken run, 2131755109 to 2131755126, ending with
     * common_signin_button_text_long.
     */
    public static final int common_google_play_services_enable_button=2131755109;
    public static final int common_google_play_services_enable_text=2131755110;
    public static final int common_google_play_services_enable_title=2131755111;
    public static final int common_google_play_services_install_button=2131755112;
    public static final int common_google_play_services_install_text=2131755113;
    public static final int common_google_play_services_install_title=2131755114;
    public static final int common_google_play_services_notification_channel_name=2131755115;
    public static final int common_google_play_services_notification_ticker=2131755116;
    public static final int common_google_play_services_unknown_issue=2131755117;
    public static final int common_google_play_services_unsupported_text=2131755118;
    public static final int common_google_play_services_update_button=2131755119;
    public static final int common_google_play_services_update_text=2131755120;
    public static final int common_google_play_services_update_title=2131755121;
    public static final int common_google_play_services_updating_text=2131755122;
    public static final int common_google_play_services_wear_update_text=2131755123;
    public static final int common_open_on_phone=2131755124;
    public static final int common_signin_button_text=2131755125;
    public static final int common_signin_button_text_long=2131755126;
    /**
     * The two fab_transformation_ entries are adjacent at 2131755160 and 2131755161, and
     * fcm_fallback_notification_channel_label follows directly at 2131755162.
     */
    public static final int fab_transformation_scrim_behavior=2131755160;
    public static final int fab_transformation_sheet_behavior=2131755161;
    public static final int fcm_fallback_notification_channel_label=2131755162;
    public static final int hide_bottom_view_on_scroll_behavior=2131755193;
    /**
     * The twenty-five mr_ and mtrl_ names below take 2131755208 to 2131755232 without a gap, so
     * mr_controller_play at 2131755224 is 16 past mr_button_content_description.
     */
    public static final int mr_button_content_description=2131755208;
    public static final int mr_cast_button_connected=2131755209;
    public static final int mr_cast_button_connecting=2131755210;
    public static final int mr_cast_button_disconnected=2131755211;
    public static final int mr_cast_dialog_title_view_placeholder=2131755212;
    public static final int mr_chooser_searching=2131755213;
    public static final int mr_chooser_title=2131755214;
    public static final int mr_controller_album_art=2131755215;
    public static final int mr_controller_casting_screen=2131755216;
    public static final int mr_controller_close_description=2131755217;
    public static final int mr_controller_collapse_group=2131755218;
    public static final int mr_controller_disconnect=2131755219;
    public static final int mr_controller_expand_group=2131755220;
    public static final int mr_controller_no_info_available=2131755221;
    public static final int mr_controller_no_media_selected=2131755222;
    public static final int mr_controller_pause=2131755223;
    public static final int mr_controller_play=2131755224;
    public static final int mr_controller_stop=2131755225;
    public static final int mr_controller_stop_casting=2131755226;
    public static final int mr_controller_volume_slider=2131755227;
    public static final int mr_dialog_device_header=2131755228;
    public static final int mr_dialog_route_header=2131755229;
    public static final int mr_system_route_name=2131755230;
    public static final int mr_user_route_category_name=2131755231;
    public static final int mtrl_chip_close_icon_content_description=2131755232;
    /**
     * password_toggle_content_description at 2131755257 starts a gapless run of five that ends at
     * path_password_strike_through, 2131755261.
     */
    public static final int password_toggle_content_description=2131755257;
    public static final int path_password_eye=2131755258;
    public static final int path_password_eye_mask_strike_through=2131755259;
    public static final int path_password_eye_mask_visible=2131755260;
    public static final int path_password_strike_through=2131755261;
    /**
     * search_menu_title has the highest value of the ascending part, 2131755285, one above s7;
     * only status_bar_notification_info_overflow, 2131755295, is higher anywhere in the class.
     */
    public static final int search_menu_title=2131755285;
}
