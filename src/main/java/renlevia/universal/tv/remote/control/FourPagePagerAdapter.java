/*
 * Maps ViewPager positions 0 to 3 to four remote fragments, while the page count it reports comes
 * straight from the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

// Adapter for a 4 page swipe remote control
public class FourPagePagerAdapter extends FragmentPagerAdapter {
    /**
     * Returned by getCount; if it exceeds 4, positions 4 and up reach getItem with no case.
     */
    int pageCount;

    public FourPagePagerAdapter(FragmentManager fm, int PageCount) {

        super(fm);
        this.pageCount  = PageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each matched position gets a new fragment, for example 2 gives IrRemoteFragment14;
        // unmatched positions return null.
        Fragment hfInstance = null;
        switch (position) {
            case 0:
                hfInstance = new IrRemoteFragment3();
                break;
            case 1:
                hfInstance = new RemoteControlFragment9();
                break;
            case 2:
                hfInstance = new IrRemoteFragment14();
                break;
            case 3:
                hfInstance = new RemoteFragment10();
                break;
        }
        return hfInstance;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
