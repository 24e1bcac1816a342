/*
 * Pager adapter that serves one fragment per tab. The tab count is fixed in the constructor, and
 * getItem builds a new fragment for position 0 or 1.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter2 extends FragmentPagerAdapter {

    int count;

    public RemotePagerAdapter2(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    // Number of tabs
    @Override
    public int getCount() {
        return count;
    }

    // Fragment for the tab at the given position
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment3();
            case 1:
                return new IrRemoteFragment9();
        }
        // Positions other than 0 and 1 return null, so a count of at most 2 is needed for every
        // tab to get a fragment.
        return null;

    }

}
