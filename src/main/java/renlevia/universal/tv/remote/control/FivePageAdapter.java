/*
 * Backs a pager with up to five remote fragments, chosen by position. The page count is whatever
 * the caller passes, not the number of cases in getItem.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * pageCount must not exceed 5, because getItem returns null for positions outside 0 to 4.
 */
public class FivePageAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at construction and returned unchanged by getCount.
     */
    int pageCount;

    public FivePageAdapter(FragmentManager fm, int nbOfTabs) {
        super(fm);
        this.pageCount = nbOfTabs;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment object. The pager base class decides when to call this.
        switch (position) {
            case 0:
                return new RemoteControlFragment39();
            case 1:
                return new IrRemoteFragment40();
            case 2:
                return new IrRemoteFragment43();
            case 3:
                return new IrRemoteFragment41();
            case 4:
                return new RemoteControlFragment60();
            default:
                return null;
        }
    }
}
