/*
 * Supplies the tab pages for a pager, creating a new fragment of a fixed class for each of
 * positions 0 through 4. The caller sets the number of pages at construction.
 */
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

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment92();
            case 1:
                return new IrRemoteFragment66();
            case 2:
                return new RemoteControlFragment89();
            case 3:
                return new RemoteFragment28();
            case 4:
                return new IrRemoteFragment76();
            // Any other position, such as the sixth page when pageCount is 6, gets null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
