/*
 * Maps pager positions to newly created page fragments, one class for each position from 0 to 5.
 * The page count comes from the caller and is reported unchanged.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of RCATV_Models, one page per tab. No file holds the IR codes of these six models, so
 * each page is a remote page with an empty code table.
 */
public class RCATVPagerAdapter extends FragmentPagerAdapter {
    /**
     * Set by the creator and returned as is by getCount. getItem has pages only for positions 0 to
     * 5 and returns null for any other position.
     */
    int pageCount;

    public RCATVPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter calls getItem only when the
        // FragmentManager does not yet hold a fragment for that position.
        switch (position) {
            case 0:
                return new ModelPageFragmentR1();
            case 1:
                return new ModelPageFragmentR2();
            case 2:
                return new ModelPageFragmentR3();
            case 3:
                return new ModelPageFragmentR4();
            case 4:
                return new ModelPageFragmentR5();
            case 5:
                return new ModelPageFragmentR6();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
