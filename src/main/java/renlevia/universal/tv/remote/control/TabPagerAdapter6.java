/*
 * Fragment pager adapter mapping position 0 and 1 to two remote fragments, with the count supplied
 * by the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter6 extends FragmentPagerAdapter {

    int pageCount;

    public TabPagerAdapter6(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created per call; positions beyond 1 fall through.
        switch (position) {
            case 0:
                return new RemoteControlFragment65();
            case 1:
                return new IrRemoteFragment51();
        }
        // Returned for positions other than 0 and 1, reachable when the page count exceeds two.
        return null;
    }
}
