/* Thin adapter: the obfuscated support-library DialogFragment name, used by the project as a plain fragment. */
package c.j.a;

public class d_2 extends h_2 {
    /** DialogFragment.dismiss(): the fragment is shown in place, so it is removed from its manager. */
    public void dismiss() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
