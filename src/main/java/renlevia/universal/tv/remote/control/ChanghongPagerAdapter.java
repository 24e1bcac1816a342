/*
 * Supplies a pager with two remote-control fragments: position 0 gets RemoteControlFragment30 and
 * position 1 gets RemoteControlFragment31. getItem returns null for any other position, so a
 * pageCount above 2 yields positions with no fragment.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ChanghongPagerAdapter extends FragmentPagerAdapter {
    int pageCount;

    public ChanghongPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment30();

            case 1:
                return new RemoteControlFragment31();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Returns the count given at construction, independent of the two fragments getItem() builds.
        return pageCount;
    }
}
