/*
 * A pager adapter for up to three remote tabs. The page count comes from the constructor, and
 * getItem builds a fresh fragment for each position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemoteTabsFragmentPager extends FragmentPagerAdapter {

    int pageCount;

    public RemoteTabsFragmentPager(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 map to the three tab fragments. Any other position falls through to
        // null, so with a pageCount above 3 the extra pages get null.
        switch (position) {
            case 0:
                return new RemoteTabOneFragment();
            case 1:
                return new RemoteTabTwoFragment();
            case 2:
                return new RemoteTabThreeFragment();
        }
        return null;
    }
}
