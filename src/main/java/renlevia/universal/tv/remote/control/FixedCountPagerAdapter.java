/*
 * Pager adapter whose page count is fixed by the constructor argument. It builds a new
 * RemoteControlFragment61 for page 0 and a new IrRemoteFragment47 for page 1.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FixedCountPagerAdapter extends FragmentPagerAdapter {
    int fragmentCount;

    public FixedCountPagerAdapter(FragmentManager fm, int fragmentCount) {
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
            return new RemoteControlFragment61();
        }
        // Positions other than 0 and 1 return null; a fragmentCount above 2 leads the pager here
        // for pages 2 and up.
        if (position != 1) {
            return null;
        }
        return new IrRemoteFragment47();
    }
}
