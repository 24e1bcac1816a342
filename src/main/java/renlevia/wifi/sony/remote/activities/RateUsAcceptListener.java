/*
 * Click handler that starts client registration through registerClient, stores 4 under
 * sony_rate_us_id in the private sony_rate_us preferences, then closes authDialog.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateUsAcceptListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    RateUsAcceptListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.registerClient();
        SharedPreferences preferences = this.activity.getSharedPreferences("sony_rate_us", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sony_rate_us_id", 4);
        // apply() writes to disk asynchronously, so the dialog closes without waiting for the
        // write.
        editor.apply();

        this.activity.authDialog.dismiss();
    }
}
