/*
 * Pager adapter whose page count comes from the caller; positions 0 and 1 each build a new
 * fragment of their own type.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapterTwo extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapterTwo(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new RemoteFragment23();
        }
        if (i == 1) {
            return new RemoteControlFragment69();
        }
        // Any index past 1 gives null, so pageCount must stay at 2 or less for every page to get a
        // fragment.
        return null;
    }
}
