/*
 * Feeds a ViewPager its remote pages: the pager reads the page total from getCount and calls
 * getItem only for positions whose fragment the FragmentManager does not already hold, getting one
 * fixed fragment class per position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Ten-page adapter: getItem(position) creates a fresh fragment for positions 0 to 9.
 */
public class TenPageAdapter extends FragmentPagerAdapter {

    /**
     * Page total set by the caller and returned unchanged by getCount; it is independent of the
     * ten cases in getItem.
     */
    int pageCount;

    // Constructor of the class
    public TenPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new RemoteControlFragment43();

            case 1:
                return new IrRemoteFragment55();

            case 2:

                return new RemoteControlFragment35();

            case 3:

                return new IrRemoteFragment52();

            case 4:

                return new RemoteControlFragment40();
            case 5:

                return new IrRemoteFragment32();
            case 6:
                return new RemoteControlFragment50();
            case 7:
                return new RemoteControlFragment53();
            case 8:
                return new RemoteControlFragment57();
            case 9:
                return new RemoteFragment21();

        }

        // Positions outside 0 to 9 fall through to null.
        return null;
    }
}
