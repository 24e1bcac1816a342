package app.remote.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.remote.Ids;
import app.remote.Layouts;

public class PairingFragment extends androidx.fragment.app.DialogFragment {
    /**
     * The host activity, set in onAttach(Activity). It must implement PairingListener.
     */
    PairingListener listener;

    private View rootView;
    EditText pinField;
    private Button cancelButton;
    Button okButton;

    /**
     * True once a PIN is submitted. It stops dismissPairing from cancelling, and it is cleared
     * again in X.
     */
    boolean confirmed;

    /**
     * Hide keyboard and call cancel on listener if not already confirmed
     */
    final void dismissPairing() {
        if (!confirmed) {
            listener.cancel();
        }
        hideKeyboard();
    }

    /**
     * Needs pinField, so it is only usable after the view has been created.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
    }

    /**
     * After a submitted PIN the field is emptied and enabled again, so a PIN the TV refuses can be
     * entered anew. confirmed stays set until X, so the focus loss this causes does not cancel.
     */
    public void resetPairing() {
        pinField.setText("");
        pinField.setEnabled(true);
        okButton.setEnabled(true);
    }

    /**
     * Show keyboard and set focus to pin field
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        pinField.requestFocus();
        // Moves the caret to the end so typing appends to any existing text.
        pinField.setSelection(pinField.getText().length());
        imm.showSoftInput(pinField, 0);
    }

    @Override
    public void onPause() {
        super.onPause();

        // When W runs, pairing is cancelled unless the PIN was already submitted.
        dismissPairing();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each X starts pairing over: the flag is cleared and the field emptied before the
        // keyboard is shown.
        confirmed = false;
        pinField.setText("");
        showKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.fragment_pairing_android, container, false);
        pinField = (EditText) rootView.findViewById(Ids.pairing_pin);
        pinField.setOnFocusChangeListener(new PinFocusListener(this));

        cancelButton = (Button) rootView.findViewById(Ids.pairing_cancel);
        cancelButton.setOnClickListener(new CancelPairingListener(this));

        okButton = (Button) rootView.findViewById(Ids.pairing_ok);
        okButton.setOnClickListener(new ConfirmPairingListener(this));

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at once if the host activity cannot receive the PIN and cancel callbacks.
        if (!(activity instanceof PairingListener)) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnPairingListener");
        }
        listener = (PairingListener) activity;
    }

    /**
     * Interface to communicate with the activity
     */
    public interface PairingListener {
        void submitPin(String pinText);

        void cancel();
    }
}
