/*
 * Handles the pairing OK button by locking the PIN input and passing the typed PIN to the
 * listener.
 */
package app.fragment;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    private final PairingFragment owner;

    OkClickListener(PairingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Set first so that any cancelPairing that runs after this, for example from a focus
        // change, does not report a cancel.
        owner.pinSubmitted = true;
        owner.hideKeyboard();
        owner.okButton.setEnabled(false);
        owner.pinField.setEnabled(false);
        owner.listener.onPinEntered(owner.pinField.getText().toString());
    }
}
