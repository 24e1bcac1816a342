/*
 * Backs a swipe pager with three remote fragments, one per position, while the page count comes
 * from the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

// Adapter for a 3 page swipe remote control
public class ThreePagePagerAdapter extends FragmentPagerAdapter {
    int pageCount;

    public ThreePagePagerAdapter(FragmentManager fm, int PageCount) {

        super(fm);
        this.pageCount  = PageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment hfInstance = null;
        // Positions 0 to 2 each get a new fragment, for example 1 gives RemoteControlFragment93;
        // any other position returns null.
        switch (position) {
            case 0:
                hfInstance = new RemoteControlFragment5();
                break;
            case 1:
                hfInstance = new RemoteControlFragment93();
                break;
            case 2:
                hfInstance = new RemoteControlFragment96();
                break;
        }
        return hfInstance;
    }

    @Override
    public int getCount() {
        // Reports the constructor value, not the number of cases.
        return pageCount;
    }
}
