/*
 * Fragment pager adapter for three model pages. getItem builds ModelPageFragmentD1, D2 or D3 for
 * positions 0, 1 and 2, and returns null for any other position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PagerAdapterD extends FragmentPagerAdapter {


    int pageCount;

    public PagerAdapterD(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ModelPageFragmentD1();
            case 1:
                return new ModelPageFragmentD2();
            case 2:
                return new ModelPageFragmentD3();
        }
        return null;
    }

    /**
     * The caller's pageCount is reported unchanged, so it alone decides which positions the pager
     * asks getItem for; for example, a count of 3 requests positions 0 to 2.
     */
    @Override
    public int getCount() {
        return pageCount;
    }


}
