/*
 * Fragment pager adapter that serves two remote fragments by position, with the page count fixed
 * by the caller at construction.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SecondaryPagerAdapter extends FragmentPagerAdapter {

    int pageCount;

    public SecondaryPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; only positions 0 and 1 produce a page.
        switch (position) {
            case 0:
                return new IrRemoteFragment59();
            case 1:
                return new RemoteControlFragment81();
        }
        // Any other position returns null, which a page count above two would reach.
        return null;
    }
}
