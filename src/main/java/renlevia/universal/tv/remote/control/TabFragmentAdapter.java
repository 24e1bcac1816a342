/*
 * Pager adapter that serves three remote fragments by position, with the number of pages set by
 * the caller.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    // integer to count number of tabs
    int count;

    // Constructor to the class
    public TabFragmentAdapter(FragmentManager fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 map to a fragment and any other position returns null, so the
        // count given to the constructor is expected to be at most 3.
        switch (position) {
            case 0:
                return new IrRemoteFragment71();
            case 1:
                return new IrRemoteFragment67();
            case 2:
                return new RemoteControlFragment90();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Get the number of tabs
        return count;
    }
}
