/*
 * Thin adapter: the obfuscated support-library FragmentPagerAdapter name, handed on to the real androidx
 * FragmentPagerAdapter. a() = getCount(), c(position) = getItem(position).
 */
package c.j.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class B extends FragmentPagerAdapter {
    @SuppressWarnings("deprecation")
    public B(o fm) {
        super(fm.manager);
    }

    public abstract int a();

    public abstract h_2 c(int position);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public Fragment getItem(int position) {
        return c(position);
    }
}
