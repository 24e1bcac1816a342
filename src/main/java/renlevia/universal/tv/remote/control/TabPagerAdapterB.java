/*
 * Supplies fragments for a two-page ViewPager. getCount reports the count the caller passed, and
 * getItem builds the page for each position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Page count comes from the caller; pages are built on demand in getItem().
 */
public class TabPagerAdapterB extends FragmentPagerAdapter {
    int pageCount;

    public TabPagerAdapterB(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, which is the caller's tab count.
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 have a case; for example, position 2 reaches the final return and
        // yields null, so callers pass a count of at most 2.
        switch (position) {
            case 0:
                return new RemoteFragment6();
            case 1:
                return new IrRemoteFragment12();
        }
        return null;
    }
}
