/*
 * Fragment pager adapter for model pages. getItem builds a new ModelPageFragmentB1 at position 0
 * and ModelPageFragmentB2 at position 1, and returns null for any other position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PagerAdapterB extends FragmentPagerAdapter {


    int pageCount;

    public PagerAdapterB(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ModelPageFragmentB1();
            case 1:
                return new ModelPageFragmentB2();

        }
        return null;
    }

    /**
     * The caller's pageCount is reported unchanged, so it alone decides which positions the pager
     * asks getItem for.
     */
    @Override
    public int getCount() {
        return pageCount;
    }


}
