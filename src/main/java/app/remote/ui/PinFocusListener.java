/*
 * When the PIN field loses focus, calls dismissPairing, which cancels the pairing unless confirmed
 * is set.
 */
package app.remote.ui;

import android.view.View;

class PinFocusListener implements View.OnFocusChangeListener {
    final PairingFragment fragment;

    PinFocusListener(PairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.dismissPairing();
        }
    }
}
