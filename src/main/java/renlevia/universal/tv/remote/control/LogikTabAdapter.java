/*
 * Maps tab positions 0 to 5 to six model pages, creating a new fragment whenever getItem is
 * called. FragmentPagerAdapter keeps the fragments it has created in the FragmentManager, so
 * getItem normally runs once per position. getCount reports whatever page count the caller passed
 * in.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of LogikTV_Models, one page per tab. No file holds the IR codes of these six models, so
 * each page is a remote page with an empty code table.
 */
public class LogikTabAdapter extends FragmentPagerAdapter {
    /**
     * Taken from the constructor as given and never checked; only positions 0 to 5 have a page,
     * and any other position returns null.
     */
    int pageCount;

    public LogikTabAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ModelPageFragmentL1();
            case 1:
                return new ModelPageFragmentL2();
            case 2:
                return new ModelPageFragmentL3();
            case 3:
                return new ModelPageFragmentL4();
            case 4:
                return new ModelPageFragmentL5();
            case 5:
                return new ModelPageFragmentL6();
            // Reached for any position outside 0 to 5, for example when pageCount is larger than
            // six.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
