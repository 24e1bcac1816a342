package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    /**
     * Returned as-is by getCount() and never checked against the cases handled below.
     */
    int pageCount;

    public TabPagerAdapter2(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * Creates a new fragment for positions 0 to 4 on each call and returns null otherwise, so
     * pageCount must stay at most 5.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                RemoteControlFragment92 fragment = new RemoteControlFragment92();
                return fragment;
            case 1:
                IrRemoteFragment66 fragment1 = new IrRemoteFragment66();
                return fragment1;
            case 2:
                RemoteControlFragment89 fragment2 = new RemoteControlFragment89();
                return fragment2;
            case 3:
                RemoteFragment28 fragment3 = new RemoteFragment28();
                return fragment3;
            case 4:
                IrRemoteFragment76 fragment4 = new IrRemoteFragment76();
                return fragment4;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
