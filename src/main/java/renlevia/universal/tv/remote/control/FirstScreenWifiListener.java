/*
 * Click handler for the first screen's Wi-Fi button: it starts the Wifi_ListTv activity, then logs
 * a select_content event through the screen's analytics field.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import renlevia.universal.tv.remote.control.wifiremote.Wifi_ListTv;

class FirstScreenWifiListener implements View.OnClickListener {
    final _FirstScreen screen;
    
    FirstScreenWifiListener(final _FirstScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void onClick(final View view) {
        screen.startActivity(new Intent(screen, Wifi_ListTv.class));
        // The item_id and content_type values mark this event as coming from the Wi-Fi button.
        final Bundle bundle = new Bundle();
        bundle.putString("item_id", "Wifi_Remote");
        bundle.putString("content_type", "fs_Wifi_button");
        screen.analytics.logEvent("select_content", bundle);
    }
}
