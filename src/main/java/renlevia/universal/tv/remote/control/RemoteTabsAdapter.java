/*
 * Supplies four tab fragments by position, 0 to 3, creating a new fragment on each getItem call,
 * while getCount returns the count passed to the constructor.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemoteTabsAdapter extends FragmentPagerAdapter {
    int pageCount;
    public RemoteTabsAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0:
                return new RemoteControlFragment72();
            case 1:
                return new IrRemoteFragment57();
            case 2:
                return new RemoteControlFragment80();
            case 3:
                return new RemoteTabPageFragment3();
            // Positions beyond 3 return null, so pageCount must be 4 or less for every page to
            // have a fragment.
            default:
                return null;
        }
    }
}
