/*
 * Integer resource identifiers held as compile-time constants, one per name. The values are
 * consecutive and rise by one in declaration order, so each identifier is unique within this
 * class.
 */
package app.remote;

/**
 * The class holds only constants and cannot be subclassed; nothing needs to construct it to read
 * them.
 */
public final class Integers  {
  /**
   * Each field is a static final int with a constant initializer, so the compiler copies its value
   * into every class that uses it. Changing a number here therefore means recompiling those
   * classes too.
   */
  public static final int abc_config_activityDefaultDur = 2131427328;
  public static final int abc_config_activityShortDur = 2131427329;
  public static final int app_bar_elevation_anim_duration = 2131427330;
  public static final int bottom_sheet_slide_duration = 2131427331;
  public static final int cancel_button_image_alpha = 2131427332;
  public static final int config_tooltipAnimTime = 2131427333;
  public static final int design_snackbar_text_max_lines = 2131427334;
  public static final int design_tab_indicator_anim_duration_ms = 2131427335;
  public static final int google_play_services_version = 2131427336;
  public static final int gravity_end = 2131427337;
  public static final int gravity_start = 2131427338;
  public static final int hide_password_duration = 2131427339;
  public static final int mic_snackbar_max_lines = 2131427340;
  public static final int mr_controller_volume_group_list_animation_duration_ms = 2131427341;
  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131427342;
  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131427343;
  public static final int mr_update_routes_delay_ms = 2131427344;
  public static final int mtrl_btn_anim_delay_ms = 2131427345;
  public static final int mtrl_btn_anim_duration_ms = 2131427346;
  public static final int mtrl_chip_anim_duration = 2131427347;
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427348;
  public static final int show_password_duration = 2131427349;
  public static final int status_bar_notification_info_maxnum = 2131427350;
  /**
   * These three touchpad interval identifiers stay adjacent and consecutive, like all the others.
   */
  public static final int touchpad_interval_long_ms = 2131427351;
  public static final int touchpad_interval_normal_ms = 2131427352;
  public static final int touchpad_interval_short_ms = 2131427353;
}
