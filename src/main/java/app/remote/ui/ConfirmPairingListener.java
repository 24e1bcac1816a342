/*
 * Handles the OK button: it locks the PIN field and button, then submits the entered PIN text to
 * the host's pairing listener.
 */
package app.remote.ui;

import android.view.View;

class ConfirmPairingListener implements View.OnClickListener {
    final PairingFragment fragment;

    ConfirmPairingListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This must be set before the PIN field is disabled, because the resulting focus loss runs
        // dismissPairing, which cancels unless confirmed is true.
        fragment.confirmed = true;
        fragment.hideKeyboard();
        fragment.okButton.setEnabled(false);
        fragment.pinField.setEnabled(false);
        fragment.listener.submitPin(fragment.pinField.getText().toString());
    }
}
