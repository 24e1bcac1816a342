/*
 * Gives the app's generated view ids short aliases, each field holding the same int as the R.id
 * entry of that name, so findViewById(ViewIds.X) finds exactly the view that findViewById(R.id.X)
 * would. DeviceListAdapter reads DeviceName and DeviceIP from each list row, and
 * NativeAdLoadedListener2 finds the ad placeholder frame through fl_adplaceholder_roku. The class
 * holds no state beyond these static constants.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * Because every field reads R.id directly, removing or renaming an id in the resources fails the
 * build here rather than at lookup time.
 */
public final class ViewIds {

    /**
     * DeviceListAdapter.getView writes RokuDevice.getIp() into the view with this id; the row
     * layout handed to that adapter must contain it, or findViewById returns null and setText
     * throws NullPointerException.
     */
    public static final int DeviceIP = R.id.DeviceIP;

    /**
     * Read by DeviceListAdapter.getView for RokuDevice.getName(); the same rule holds as for
     * DeviceIP, since a row lacking this id makes setText fail on null.
     */
    public static final int DeviceName = R.id.DeviceName;

    /**
     * Each field names a different R.id entry, so no two fields here hold the same int, and
     * comparing View.getId() with one of them identifies a single id name.
     */
    public static final int ALT = R.id.ALT;

    public static final int CTRL = R.id.CTRL;

    public static final int FUNCTION = R.id.FUNCTION;

    public static final int META = R.id.META;

    public static final int SHIFT = R.id.SHIFT;

    public static final int SYM = R.id.SYM;

    public static final int action0 = R.id.action0;

    public static final int action_bar = R.id.action_bar;

    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    public static final int action_bar_container = R.id.action_bar_container;

    public static final int action_bar_root = R.id.action_bar_root;

    public static final int action_bar_spinner = R.id.action_bar_spinner;

    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    public static final int action_bar_title = R.id.action_bar_title;

    public static final int action_container = R.id.action_container;

    public static final int action_context_bar = R.id.action_context_bar;

    public static final int action_divider = R.id.action_divider;

    public static final int action_image = R.id.action_image;

    public static final int action_menu_divider = R.id.action_menu_divider;

    public static final int action_menu_presenter = R.id.action_menu_presenter;

    public static final int action_mode_bar = R.id.action_mode_bar;

    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    public static final int action_mode_close_button = R.id.action_mode_close_button;

    public static final int action_text = R.id.action_text;

    public static final int actions = R.id.actions;

    public static final int activity_apps_list = R.id.activity_apps_list;

    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     * findViewById searches only the tree it is called on, so an id present in another layout, or
     * in a view not yet attached, yields null there.
     */
    public static final int ad_app_icon = R.id.ad_app_icon;

    public static final int ad_app_icon_video = R.id.ad_app_icon_video;

    public static final int ad_body = R.id.ad_body;

    public static final int ad_body_video = R.id.ad_body_video;

    public static final int ad_call_to_action = R.id.ad_call_to_action;

    public static final int ad_call_to_action_video = R.id.ad_call_to_action_video;

    public static final int ad_headline = R.id.ad_headline;

    public static final int ad_headline_video = R.id.ad_headline_video;

    public static final int ad_media = R.id.ad_media;

    public static final int ad_media_video = R.id.ad_media_video;

    public static final int add = R.id.add;

    public static final int adjust_height = R.id.adjust_height;

    public static final int adjust_width = R.id.adjust_width;

    public static final int adsContainer_roku = R.id.adsContainer_roku;

    public static final int alertTitle = R.id.alertTitle;

    public static final int all = R.id.all;

    public static final int always = R.id.always;

    public static final int appListView = R.id.appListView;

    public static final int appsList_roku = R.id.appsList_roku;

    public static final int async = R.id.async;

    public static final int auto = R.id.auto;

    public static final int av1_roku = R.id.av1_roku;

    public static final int back_button_roku = R.id.back_button_roku;

    public static final int beginning = R.id.beginning;

    public static final int blocking = R.id.blocking;

    public static final int bottom = R.id.bottom;

    public static final int browser_actions_header_text = R.id.browser_actions_header_text;

    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

    public static final int buttonPanel = R.id.buttonPanel;

    public static final int cancel_action = R.id.cancel_action;

    public static final int cast_notification_id = R.id.cast_notification_id;

    public static final int center = R.id.center;

    public static final int center_horizontal = R.id.center_horizontal;

    public static final int center_vertical = R.id.center_vertical;

    public static final int channelDowm_button_roku = R.id.channelDowm_button_roku;

    public static final int channelUp_button_roku = R.id.channelUp_button_roku;

    public static final int checkbox = R.id.checkbox;

    public static final int chronometer = R.id.chronometer;

    public static final int clip_horizontal = R.id.clip_horizontal;

    public static final int clip_vertical = R.id.clip_vertical;

    public static final int collapseActionView = R.id.collapseActionView;

    public static final int container = R.id.container;

    public static final int content = R.id.content;

    public static final int contentPanel = R.id.contentPanel;

    public static final int coordinator = R.id.coordinator;

    public static final int custom = R.id.custom;

    public static final int customPanel = R.id.customPanel;

    public static final int dark = R.id.dark;

    public static final int decor_content_parent = R.id.decor_content_parent;

    public static final int default_activity_button = R.id.default_activity_button;

    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    public static final int design_menu_item_text = R.id.design_menu_item_text;

    public static final int design_navigation_view = R.id.design_navigation_view;

    public static final int disableHome = R.id.disableHome;

    public static final int divider = R.id.divider;

    public static final int down_button_roku = R.id.down_button_roku;

    public static final int edit_query = R.id.edit_query;

    public static final int edit_textbox = R.id.edit_textbox;

    public static final int end = R.id.end;

    public static final int end_padder = R.id.end_padder;

    public static final int expand_activities_button = R.id.expand_activities_button;

    public static final int expanded_menu = R.id.expanded_menu;

    public static final int fill = R.id.fill;

    public static final int fill_horizontal = R.id.fill_horizontal;

    public static final int fill_vertical = R.id.fill_vertical;

    public static final int filled = R.id.filled;

    public static final int fixed = R.id.fixed;

    /**
     * NativeAdLoadedListener2 looks this up on MainActivity_Roku's current content; if that layout
     * lacks it, the frame is null and removeAllViews throws before the ad view is added.
     */
    public static final int fl_adplaceholder_roku = R.id.fl_adplaceholder_roku;

    public static final int forever = R.id.forever;

    public static final int fwd_button_roku = R.id.fwd_button_roku;

    public static final int ghost_view = R.id.ghost_view;

    public static final int gifImageView1 = R.id.gifImageView1;

    public static final int gone = R.id.gone;

    public static final int group_divider = R.id.group_divider;

    public static final int hdmi1_roku = R.id.hdmi1_roku;

    public static final int hdmi2_roku = R.id.hdmi2_roku;

    public static final int hdmi3_roku = R.id.hdmi3_roku;

    public static final int hdmi4_roku = R.id.hdmi4_roku;

    public static final int home = R.id.home;

    public static final int homeAsUp = R.id.homeAsUp;

    public static final int home_button_roku = R.id.home_button_roku;

    public static final int icon = R.id.icon;

    public static final int icon_group = R.id.icon_group;

    public static final int icon_only = R.id.icon_only;

    public static final int ifRoom = R.id.ifRoom;

    public static final int image = R.id.image;

    public static final int info = R.id.info;

    public static final int info_button_roku = R.id.info_button_roku;

    public static final int instant_replay_button_roku = R.id.instant_replay_button_roku;

    public static final int invisible = R.id.invisible;

    public static final int italic = R.id.italic;

    public static final int itemCheck = R.id.itemCheck;

    public static final int itemSubTitle = R.id.itemSubTitle;

    public static final int itemTitle = R.id.itemTitle;

    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    public static final int keyboard_button_roku = R.id.keyboard_button_roku;

    public static final int labeled = R.id.labeled;

    public static final int largeLabel = R.id.largeLabel;

    public static final int layout_roku = R.id.layout_roku;

    public static final int left = R.id.left;

    public static final int left_button_roku = R.id.left_button_roku;

    public static final int light = R.id.light;

    public static final int line1 = R.id.line1;

    public static final int line3 = R.id.line3;

    public static final int listMode = R.id.listMode;

    public static final int list_item = R.id.list_item;

    /**
     * An id may appear in several layouts; findViewById returns the first match in the searched
     * hierarchy, so reusing an id twice within one layout makes the second view unreachable by
     * this alias.
     */
    public static final int listdevices = R.id.listdevices;

    public static final int ll_body = R.id.ll_body;

    public static final int ll_body_video = R.id.ll_body_video;

    public static final int ll_circle_ok_roku = R.id.ll_circle_ok_roku;

    public static final int ll_circle_roku = R.id.ll_circle_roku;

    public static final int ll_framelayout = R.id.ll_framelayout;

    public static final int ll_left_roku = R.id.ll_left_roku;

    public static final int ll_right_roku = R.id.ll_right_roku;

    public static final int ll_top = R.id.ll_top;

    public static final int ll_wifi_list_image = R.id.ll_wifi_list_image;

    public static final int ll_wifi_list_video = R.id.ll_wifi_list_video;

    public static final int masked = R.id.masked;

    public static final int media_actions = R.id.media_actions;

    public static final int message = R.id.message;

    public static final int middle = R.id.middle;

    public static final int mini = R.id.mini;

    public static final int mr_art = R.id.mr_art;

    public static final int mr_cast_checkbox = R.id.mr_cast_checkbox;

    public static final int mr_cast_close_button = R.id.mr_cast_close_button;

    public static final int mr_cast_group_icon = R.id.mr_cast_group_icon;

    public static final int mr_cast_group_name = R.id.mr_cast_group_name;

    public static final int mr_cast_list = R.id.mr_cast_list;

    public static final int mr_cast_meta = R.id.mr_cast_meta;

    public static final int mr_cast_meta_art = R.id.mr_cast_meta_art;

    public static final int mr_cast_meta_subtitle = R.id.mr_cast_meta_subtitle;

    public static final int mr_cast_meta_title = R.id.mr_cast_meta_title;

    public static final int mr_cast_route_icon = R.id.mr_cast_route_icon;

    public static final int mr_cast_route_name = R.id.mr_cast_route_name;

    public static final int mr_cast_stop_button = R.id.mr_cast_stop_button;

    public static final int mr_cast_volume_layout = R.id.mr_cast_volume_layout;

    public static final int mr_cast_volume_slider = R.id.mr_cast_volume_slider;

    public static final int mr_chooser_list = R.id.mr_chooser_list;

    public static final int mr_chooser_route_desc = R.id.mr_chooser_route_desc;

    public static final int mr_chooser_route_icon = R.id.mr_chooser_route_icon;

    public static final int mr_chooser_route_name = R.id.mr_chooser_route_name;

    public static final int mr_chooser_title = R.id.mr_chooser_title;

    public static final int mr_close = R.id.mr_close;

    public static final int mr_control_divider = R.id.mr_control_divider;

    public static final int mr_control_playback_ctrl = R.id.mr_control_playback_ctrl;

    public static final int mr_control_subtitle = R.id.mr_control_subtitle;

    public static final int mr_control_title = R.id.mr_control_title;

    public static final int mr_control_title_container = R.id.mr_control_title_container;

    public static final int mr_custom_control = R.id.mr_custom_control;

    public static final int mr_default_control = R.id.mr_default_control;

    public static final int mr_dialog_area = R.id.mr_dialog_area;

    public static final int mr_dialog_header_name = R.id.mr_dialog_header_name;

    public static final int mr_expandable_area = R.id.mr_expandable_area;

    public static final int mr_group_expand_collapse = R.id.mr_group_expand_collapse;

    public static final int mr_group_volume_route_name = R.id.mr_group_volume_route_name;

    public static final int mr_group_volume_slider = R.id.mr_group_volume_slider;

    public static final int mr_media_main_control = R.id.mr_media_main_control;

    public static final int mr_name = R.id.mr_name;

    public static final int mr_picker_close_button = R.id.mr_picker_close_button;

    public static final int mr_picker_list = R.id.mr_picker_list;

    public static final int mr_picker_route_icon = R.id.mr_picker_route_icon;

    public static final int mr_picker_route_name = R.id.mr_picker_route_name;

    public static final int mr_playback_control = R.id.mr_playback_control;

    public static final int mr_title_bar = R.id.mr_title_bar;

    public static final int mr_volume_control = R.id.mr_volume_control;

    public static final int mr_volume_group_list = R.id.mr_volume_group_list;

    public static final int mr_volume_item_icon = R.id.mr_volume_item_icon;

    public static final int mr_volume_slider = R.id.mr_volume_slider;

    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    public static final int multiply = R.id.multiply;

    public static final int navigation_header_container = R.id.navigation_header_container;

    public static final int never = R.id.never;

    public static final int none = R.id.none;

    public static final int normal = R.id.normal;

    public static final int notification_background = R.id.notification_background;

    public static final int notification_main_column = R.id.notification_main_column;

    public static final int notification_main_column_container = R.id.notification_main_column_container;

    public static final int outline = R.id.outline;

    public static final int packed = R.id.packed;

    public static final int parallax = R.id.parallax;

    public static final int parent = R.id.parent;

    public static final int parentPanel = R.id.parentPanel;

    public static final int parent_matrix = R.id.parent_matrix;

    public static final int percent = R.id.percent;

    public static final int pin = R.id.pin;

    public static final int play_button = R.id.play_button;

    public static final int power_off_roku = R.id.power_off_roku;

    /**
     * Looking a view up by id gives the instance currently in the hierarchy; after the content
     * view is replaced, a lookup must be repeated to reach the new instance.
     */
    public static final int progressBar1 = R.id.progressBar1;

    public static final int progress_circular = R.id.progress_circular;

    public static final int progress_horizontal = R.id.progress_horizontal;

    public static final int radio = R.id.radio;

    public static final int refreshButton_roku = R.id.refreshButton_roku;

    public static final int rev_button_roku = R.id.rev_button_roku;

    public static final int right = R.id.right;

    public static final int right_button_roku = R.id.right_button_roku;

    public static final int right_icon = R.id.right_icon;

    public static final int right_side = R.id.right_side;

    public static final int rl_1_roku = R.id.rl_1_roku;

    public static final int rl_2_roku = R.id.rl_2_roku;

    public static final int rl_3_roku = R.id.rl_3_roku;

    public static final int rl_4_roku = R.id.rl_4_roku;

    public static final int rl_5_roku = R.id.rl_5_roku;

    public static final int rl_6_roku = R.id.rl_6_roku;

    public static final int rl_headline_body_video = R.id.rl_headline_body_video;

    public static final int rl_keyboard_input_roku = R.id.rl_keyboard_input_roku;

    public static final int save_image_matrix = R.id.save_image_matrix;

    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

    public static final int save_scale_type = R.id.save_scale_type;

    public static final int screen = R.id.screen;

    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public static final int scrollView = R.id.scrollView;

    public static final int scroll_view_roku = R.id.scroll_view_roku;

    public static final int scrollable = R.id.scrollable;

    public static final int search_badge = R.id.search_badge;

    public static final int search_bar = R.id.search_bar;

    public static final int search_button = R.id.search_button;

    public static final int search_close_btn = R.id.search_close_btn;

    public static final int search_edit_frame = R.id.search_edit_frame;

    public static final int search_go_btn = R.id.search_go_btn;

    public static final int search_icon_roku = R.id.search_icon_roku;

    public static final int search_mag_icon = R.id.search_mag_icon;

    public static final int search_plate = R.id.search_plate;

    public static final int search_src_text = R.id.search_src_text;

    public static final int search_voice_btn = R.id.search_voice_btn;

    public static final int select_button_roku = R.id.select_button_roku;

    public static final int select_dialog_listview = R.id.select_dialog_listview;

    public static final int selected = R.id.selected;

    public static final int shortcut = R.id.shortcut;

    public static final int showCustom = R.id.showCustom;

    public static final int showHome = R.id.showHome;

    public static final int showTitle = R.id.showTitle;

    public static final int smallLabel = R.id.smallLabel;

    public static final int snackbar_action = R.id.snackbar_action;

    public static final int snackbar_text = R.id.snackbar_text;

    public static final int spacer = R.id.spacer;

    public static final int split_action_bar = R.id.split_action_bar;

    public static final int spread = R.id.spread;

    public static final int spread_inside = R.id.spread_inside;

    public static final int src_atop = R.id.src_atop;

    public static final int src_in = R.id.src_in;

    public static final int src_over = R.id.src_over;

    public static final int standard = R.id.standard;

    public static final int start = R.id.start;

    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

    public static final int stretch = R.id.stretch;

    public static final int submenuarrow = R.id.submenuarrow;

    public static final int submit_area = R.id.submit_area;

    public static final int tabMode = R.id.tabMode;

    public static final int tag_transition_group = R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    public static final int text = R.id.text;

    public static final int text2 = R.id.text2;

    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public static final int textView_ch_roku = R.id.textView_ch_roku;

    public static final int textView_discoveredroku = R.id.textView_discoveredroku;

    public static final int textView_vol_roku = R.id.textView_vol_roku;

    public static final int text_input_password_toggle = R.id.text_input_password_toggle;

    public static final int textinput_counter = R.id.textinput_counter;

    public static final int textinput_error = R.id.textinput_error;

    public static final int textinput_helper_text = R.id.textinput_helper_text;

    public static final int textview_applist = R.id.textview_applist;

    public static final int textview_null_pl_roku = R.id.textview_null_pl_roku;

    public static final int textview_null_roku = R.id.textview_null_roku;

    public static final int textview_roku_main = R.id.textview_roku_main;

    public static final int time = R.id.time;

    public static final int title = R.id.title;

    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public static final int title_template = R.id.title_template;

    public static final int top = R.id.top;

    public static final int topPanel = R.id.topPanel;

    public static final int touch_outside = R.id.touch_outside;

    public static final int transition_current_scene = R.id.transition_current_scene;

    public static final int transition_layout_save = R.id.transition_layout_save;

    public static final int transition_position = R.id.transition_position;

    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    public static final int transition_transform = R.id.transition_transform;

    public static final int tuner_roku = R.id.tuner_roku;

    public static final int uniform = R.id.uniform;

    public static final int unlabeled = R.id.unlabeled;

    public static final int up = R.id.up;

    public static final int up_button_roku = R.id.up_button_roku;

    public static final int useLogo = R.id.useLogo;

    public static final int view_offset_helper = R.id.view_offset_helper;

    public static final int visible = R.id.visible;

    public static final int voice_search_btn_roku = R.id.voice_search_btn_roku;

    public static final int volumeDowm_button_roku = R.id.volumeDowm_button_roku;

    public static final int volumeMute_button_roku = R.id.volumeMute_button_roku;

    public static final int volumeUp_button_roku = R.id.volumeUp_button_roku;

    public static final int volume_item_container = R.id.volume_item_container;

    public static final int wide = R.id.wide;

    public static final int withText = R.id.withText;

    public static final int wrap = R.id.wrap;

    /**
     * Like every field here, the value is fixed once the class is initialized, but generated ids
     * may differ between builds, so they are suited to in-memory lookups and should not be saved
     * across app versions.
     */
    public static final int wrap_content = R.id.wrap_content;

}
