/*
 * Cancels pairing when the PIN field loses focus.
 */
package app.fragment;

import android.view.View;

class PinFocusListener implements View.OnFocusChangeListener {
    private final PairingFragment owner;

    PinFocusListener(PairingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        if (!hasFocus) {
            // cancelPairing does not report a cancel once a PIN has been submitted.
            owner.cancelPairing();
        }
    }
}
