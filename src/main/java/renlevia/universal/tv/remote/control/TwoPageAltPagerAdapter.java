/*
 * Supplies two remote fragments to a swipe pager by position, with the page count set by the
 * caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

// This is an alternate 2 page swipe adapter
public class TwoPageAltPagerAdapter extends FragmentPagerAdapter {
    int pageCount;

    public TwoPageAltPagerAdapter(FragmentManager fm, int PageCount) {

        super(fm);
        this.pageCount  = PageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment hfInstance = null;
        // Position 0 builds RemoteFragment30 and 1 builds RemoteFragment3; other positions fall
        // through to null.
        switch (position) {
            case 0:
                hfInstance = new RemoteFragment30();
                break;
            case 1:
                hfInstance = new RemoteFragment3();
                break;
        }
        return hfInstance;
    }

    @Override
    public int getCount() {
        // Unrelated to the switch; the caller's count is returned as is.
        return pageCount;
    }
}
