/*
 * Thin adapter: the obfuscated support-library FragmentManager name, wrapping the real androidx FragmentManager.
 * a() = beginTransaction(), a(id) = findFragmentById(id).
 */
package c.j.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class o {
    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a() {
        return manager.beginTransaction();
    }

    public Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
