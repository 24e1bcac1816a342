/*
 * Gives a fragment pager the page count passed at construction and a new fragment per position:
 * position 0 yields IrRemoteFragment75, position 1 IrRemoteFragment2, and any other position null,
 * so that count may not exceed 2.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter9 extends FragmentPagerAdapter {

    int count;

    public TabPagerAdapter9(FragmentManager fm, int count) {
        super(fm);
        this.count = count;

    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return new IrRemoteFragment75();
            }
            case 1: {
                return new IrRemoteFragment2();
            }
            default:
                return null;

        }

    }
}
