/*
 * Pager adapter with two fixed pages, an IrRemoteFragment13 at position 0 and a
 * RemoteControlFragment14 at position 1, while the page count comes from the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class GoldStarPagerAdapter extends FragmentPagerAdapter {
    int pageCount;
    public GoldStarPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields null, so a pageCount above 2 has the pager ask for
        // a page with no fragment.
        switch (position) {
            case 0:
                return new IrRemoteFragment13();
            case 1:
                return new RemoteControlFragment14();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
