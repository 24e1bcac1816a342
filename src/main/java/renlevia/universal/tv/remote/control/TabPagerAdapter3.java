/*
 * Supplies the pages of a tabbed pager: the page count comes from the constructor and each index
 * from 0 to 4 maps to a newly built remote fragment.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter3 extends FragmentPagerAdapter {
    int count;

    public TabPagerAdapter3(FragmentManager fm, int num) {
        super(fm);
        this.count = num;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new IrRemoteFragment5();
        }
        if (position == 1) {
            return new IrRemoteFragment10();
        }
        if (position == 2) {
            return new RemoteControlFragment10();
        }
        if (position == 3) {
            return new IrRemoteFragment15();
        }
        // Indexes outside 0 to 4 get null instead of a fragment, so the count passed in should
        // stay at 5 or below.
        if (position != 4) {
            return null;
        }
        return new RemoteControlFragment16();
    }
}
