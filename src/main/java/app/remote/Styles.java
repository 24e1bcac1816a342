/*
 * Exposes the remote's dialog style resource id under app.remote, copied from R.
 */
package app.remote;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Style ids of the Android-TV-style remote, as the resource build gives them.
 */
public final class Styles {
  public static final int DialogStyleAndroid = R.style.DialogStyleAndroid;
}
