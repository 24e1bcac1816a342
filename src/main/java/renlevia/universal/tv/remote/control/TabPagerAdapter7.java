/*
 * Pager adapter that supplies up to eleven remote-control fragments by page position. The caller
 * sets the page count, and each page's fragment is created from a fixed switch. Pages the switch
 * does not cover yield null.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter7 extends FragmentPagerAdapter {
    /**
     * Set once from the constructor; values above 11 report pages that getItem cannot build.
     */
    int pageCount;

    public TabPagerAdapter7(FragmentManager manager, int count) {
        super(manager);
        pageCount = count;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new TvRemoteFragment();
            case 1:
                return new IrRemoteFragment35();
            case 2:
                return new RemoteControlFragment41();
            case 3:
                return new RemoteControlFragment44();
            case 4:
                return new RemoteFragment19();
            case 5:
                return new IrRemoteFragment44();
            case 6:
                return new RemoteControlFragment58();
            case 7:
                return new RemoteControlFragment62();
            case 8:
                return new RemoteControlFragment77();
            case 9:
                return new IrRemoteFragment49();
            case 10:
                return new RemoteControlFragment74();
            // Reached for negative positions or any position above 10, for example when pageCount
            // is 12 and position 11 is asked for.
            default:
                return null;
        }
    }
}
