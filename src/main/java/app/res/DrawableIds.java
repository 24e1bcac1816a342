/*
 * Holds one int id per named drawable as public static final fields, for other code to pass
 * wherever such an id is expected. There are no methods and no per-instance state, so every value
 * is fixed once class initialization finishes. Most fields carry their value in the declaration
 * and are compile-time constants. The two whose values are set in the static block at the end are
 * not. Values rise strictly in declaration order and none repeats, but they come in separate runs
 * with gaps between them, so neighbouring names do not always mean neighbouring numbers.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. With no constructor written, Java still supplies a
 * public no-argument one, so instances can be created, but they hold nothing because every field
 * is static.
 */
public final class DrawableIds {
    /**
     * A field given its value in its own declaration is a constant variable, so the compiler
     * copies the number into each class that reads it. After changing a value here, those readers
     * must be recompiled or they keep using the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The _000 and _015 variants take consecutive ids, 2131230730 and 2131230731. The suffix is
     * only part of the name: the second id is the first plus 1, not plus 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * The same holds for these two switch variants: _00012 is 2131230737 + 1 = 2131230738, even
     * though the suffixes differ by 11.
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
     * The star ids for 16dp, 36dp and 48dp are consecutive (2131230757, 2131230758, 2131230759),
     * and the half-star set follows directly from 2131230760. So a size step is +1 within a set,
     * and a whole set is +3.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    /**
     * The holo entries come as dark/light pairs with light = dark + 1, for example 2131230764 and
     * 2131230765. Not every neighbouring pair follows this: focused and longpressed each have only
     * one id.
     */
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
    /**
     * The scrubber, seekbar and switch entries continue the same unbroken run. The _000 and _005
     * variants are again only one apart (2131230784, 2131230785).
     */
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
    /**
     * The text select handles alternate dark and light for left, middle and right, so the light
     * handle for a side is its dark id + 1. For example, middle is 2131230800 and 2131230801.
     */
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
     * This is the last id of the first run, which is contiguous from 2131230726 to 2131230809.
     * That gives 84 ids for the 84 fields above, so no value is skipped inside it.
     */
    public static final int abc_vector_test = 2131230809;
    /**
     * A new run starts here: the value jumps from 2131230809 to 2131231154. An id in one run
     * cannot be computed from an id in another by a fixed offset.
     */
    public static final int ic_audiotrack_dark = 2131231154;
    public static final int ic_audiotrack_light = 2131231155;
    /**
     * The run breaks again: 2131231155 is followed by 2131231167, so the audiotrack pair and this
     * dialog close pair are not adjacent in value.
     */
    public static final int ic_dialog_close_dark = 2131231167;
    public static final int ic_dialog_close_light = 2131231168;
    /**
     * Frames 00 to 15 take consecutive ids, so frame n is 2131231178 + n. For example,
     * ic_group_collapse_07 = 2131231178 + 7 = 2131231185. Adding, removing or renumbering a frame
     * changes this arithmetic for every later frame.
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
     * Expand frames start right after collapse_15 (2131231193), so frame n is 2131231194 + n. For
     * example, expand_15 = 2131231194 + 15 = 2131231209. Collapse and expand together form one
     * unbroken block of 32 ids.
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
     * The media control ids come in dark/light pairs where light = dark + 1: pause
     * 2131231230/2131231231, play 2131231232/2131231233, stop 2131231234/2131231235.
     */
    public static final int ic_media_pause_dark = 2131231230;
    public static final int ic_media_pause_light = 2131231231;
    public static final int ic_media_play_dark = 2131231232;
    public static final int ic_media_play_light = 2131231233;
    public static final int ic_media_stop_dark = 2131231234;
    public static final int ic_media_stop_light = 2131231235;
    /**
     * Connected frames interleave dark and light, so frame n dark is 2131231239 + 2n and its light
     * id is one more. For example, n = 10 gives 2131231259 and 2131231260. The 31 frames, 00 to
     * 30, use 62 ids ending at 2131231300.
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
     * Connecting frames start directly after connected_30_light and use the same interleaving:
     * frame n dark is 2131231301 + 2n. For example, n = 30 gives 2131231361 for dark and
     * 2131231362 for light.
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
     * The disabled and disconnected pairs follow the last connecting frame without a gap and keep
     * light = dark + 1.
     */
    public static final int ic_mr_button_disabled_dark = 2131231363;
    public static final int ic_mr_button_disabled_light = 2131231364;
    public static final int ic_mr_button_disconnected_dark = 2131231365;
    public static final int ic_mr_button_disconnected_light = 2131231366;
    /**
     * This grey entry has no dark/light partner, so it breaks the pairing pattern. It is the
     * single id 2131231367 at the end of this run.
     */
    public static final int ic_mr_button_grey = 2131231367;
    /**
     * Declaration order is speaker_dark, speaker_group_dark, speaker_group_light, speaker_light.
     * So speaker_light is speaker_dark + 3 (2131231402 to 2131231405), not + 1, while the tv pair
     * below is again one apart.
     */
    public static final int ic_vol_type_speaker_dark = 2131231402;
    public static final int ic_vol_type_speaker_group_dark = 2131231403;
    public static final int ic_vol_type_speaker_group_light = 2131231404;
    public static final int ic_vol_type_speaker_light = 2131231405;
    public static final int ic_vol_type_tv_dark = 2131231406;
    public static final int ic_vol_type_tv_light = 2131231407;
    /**
     * After a gap from 2131231407, these ids resume at 2131231446 as dark/light pairs, each light
     * id one above its dark id.
     */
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
    /**
     * This blank final has no value in its declaration; the static block at the end assigns
     * 2131231456. That is one above mr_dialog_material_background_light, so declaration order and
     * value order still agree. Because it is not a constant variable, readers load it from this
     * class at run time. It cannot be used as a switch case label or an annotation element value,
     * since both require constant expressions.
     */
    public static final int mr_group_collapse;
    /**
     * This is also a blank final. The static block assigns it 2131231457, one above
     * mr_group_collapse, so the same restrictions on switch labels and annotation values apply.
     */
    public static final int mr_group_expand;
    /**
     * Initialized constants resume at 2131231458, directly after the value assigned to
     * mr_group_expand, with dark/light pairs one apart through 2131231465.
     */
    public static final int mr_media_pause_dark = 2131231458;
    public static final int mr_media_pause_light = 2131231459;
    public static final int mr_media_play_dark = 2131231460;
    public static final int mr_media_play_light = 2131231461;
    public static final int mr_media_stop_dark = 2131231462;
    public static final int mr_media_stop_light = 2131231463;
    public static final int mr_vol_type_audiotrack_dark = 2131231464;
    public static final int mr_vol_type_audiotrack_light = 2131231465;
    /**
     * After a gap from 2131231465, the notification entries form one unbroken run from 2131231476
     * to 2131231487. Here there is no dark/light pairing, one id per name.
     */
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
     * The tooltip pair comes after another gap and holds the largest values in the class,
     * 2131231836 and 2131231837.
     */
    public static final int tooltip_frame_dark = 2131231836;
    public static final int tooltip_frame_light = 2131231837;

    // Assigned here so these ids are not inlined as compile-time constants.
    static {
        // A blank static final must be assigned exactly once in static initialization. Leaving out
        // either assignment, or assigning a field twice, is a compile error. A read from another
        // class triggers this class's initialization first, so such reads see the assigned values.
        mr_group_collapse = 2131231456;
        // This value is one above mr_group_collapse and one below mr_media_pause_dark, which keeps
        // the whole class in strictly ascending order.
        mr_group_expand = 2131231457;
    }
}
