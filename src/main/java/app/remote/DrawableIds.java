/*
 * Holds named int identifiers as public static final fields so other code can refer to each value
 * by name rather than by its raw number. All but two fields are compile-time constants, which the
 * Java compiler copies into every class that reads them. The other two are blank finals set in the
 * static initializer at the end, so readers fetch them from this class at run time. Values rise
 * strictly in declaration order, so no two fields share a number, but the sequence has gaps. There
 * are no methods and no mutable state, so no call order is needed.
 */
package app.remote;

/**
 * The class is final, so it cannot be subclassed to add or shadow fields. It declares no
 * constructor, so Java supplies a public no-argument one, but an instance carries no state and
 * every member is static.
 */
public final class DrawableIds {
    /**
     * The 84 fields from here through abc_vector_test run consecutively from 2131230726 to
     * 2131230809. Because they are compile-time constants, a class that reads one embeds the
     * literal. Changing a number here has no effect on such a class until that class is
     * recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * This field and the next are one apart: 2131230730 and 2131230731. The suffixes 000 and 015
     * do not track that spacing, so code cannot derive one value from the other by adding the
     * suffix difference.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * Same pattern as the check and radio pairs above: the 00001 and 00012 suffixes differ by 11,
     * but the values differ only by 1 (2131230737 and 2131230738).
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The six star fields here are consecutive, 2131230757 through 2131230762, full-star sizes
     * first and then half-star sizes. So a size index cannot be added across the full/half
     * boundary without skipping past the other group's three values.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * This is the last of the consecutive 84-field run. The next field jumps to 2131230813, so no
     * field in this class uses 2131230810 through 2131230812, and code must not assume the range
     * is contiguous.
     */
    public static final int abc_vector_test = 2131230809;
    public static final int appicon_android = 2131230813;
    /**
     * These two are adjacent, 2131230816 and 2131230817. They are the only consecutive pair in
     * this stretch; the neighbouring fields are spaced two or more apart.
     */
    public static final int avd_hide_password = 2131230816;
    public static final int avd_show_password = 2131230817;
    /**
     * From here the step between fields is often 2, as with 2131230831, 2131230833 and 2131230835.
     * The in-between odd values belong to no field, except the two assigned in the static
     * initializer.
     */
    public static final int btn_back_normal_android = 2131230831;
    public static final int btn_back_normal_holder_android = 2131230833;
    public static final int btn_home_normal_android = 2131230835;
    /**
     * A blank final with no initializer here. The definite-assignment rule forces the static block
     * at the end to assign it exactly once. Deleting that assignment, or assigning it twice, is a
     * compile error. Since it is not a constant variable, it cannot serve as a switch case label
     * or an annotation element value.
     */
    public static final int btn_mic_closed_android;
    /**
     * Like the field above, it is set only by the static initializer, to 2131230839. That value
     * falls between btn_mic_closed_android (2131230837) and btn_playpause_normal_android
     * (2131230841), so the strictly rising order holds across the split assignment as well.
     */
    public static final int btn_mic_open_android;
    /**
     * A compile-time constant, unlike the two fields above it. A class that reads only fields like
     * this one gets the literal inlined and does not trigger initialization of this class. Reading
     * either blank final does trigger it.
     */
    public static final int btn_playpause_normal_android = 2131230841;
    public static final int button_background_android = 2131230843;
    /**
     * The five fields from here are consecutive, 2131230848 to 2131230852. The numbered ones come
     * first, so suffix n maps to 2131230848 + n for n from 0 to 2. For example, 2131230848 + 2 =
     * 2131230850. The connecting and on variants follow at 851 and 852.
     */
    public static final int cast_ic_notification_0 = 2131230848;
    public static final int cast_ic_notification_1 = 2131230849;
    public static final int cast_ic_notification_2 = 2131230850;
    public static final int cast_ic_notification_connecting = 2131230851;
    public static final int cast_ic_notification_on = 2131230852;
    /**
     * The numbering jumps from 2131230852 to 2131230957 here, a gap of 104 with no field in
     * between. Any table indexed by value minus a base must cover that gap or reject it.
     */
    public static final int circle_android = 2131230957;
    public static final int circle_click_android = 2131230959;
    public static final int common_full_open_on_phone = 2131230967;
    public static final int common_google_signin_btn_icon_dark = 2131230968;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230969;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230970;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230971;
    public static final int common_google_signin_btn_icon_disabled = 2131230972;
    public static final int common_google_signin_btn_icon_light = 2131230973;
    public static final int common_google_signin_btn_icon_light_focused = 2131230974;
    public static final int common_google_signin_btn_icon_light_normal = 2131230975;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230976;
    public static final int common_google_signin_btn_text_dark = 2131230977;
    public static final int common_google_signin_btn_text_dark_focused = 2131230978;
    public static final int common_google_signin_btn_text_dark_normal = 2131230979;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230980;
    public static final int common_google_signin_btn_text_disabled = 2131230981;
    public static final int common_google_signin_btn_text_light = 2131230982;
    public static final int common_google_signin_btn_text_light_focused = 2131230983;
    public static final int common_google_signin_btn_text_light_normal = 2131230984;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230985;
    public static final int design_bottom_navigation_item_background = 2131230992;
    public static final int design_fab_background = 2131230993;
    public static final int design_ic_visibility = 2131230994;
    public static final int design_ic_visibility_off = 2131230995;
    public static final int design_password_eye = 2131230996;
    public static final int design_snackbar_background = 2131230997;
    /**
     * Single fields resume here with mostly odd gaps (2131230999, 2131231001, 2131231005,
     * 2131231008). No rule links the spacing to the names, so each value must be read from its own
     * field.
     */
    public static final int dialog_buttons_android = 2131230999;
    public static final int dialpad_android = 2131231001;
    public static final int down_android = 2131231005;
    public static final int dpad_normal_android = 2131231008;
    public static final int fast_forward_android = 2131231012;
    public static final int fast_reverse_android = 2131231014;
    public static final int folder_android = 2131231021;
    public static final int frag_background_android = 2131231024;
    public static final int gallery_android = 2131231030;
    public static final int gamepad_btn = 2131231032;
    public static final int gamepad_btn_pressed_android = 2131231034;
    public static final int gamepad_joystick_android = 2131231036;
    public static final int gamepad_joystick_bg_android = 2131231038;
    public static final int google_ad_android = 2131231041;
    /**
     * These two are adjacent, 2131231043 and 2131231044. The disabled variant has the lower value.
     */
    public static final int googleg_disabled_color_18 = 2131231043;
    public static final int googleg_standard_color_18 = 2131231044;
    public static final int gp_background_android = 2131231048;
    public static final int gp_nav_button_background_android = 2131231050;
    /**
     * The numbering jumps from 2131231050 to 2131231146 here, a gap of 96 values with no field.
     */
    public static final int home_android = 2131231146;
    public static final int ic_arrow_drop_down_android = 2131231148;
    public static final int ic_arrow_drop_up_android = 2131231151;
    /**
     * The dark and light variants of this pair are adjacent, dark first: 2131231154 and
     * 2131231155. The same dark-then-light ordering holds for the dialog close pair at 2131231167
     * and 2131231168.
     */
    public static final int ic_audiotrack_dark = 2131231154;
    public static final int ic_audiotrack_light = 2131231155;
    public static final int ic_bar_keyboard_android = 2131231158;
    public static final int ic_bg_mng_connection_android = 2131231160;
    public static final int ic_bg_not_connected_android = 2131231162;
    public static final int ic_cast_black_android = 2131231164;
    public static final int ic_dialog_close_dark = 2131231167;
    public static final int ic_dialog_close_light = 2131231168;
    public static final int ic_dialpad_android = 2131231169;
    public static final int ic_folder_open_android = 2131231175;
    /**
     * The sixteen collapse fields run consecutively from 2131231178. Frame n therefore equals
     * ic_group_collapse_00 + n for n from 0 to 15. For example, 2131231178 + 5 = 2131231183 =
     * ic_group_collapse_05. Any loop built on that arithmetic depends on these values staying
     * consecutive and in order.
     */
    public static final int ic_group_collapse_00 = 2131231178;
    public static final int ic_group_collapse_01 = 2131231179;
    public static final int ic_group_collapse_02 = 2131231180;
    public static final int ic_group_collapse_03 = 2131231181;
    public static final int ic_group_collapse_04 = 2131231182;
    public static final int ic_group_collapse_05 = 2131231183;
    public static final int ic_group_collapse_06 = 2131231184;
    public static final int ic_group_collapse_07 = 2131231185;
    public static final int ic_group_collapse_08 = 2131231186;
    public static final int ic_group_collapse_09 = 2131231187;
    public static final int ic_group_collapse_10 = 2131231188;
    public static final int ic_group_collapse_11 = 2131231189;
    public static final int ic_group_collapse_12 = 2131231190;
    public static final int ic_group_collapse_13 = 2131231191;
    public static final int ic_group_collapse_14 = 2131231192;
    public static final int ic_group_collapse_15 = 2131231193;
    /**
     * The expand run begins at 2131231194, directly after ic_group_collapse_15 (2131231193). Frame
     * n is 2131231194 + n. For example, n = 15 gives 2131231209, and the two runs together cover
     * 32 consecutive values.
     */
    public static final int ic_group_expand_00 = 2131231194;
    public static final int ic_group_expand_01 = 2131231195;
    public static final int ic_group_expand_02 = 2131231196;
    public static final int ic_group_expand_03 = 2131231197;
    public static final int ic_group_expand_04 = 2131231198;
    public static final int ic_group_expand_05 = 2131231199;
    public static final int ic_group_expand_06 = 2131231200;
    public static final int ic_group_expand_07 = 2131231201;
    public static final int ic_group_expand_08 = 2131231202;
    public static final int ic_group_expand_09 = 2131231203;
    public static final int ic_group_expand_10 = 2131231204;
    public static final int ic_group_expand_11 = 2131231205;
    public static final int ic_group_expand_12 = 2131231206;
    public static final int ic_group_expand_13 = 2131231207;
    public static final int ic_group_expand_14 = 2131231208;
    public static final int ic_group_expand_15 = 2131231209;
    /**
     * Back to irregular spacing: 2131231210, 2131231214, 2131231215, then steps of 3 for the arrow
     * fields (2131231215, 218, 221, 224).
     */
    public static final int ic_home_android = 2131231210;
    public static final int ic_keyboard_android = 2131231214;
    public static final int ic_keyboard_arrow_down_android = 2131231215;
    public static final int ic_keyboard_arrow_left_android = 2131231218;
    public static final int ic_keyboard_arrow_right_android = 2131231221;
    public static final int ic_keyboard_arrow_up_android = 2131231224;
    /**
     * The six media fields here are consecutive, 2131231230 to 2131231235. Pause, play and stop
     * each take a dark value followed by a light one, so light is always dark + 1 within this
     * block.
     */
    public static final int ic_media_pause_dark = 2131231230;
    public static final int ic_media_pause_light = 2131231231;
    public static final int ic_media_play_dark = 2131231232;
    public static final int ic_media_play_light = 2131231233;
    public static final int ic_media_stop_dark = 2131231234;
    public static final int ic_media_stop_light = 2131231235;
    public static final int ic_mouse_android = 2131231236;
    /**
     * Dark and light interleave through this connected run, so frame NN dark = 2131231239 + 2·NN
     * and its light twin is one higher. For example, NN = 10 gives 2131231239 + 20 = 2131231259,
     * matching ic_mr_button_connected_10_dark. Frames run from 00 to 30, so the run spans 62
     * values ending at 2131231300.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231239;
    public static final int ic_mr_button_connected_00_light = 2131231240;
    public static final int ic_mr_button_connected_01_dark = 2131231241;
    public static final int ic_mr_button_connected_01_light = 2131231242;
    public static final int ic_mr_button_connected_02_dark = 2131231243;
    public static final int ic_mr_button_connected_02_light = 2131231244;
    public static final int ic_mr_button_connected_03_dark = 2131231245;
    public static final int ic_mr_button_connected_03_light = 2131231246;
    public static final int ic_mr_button_connected_04_dark = 2131231247;
    public static final int ic_mr_button_connected_04_light = 2131231248;
    public static final int ic_mr_button_connected_05_dark = 2131231249;
    public static final int ic_mr_button_connected_05_light = 2131231250;
    public static final int ic_mr_button_connected_06_dark = 2131231251;
    public static final int ic_mr_button_connected_06_light = 2131231252;
    public static final int ic_mr_button_connected_07_dark = 2131231253;
    public static final int ic_mr_button_connected_07_light = 2131231254;
    public static final int ic_mr_button_connected_08_dark = 2131231255;
    public static final int ic_mr_button_connected_08_light = 2131231256;
    public static final int ic_mr_button_connected_09_dark = 2131231257;
    public static final int ic_mr_button_connected_09_light = 2131231258;
    public static final int ic_mr_button_connected_10_dark = 2131231259;
    public static final int ic_mr_button_connected_10_light = 2131231260;
    public static final int ic_mr_button_connected_11_dark = 2131231261;
    public static final int ic_mr_button_connected_11_light = 2131231262;
    public static final int ic_mr_button_connected_12_dark = 2131231263;
    public static final int ic_mr_button_connected_12_light = 2131231264;
    public static final int ic_mr_button_connected_13_dark = 2131231265;
    public static final int ic_mr_button_connected_13_light = 2131231266;
    public static final int ic_mr_button_connected_14_dark = 2131231267;
    public static final int ic_mr_button_connected_14_light = 2131231268;
    public static final int ic_mr_button_connected_15_dark = 2131231269;
    public static final int ic_mr_button_connected_15_light = 2131231270;
    public static final int ic_mr_button_connected_16_dark = 2131231271;
    public static final int ic_mr_button_connected_16_light = 2131231272;
    public static final int ic_mr_button_connected_17_dark = 2131231273;
    public static final int ic_mr_button_connected_17_light = 2131231274;
    public static final int ic_mr_button_connected_18_dark = 2131231275;
    public static final int ic_mr_button_connected_18_light = 2131231276;
    public static final int ic_mr_button_connected_19_dark = 2131231277;
    public static final int ic_mr_button_connected_19_light = 2131231278;
    public static final int ic_mr_button_connected_20_dark = 2131231279;
    public static final int ic_mr_button_connected_20_light = 2131231280;
    public static final int ic_mr_button_connected_21_dark = 2131231281;
    public static final int ic_mr_button_connected_21_light = 2131231282;
    public static final int ic_mr_button_connected_22_dark = 2131231283;
    public static final int ic_mr_button_connected_22_light = 2131231284;
    public static final int ic_mr_button_connected_23_dark = 2131231285;
    public static final int ic_mr_button_connected_23_light = 2131231286;
    public static final int ic_mr_button_connected_24_dark = 2131231287;
    public static final int ic_mr_button_connected_24_light = 2131231288;
    public static final int ic_mr_button_connected_25_dark = 2131231289;
    public static final int ic_mr_button_connected_25_light = 2131231290;
    public static final int ic_mr_button_connected_26_dark = 2131231291;
    public static final int ic_mr_button_connected_26_light = 2131231292;
    public static final int ic_mr_button_connected_27_dark = 2131231293;
    public static final int ic_mr_button_connected_27_light = 2131231294;
    public static final int ic_mr_button_connected_28_dark = 2131231295;
    public static final int ic_mr_button_connected_28_light = 2131231296;
    public static final int ic_mr_button_connected_29_dark = 2131231297;
    public static final int ic_mr_button_connected_29_light = 2131231298;
    public static final int ic_mr_button_connected_30_dark = 2131231299;
    public static final int ic_mr_button_connected_30_light = 2131231300;
    /**
     * The connecting run continues straight after connected_30_light with the same interleaving.
     * Frame NN dark = 2131231301 + 2·NN and light is that plus 1. For example, NN = 30 gives
     * 2131231361 and 2131231362, the last pair of the run.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231301;
    public static final int ic_mr_button_connecting_00_light = 2131231302;
    public static final int ic_mr_button_connecting_01_dark = 2131231303;
    public static final int ic_mr_button_connecting_01_light = 2131231304;
    public static final int ic_mr_button_connecting_02_dark = 2131231305;
    public static final int ic_mr_button_connecting_02_light = 2131231306;
    public static final int ic_mr_button_connecting_03_dark = 2131231307;
    public static final int ic_mr_button_connecting_03_light = 2131231308;
    public static final int ic_mr_button_connecting_04_dark = 2131231309;
    public static final int ic_mr_button_connecting_04_light = 2131231310;
    public static final int ic_mr_button_connecting_05_dark = 2131231311;
    public static final int ic_mr_button_connecting_05_light = 2131231312;
    public static final int ic_mr_button_connecting_06_dark = 2131231313;
    public static final int ic_mr_button_connecting_06_light = 2131231314;
    public static final int ic_mr_button_connecting_07_dark = 2131231315;
    public static final int ic_mr_button_connecting_07_light = 2131231316;
    public static final int ic_mr_button_connecting_08_dark = 2131231317;
    public static final int ic_mr_button_connecting_08_light = 2131231318;
    public static final int ic_mr_button_connecting_09_dark = 2131231319;
    public static final int ic_mr_button_connecting_09_light = 2131231320;
    public static final int ic_mr_button_connecting_10_dark = 2131231321;
    public static final int ic_mr_button_connecting_10_light = 2131231322;
    public static final int ic_mr_button_connecting_11_dark = 2131231323;
    public static final int ic_mr_button_connecting_11_light = 2131231324;
    public static final int ic_mr_button_connecting_12_dark = 2131231325;
    public static final int ic_mr_button_connecting_12_light = 2131231326;
    public static final int ic_mr_button_connecting_13_dark = 2131231327;
    public static final int ic_mr_button_connecting_13_light = 2131231328;
    public static final int ic_mr_button_connecting_14_dark = 2131231329;
    public static final int ic_mr_button_connecting_14_light = 2131231330;
    public static final int ic_mr_button_connecting_15_dark = 2131231331;
    public static final int ic_mr_button_connecting_15_light = 2131231332;
    public static final int ic_mr_button_connecting_16_dark = 2131231333;
    public static final int ic_mr_button_connecting_16_light = 2131231334;
    public static final int ic_mr_button_connecting_17_dark = 2131231335;
    public static final int ic_mr_button_connecting_17_light = 2131231336;
    public static final int ic_mr_button_connecting_18_dark = 2131231337;
    public static final int ic_mr_button_connecting_18_light = 2131231338;
    public static final int ic_mr_button_connecting_19_dark = 2131231339;
    public static final int ic_mr_button_connecting_19_light = 2131231340;
    public static final int ic_mr_button_connecting_20_dark = 2131231341;
    public static final int ic_mr_button_connecting_20_light = 2131231342;
    public static final int ic_mr_button_connecting_21_dark = 2131231343;
    public static final int ic_mr_button_connecting_21_light = 2131231344;
    public static final int ic_mr_button_connecting_22_dark = 2131231345;
    public static final int ic_mr_button_connecting_22_light = 2131231346;
    public static final int ic_mr_button_connecting_23_dark = 2131231347;
    public static final int ic_mr_button_connecting_23_light = 2131231348;
    public static final int ic_mr_button_connecting_24_dark = 2131231349;
    public static final int ic_mr_button_connecting_24_light = 2131231350;
    public static final int ic_mr_button_connecting_25_dark = 2131231351;
    public static final int ic_mr_button_connecting_25_light = 2131231352;
    public static final int ic_mr_button_connecting_26_dark = 2131231353;
    public static final int ic_mr_button_connecting_26_light = 2131231354;
    public static final int ic_mr_button_connecting_27_dark = 2131231355;
    public static final int ic_mr_button_connecting_27_light = 2131231356;
    public static final int ic_mr_button_connecting_28_dark = 2131231357;
    public static final int ic_mr_button_connecting_28_light = 2131231358;
    public static final int ic_mr_button_connecting_29_dark = 2131231359;
    public static final int ic_mr_button_connecting_29_light = 2131231360;
    public static final int ic_mr_button_connecting_30_dark = 2131231361;
    public static final int ic_mr_button_connecting_30_light = 2131231362;
    /**
     * These five follow the connecting run without a gap: disabled and disconnected each as
     * dark-then-light (2131231363 to 2131231366), then the single grey value 2131231367.
     */
    public static final int ic_mr_button_disabled_dark = 2131231363;
    public static final int ic_mr_button_disabled_light = 2131231364;
    public static final int ic_mr_button_disconnected_dark = 2131231365;
    public static final int ic_mr_button_disconnected_light = 2131231366;
    public static final int ic_mr_button_grey = 2131231367;
    /**
     * The three chip fields are consecutive, 2131231368 to 2131231370. The next field jumps to
     * 2131231373.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231368;
    public static final int ic_mtrl_chip_checked_circle = 2131231369;
    public static final int ic_mtrl_chip_close_circle = 2131231370;
    /**
     * Spacing is irregular again from here through ic_signal_wifi_off_android, so none of these
     * values can be derived from a neighbour.
     */
    public static final int ic_mute_android = 2131231373;
    public static final int ic_next_android = 2131231376;
    public static final int ic_notification_android = 2131231380;
    public static final int ic_notifications_remotestop_dark_android = 2131231382;
    public static final int ic_notifications_remotestop_light_android = 2131231384;
    public static final int ic_pause_android = 2131231385;
    public static final int ic_play_android = 2131231386;
    public static final int ic_plus_android = 2131231388;
    public static final int ic_power_android = 2131231389;
    public static final int ic_previous_android = 2131231391;
    public static final int ic_signal_wifi_off_android = 2131231396;
    /**
     * The six volume fields here are consecutive, 2131231402 to 2131231407. Unlike the media
     * pairs, the speaker entries put dark before light but place the group pair between the plain
     * speaker dark and light values. The tv pair then returns to dark-then-light.
     */
    public static final int ic_vol_type_speaker_dark = 2131231402;
    public static final int ic_vol_type_speaker_group_dark = 2131231403;
    public static final int ic_vol_type_speaker_group_light = 2131231404;
    public static final int ic_vol_type_speaker_light = 2131231405;
    public static final int ic_vol_type_tv_dark = 2131231406;
    public static final int ic_vol_type_tv_light = 2131231407;
    public static final int ime_editor_window_background_android = 2131231416;
    public static final int ime_icon_background_android = 2131231418;
    public static final int inverted_button_background_android = 2131231427;
    public static final int keyboard_android = 2131231429;
    /**
     * Two fields here have one-word names (left and, further down, right), and their values are
     * far apart: 2131231430 and 2131231811. Nothing in the numbering pairs them.
     */
    public static final int left = 2131231430;
    public static final int leftarrow = 2131231432;
    public static final int long_rectangle_android = 2131231435;
    public static final int mouse = 2131231439;
    public static final int mousepad_click_android = 2131231443;
    public static final int mousepad_rectangle_android = 2131231445;
    public static final int mr_button_connected_dark = 2131231446;
    public static final int mr_button_connected_light = 2131231447;
    public static final int mr_button_connecting_dark = 2131231448;
    public static final int mr_button_connecting_light = 2131231449;
    public static final int mr_button_dark = 2131231450;
    public static final int mr_button_light = 2131231451;
    public static final int mr_dialog_close_dark = 2131231452;
    public static final int mr_dialog_close_light = 2131231453;
    public static final int mr_dialog_material_background_dark = 2131231454;
    public static final int mr_dialog_material_background_light = 2131231455;
    public static final int mr_group_collapse = 2131231456;
    public static final int mr_group_expand = 2131231457;
    public static final int mr_media_pause_dark = 2131231458;
    public static final int mr_media_pause_light = 2131231459;
    public static final int mr_media_play_dark = 2131231460;
    public static final int mr_media_play_light = 2131231461;
    public static final int mr_media_stop_dark = 2131231462;
    public static final int mr_media_stop_light = 2131231463;
    public static final int mr_vol_type_audiotrack_dark = 2131231464;
    public static final int mr_vol_type_audiotrack_light = 2131231465;
    /**
     * These two are adjacent, 2131231466 and 2131231467. They sit directly after the run above and
     * before the two single-word fields music and mute, which continue the sequence at 2131231468
     * and 2131231469.
     */
    public static final int mtrl_snackbar_background = 2131231466;
    public static final int mtrl_tabs_default_indicator = 2131231467;
    public static final int music = 2131231468;
    public static final int mute = 2131231469;
    public static final int nav_button_background_android = 2131231474;
    public static final int navigation_empty_icon = 2131231475;
    public static final int notification_action_background = 2131231476;
    public static final int notification_bg = 2131231477;
    public static final int notification_bg_low = 2131231478;
    public static final int notification_bg_low_normal = 2131231479;
    public static final int notification_bg_low_pressed = 2131231480;
    public static final int notification_bg_normal = 2131231481;
    public static final int notification_bg_normal_pressed = 2131231482;
    public static final int notification_icon_background = 2131231483;
    public static final int notification_template_icon_bg = 2131231484;
    public static final int notification_template_icon_low_bg = 2131231485;
    public static final int notification_tile_bg = 2131231486;
    public static final int notify_panel_notification_icon_bg = 2131231487;
    /**
     * From here the gaps widen: 2131231493, 2131231498, 2131231509, then a jump of 207 to
     * 2131231716 at the next field. No field in this class holds the values in between.
     */
    public static final int numpad_button_android = 2131231493;
    public static final int ok_button_android = 2131231498;
    public static final int oval_button_android = 2131231509;
    /**
     * The three resource fields rise irregularly (2131231716, 2131231721, 2131231734), and the
     * following field jumps again to 2131231811.
     */
    public static final int resource_list_android = 2131231716;
    public static final int resource_listview_android = 2131231721;
    public static final int resource_mousebackground_android = 2131231734;
    public static final int right = 2131231811;
    public static final int round_button_android = 2131231814;
    /**
     * This field and the next have names that differ only by an underscore, yet they are distinct
     * identifiers, 2131231818 and 2131231819. Swapping one for the other in calling code changes
     * which value is passed.
     */
    public static final int sony_gif = 2131231818;
    public static final int sonygif = 2131231819;
    public static final int speech_orb_android = 2131231821;
    public static final int splash = 2131231822;
    public static final int square_button_android = 2131231824;
    public static final int square_button_top_android = 2131231827;
    public static final int tab_bar_background_android = 2131231831;
    public static final int tab_view_background_android = 2131231833;
    /**
     * This dark/light pair is adjacent, 2131231836 and 2131231837, and trackpad_bg follows
     * directly at 2131231838.
     */
    public static final int tooltip_frame_dark = 2131231836;
    public static final int tooltip_frame_light = 2131231837;
    public static final int trackpad_bg = 2131231838;
    /**
     * This is the highest value in the class, 2131231840. It is still below Integer.MAX_VALUE
     * (2147483647) by 16251807, so adding small offsets to any field here cannot overflow an int.
     */
    public static final int up = 2131231840;

    // Assigned at class initialization, so these two are not compile-time constants.
    static {
        // Runs once, when the JVM initializes this class. It places 2131230837 between
        // btn_home_normal_android (2131230835) and btn_playpause_normal_android (2131230841) in
        // value order, keeping every identifier distinct.
        btn_mic_closed_android = 2131230837;
        // The final assignment the definite-assignment rule requires for btn_mic_open_android.
        // After this block completes, both blank finals hold fixed values for the life of the
        // class.
        btn_mic_open_android = 2131230839;
    }
}
