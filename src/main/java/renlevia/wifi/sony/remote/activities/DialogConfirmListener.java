package renlevia.wifi.sony.remote.activities;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final RemoteActivity_Sony activity;

    DialogConfirmListener(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    /**
     * Clears the PIN field, then closes the PIN dialog.
     */
    public void onClick(View view) {
        this.activity.pinEditText.setText("");

        this.activity.authDialog.dismiss();
    }
}
