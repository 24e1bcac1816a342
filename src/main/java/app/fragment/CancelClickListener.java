/*
 * Handles the pairing dialog's cancel button by hiding the keyboard and reporting cancellation to
 * the listener.
 */
package app.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final PairingFragment owner;

    CancelClickListener(PairingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hideKeyboard();
        // Reports cancellation even if a PIN was already submitted, unlike cancelPairing.
        owner.listener.onPairingCancelled();
    }
}
