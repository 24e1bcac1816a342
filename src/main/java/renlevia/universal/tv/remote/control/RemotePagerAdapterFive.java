/*
 * Supplies a fragment pager with up to five remote fragments, chosen by position, while the caller
 * fixes the page count.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapterFive extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapterFive(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0 to 4 each map to their own fragment type and any other index yields null.
        // For example, a pageCount of 6 would leave index 5 with null, so the count passed in must
        // stay at 5 or below.
        if (i == 0) {
            return new RemoteControlFragment38();
        }
        if (i == 1) {
            return new IrRemoteFragment39();
        }
        if (i == 2) {
            return new PagerRemoteFragmentThree();
        }
        if (i == 3) {
            return new RemoteControlFragment55();
        }
        if (i != 4) {
            return null;
        }
        return new PagerRemoteFragmentFive();
    }
}
