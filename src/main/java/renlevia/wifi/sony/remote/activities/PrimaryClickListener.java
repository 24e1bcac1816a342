/*
 * Click listener that hands each tap to the remote activity's storage permission check.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    PrimaryClickListener(RemoteActivity_Sony myTv) {
        this.activity = myTv;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.checkStoragePermissions();
    }
}
