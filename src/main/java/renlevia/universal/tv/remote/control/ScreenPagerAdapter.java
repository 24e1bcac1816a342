/*
 * Pager adapter that builds one of three remote fragments from the page position, using a page
 * count supplied by the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ScreenPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count is given at construction and is not checked against the three positions that
     * getItem handles.
     */
    int pageCount;

    public ScreenPagerAdapter(FragmentManager fm, int count) {
        super(fm);
        pageCount = count;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int index) {
        switch(index) {
            case 0: {
                return new IrRemoteFragment64();
            }
            case 1: {
                return new RemoteControlFragment84();
            }
            case 2: {
                return new RemoteControlFragment88();
            }
        }

        // Any index outside 0 to 2 returns null, so a count above 3 would make the pager ask for a
        // page with no fragment.
        return null;
    }
}
