/*
 * Supplies fragments to a pager. The page count is fixed by the constructor, and getItem builds a
 * new fragment for position 0 or 1.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ModelsPagerAdapter extends FragmentPagerAdapter {

    int pageCount;
    public ModelsPagerAdapter(FragmentManager fm, int PageCount) {
        super(fm);
        pageCount = PageCount;
    }
    @Override
    public int getCount() { return pageCount; }
    @Override
    public Fragment getItem(int number) {
        // Positions 0 and 1 each get a fresh fragment instance; any other position returns null.
        switch (number) {
            case 0:
                return new RemoteControlFragment();
            case 1:
                return new IrRemoteFragment6();}
        return null;
    }
}
