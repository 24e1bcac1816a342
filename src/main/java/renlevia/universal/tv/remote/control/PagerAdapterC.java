/*
 * Fragment pager adapter for four model pages. getItem builds a new fragment per position,
 * ModelPageFragmentC1 through ModelPageFragmentC4 for positions 0 to 3, and returns null for any
 * other position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PagerAdapterC extends FragmentPagerAdapter {


    int pageCount;

    public PagerAdapterC(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ModelPageFragmentC1();
            case 1:
                return new ModelPageFragmentC2();
            case 2:
                return new ModelPageFragmentC3();
            case 3:
                return new ModelPageFragmentC4();
        }
        return null;
    }

    /**
     * The caller's pageCount is reported unchanged, so it alone decides which positions the pager
     * asks getItem for; for example, a count of 4 requests positions 0 to 3.
     */
    @Override
    public int getCount() {
        return pageCount;
    }


}
