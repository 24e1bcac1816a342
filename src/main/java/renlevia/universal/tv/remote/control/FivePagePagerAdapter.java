/*
 * Supplies a ViewPager with remote-control fragments. Positions 0 to 4 each map to a newly built
 * fragment, and the page count is whatever the caller passes in.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FivePagePagerAdapter extends FragmentPagerAdapter {

    int pageCount;
    public FivePagePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment32();

            case 1:
                return new RemoteControlFragment36();

            case 2:
                return new RemoteControlFragment42();

            case 3:
                return new ViewFlipperRemoteFragment();

            case 4:
                return new RemoteControlFragment51();


        }
        // pageCount must not exceed 5, because any position outside 0 to 4 falls through to null.
        return null;
    }
}
