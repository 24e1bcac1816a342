/*
 * Names integer identifiers of dimension resources so code can refer to each by name rather than a
 * raw number; every field is a static final int with a literal initializer, which makes it a
 * compile-time constant inlined into callers.
 */
package app.res2;

public final class DimenIds {

	/**
	 * Since readers inline the value, changing it here affects already compiled callers only after
	 * they are recompiled.
	 */
	public static final int compat_button_inset_horizontal_material = 2131165275;

	public static final int compat_button_inset_vertical_material = 2131165276;

	public static final int compat_button_padding_horizontal_material = 2131165277;

	public static final int compat_button_padding_vertical_material = 2131165278;

	public static final int compat_control_corner_material = 2131165279;

	public static final int compat_notification_large_icon_max_height = 2131165280;

	public static final int compat_notification_large_icon_max_width = 2131165281;

	/**
	 * Values rise by one within each run, as 2131165354 to 2131165356 here, but gaps separate the
	 * runs.
	 */
	public static final int fastscroll_default_thickness = 2131165354;

	public static final int fastscroll_margin = 2131165355;

	public static final int fastscroll_minimum_range = 2131165356;

	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165413;

	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165414;

	public static final int item_touch_helper_swipe_escape_velocity = 2131165415;

	/**
	 * All values are distinct, so each can be its own case label in one switch.
	 */
	public static final int notification_action_icon_size = 2131165475;

	public static final int notification_action_text_size = 2131165476;

	public static final int notification_big_circle_margin = 2131165477;

	public static final int notification_content_margin_start = 2131165478;

	public static final int notification_large_icon_height = 2131165479;

	public static final int notification_large_icon_width = 2131165480;

	public static final int notification_main_column_padding_top = 2131165481;

	public static final int notification_media_narrow_margin = 2131165482;

	public static final int notification_right_icon_size = 2131165483;

	public static final int notification_right_side_padding_top = 2131165484;

	public static final int notification_small_icon_background_padding = 2131165485;

	public static final int notification_small_icon_size_as_large = 2131165486;

	public static final int notification_subtext_size = 2131165487;

	public static final int notification_top_pad = 2131165488;

	/**
	 * Ends the run that starts at 2131165475, fifteen consecutive values.
	 */
	public static final int notification_top_pad_large_text = 2131165489;
}
