/*
 * Mirrors six layout resource ids of the remote screens as public constants of app.remote, each
 * copied from the generated R class.
 */
package app.remote;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Layout ids of the Android-TV-style remote. No code fixes their numbers, so they are the ones the
 * resource build gives.
 */
public final class Layouts {
  public static final int wifi_tv_android = R.layout.wifi_tv_android;
  public static final int ime_intercept_android = R.layout.ime_intercept_android;
  public static final int fragment_pairing_android = R.layout.fragment_pairing_android;
  public static final int connection_fragment_android = R.layout.connection_fragment_android;
  public static final int list_item_hub_android = R.layout.list_item_hub_android;
  /**
   * DeviceListFragment inflates this screen in onCreateView and uses list_item_hub_android for
   * each row of its adapter.
   */
  public static final int fragment_device_list_android = R.layout.fragment_device_list_android;
}
