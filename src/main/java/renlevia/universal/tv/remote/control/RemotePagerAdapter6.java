/*
 * Pager adapter that hands out one of twelve remote fragments by page position and builds a fresh
 * instance on each getItem call, while the page count comes from the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter6 extends FragmentPagerAdapter {
    /**
     * Returned by getCount as given, while the switch below has fragments only for positions 0 to
     * 11.
     */
    int pageCount;

    public RemotePagerAdapter6(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }
    @Override
    public Fragment getItem(int position) {
        //has to be changed according to number of fragments
        switch (position) {
            case 0:
                return new RemoteControlFragment47();

            case 1:
                return new IrRemoteFragment38();

            case 2:
                return new RemoteControlFragment37();

            case 3:
                return new RemoteControlFragment33();

            case 4:
                return new RemoteControlFragment29();

            case 5:
                return new IrRemoteFragment28();


            case 6:
                return new RemoteControlFragment20();

            case 7:
                return new IrRemoteFragment20();

            case 8:
                return new RemoteFragment8();

            case 9:
                return new RemoteButtonFragment();

            case 10:
                return new RemoteFragment4();

            case 11:
                return new ViewFlipperHolder();

            // Positions past 11 get null, not a fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
