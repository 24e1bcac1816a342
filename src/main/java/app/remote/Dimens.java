package app.remote;

/**
 * These are compile-time constants, so users inline them. Changing a value means rebuilding every
 * user.
 */
public final class Dimens  {
  /**
   * The two values are consecutive: 2131296256 and 2131296257.
   */
  public static final int speech_orb_focused_zoom = 2131296256;
  public static final int speech_orb_max_level_zoom = 2131296257;
  /**
   * Dimens of the text overlay; no code fixes their numbers, so they are the ones the resource
   * build gives.
   */
  public static final int ime_editor_hint_text_size = newuniversal.tv.lcd.remote.control.R.dimen.ime_editor_hint_text_size;
  public static final int ime_editor_text_size = newuniversal.tv.lcd.remote.control.R.dimen.ime_editor_text_size;
  public static final int ime_editor_text_vertical_margin = newuniversal.tv.lcd.remote.control.R.dimen.ime_editor_text_vertical_margin;
}
