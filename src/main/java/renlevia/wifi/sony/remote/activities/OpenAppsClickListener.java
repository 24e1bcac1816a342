/*
 * Click listener that opens the AppsListSony screen, with the remote activity as the launching
 * context.
 */
package renlevia.wifi.sony.remote.activities;

import android.content.Intent;
import android.view.View;

class OpenAppsClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    OpenAppsClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AppsListSony.class));
    }
}
