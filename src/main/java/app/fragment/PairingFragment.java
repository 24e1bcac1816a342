package app.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.R;

/**
 * A dialog that collects a pairing PIN and reports either the entered PIN or a cancellation to its
 * host activity.
 */
public class PairingFragment extends DialogFragment {

    /**
     * The host activity must implement this, or onAttach throws.
     */
    public static interface PairingListener {
        void onPinEntered(String pin);
        void onPairingCancelled();
    }

    PairingListener listener;
    EditText pinField;
    Button okButton;
    /**
     * True from an OK click until the next onResume; while it is true, cancelPairing hides the
     * keyboard without reporting a cancel.
     */
    boolean pinSubmitted;

    private View rootView;
    private Button cancelButton;

    /**
     * Runs on pause and whenever the PIN field loses focus, so leaving the dialog in either way
     * counts as a cancel until a PIN is submitted.
     */
    final void cancelPairing() {
        if (!pinSubmitted) {    /* Don't cancel if we are trying to pair */
            listener.onPairingCancelled();
        }

        hideKeyboard();
    }

    /**
     * Uses pinField's window token, so it only works after onCreateView has run.
     */
    final void hideKeyboard() {
        InputMethodManager imm =
            (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm =
            (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        pinField.requestFocus();
        // Moves the cursor to the end of any existing text before the soft keyboard opens.
        pinField.setSelection(pinField.getText().length());
        imm.showSoftInput(pinField, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof PairingListener) {
            listener = (PairingListener)activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPairingListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pairing, container, false);

        pinField = (EditText)rootView.findViewById(R.id.pairing_pin);
        pinField.setOnFocusChangeListener(new PinFocusListener(this));

        cancelButton = (Button)rootView.findViewById(R.id.pairing_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        okButton = (Button)rootView.findViewById(R.id.pairing_ok);
        okButton.setOnClickListener(new OkClickListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause while the PIN is still unsent counts as cancelling the pairing.
        cancelPairing();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts a fresh attempt: the flag is cleared, the field is emptied, and the
        // field and OK button are enabled again.
        pinSubmitted = false;
        pinField.setText("");
        pinField.setEnabled(true);
        okButton.setEnabled(true);
        showKeyboard();
    }
}
