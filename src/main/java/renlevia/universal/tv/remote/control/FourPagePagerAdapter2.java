/*
 * Feeds a ViewPager four remote-screen fragments by position, with the page count supplied by the
 * caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FourPagePagerAdapter2 extends FragmentPagerAdapter {

    int pageCount;
    public FourPagePagerAdapter2(FragmentManager fm, int pageCount) {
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
                return new FourPageOneFragment();

            case 1:
                return new IrRemoteFragment36();

            case 2:
                return new FlipperScreenA();

            case 3:
                return new RemoteControlFragment49();


        }
        // Any position other than 0 to 3 gets null, so pageCount must stay at 4 or below.
        return null;
    }
}
