/*
 * Exactly one of its two fields is set, chosen by the constructor used. On every edit,
 * onTextChanged passes the whole current text, not just the change, to that screen's filter
 * method.
 */
package renlevia.universal.tv.remote.control;

import android.text.Editable;
import android.text.TextWatcher;

import renlevia.universal.tv.remote.control.wifiremote.Wifi_ListTv;

/**
 * Filters a device list as the user types: the IR brand list of _GoToRemote or the Wi-Fi list of
 * Wifi_ListTv, whichever screen built it.
 */
public class SearchTextWatcher implements TextWatcher {

    final _GoToRemote remote;
    final Wifi_ListTv wifiList;

    public SearchTextWatcher(_GoToRemote remote) {
        this.remote = remote;
        this.wifiList = null;
    }

    public SearchTextWatcher(Wifi_ListTv wifiList) {
        this.remote = null;
        this.wifiList = wifiList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The branch tests only remote, so a watcher built for Wifi_ListTv takes the else branch.
        // Typing "so" after "s" calls the filter twice, first with "s" and then with "so".
        if (remote != null) {
            remote.filterRemotes(s.toString());
        } else {
            wifiList.filterDevices(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
