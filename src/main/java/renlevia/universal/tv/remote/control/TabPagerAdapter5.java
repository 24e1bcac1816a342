/*
 * Pager adapter whose page count is fixed by the constructor argument. It builds a new
 * RemoteControlFragment45 for page 0, a SecondRemoteFragment for page 1 and an IrRemoteFragment45
 * for page 2.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter5 extends FragmentPagerAdapter {
    int fragmentCount;

    public TabPagerAdapter5(FragmentManager fm, int fragmentCount) {
        super(fm);
        this.fragmentCount = fragmentCount;
    }

    @Override
    public int getCount() {
        return fragmentCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RemoteControlFragment45();
        }
        if (position == 1) {
            return new SecondRemoteFragment();
        }
        // Positions other than 0 to 2 return null; a fragmentCount above 3 leads the pager here
        // for page 3 and up.
        if (position != 2) {
            return null;
        }
        return new IrRemoteFragment45();
    }
}
