/*
 * Backs a pager with two remote fragments chosen by position. The page count comes from the
 * caller, not from the number of cases in getItem.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * pageCount must not exceed 2, because getItem returns null for every position other than 0 and 1.
 */
public class TwoPageAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at construction and returned unchanged by getCount.
     */
    int pageCount;

    public TwoPageAdapter(FragmentManager fm, int nbOfTabs) {
        super(fm);
        this.pageCount = nbOfTabs;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new instance, with positions 0 and 1 mapped to two different
        // fragment classes.
        switch (position) {
            case 0:
                return new RemoteControlFragment48();
            case 1:
                return new RemoteControlFragment52();
            default:
                return null;
        }
    }
}
