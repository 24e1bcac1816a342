package renlevia.wifi.sony.remote.activities;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    DialogConfirmListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    /**
     * Clears the PIN field before registerDevice is called, then closes the PIN dialog.
     */
    public void onClick(View view) {
        this.activity.pinInput.setText("");

        this.activity.registerDevice();

        this.activity.pinDialog.dismiss();
    }
}
