/*
 * Handles the pairing dialog's cancel button: it hides the soft keyboard, then reports the cancel
 * to the host's pairing listener.
 */
package app.remote.ui;

import android.view.View;

class CancelPairingListener implements View.OnClickListener {
    final PairingFragment fragment;

    CancelPairingListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        fragment.listener.cancel();
    }
}
