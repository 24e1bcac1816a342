/*
 * Thin adapter: the obfuscated support-library Fragment name the project's pages extend, handed on to the real
 * androidx Fragment. a(inflater, container, state) = onCreateView, X() = onResume, W() = onPause,
 * a(Activity) = onAttach(Activity), l() = getActivity(), r() = getContext(), a(int) = getString(int),
 * a(Intent) = startActivity(Intent).
 */
package c.j.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class h_2 extends Fragment {
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void X() {
    }

    @Override
    public void onResume() {
        super.onResume();
        X();
    }

    public void W() {
    }

    @Override
    public void onPause() {
        super.onPause();
        W();
    }

    public void a(Activity activity) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    public FragmentActivity l() {
        return getActivity();
    }

    public Context r() {
        return getContext();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }
}
