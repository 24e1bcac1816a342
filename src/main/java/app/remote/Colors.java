/*
 * Re-exports two colour resource ids of the text overlay under app.remote, each copied from the
 * generated R class.
 */
package app.remote;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Colour ids of the text overlay, as the resource build gives them.
 */
public final class Colors {
  public static final int ime_editor_hint_text_color = R.color.ime_editor_hint_text_color;
  public static final int ime_editor_hint_text_color_unfocused = R.color.ime_editor_hint_text_color_unfocused;
}
