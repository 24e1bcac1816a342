/*
 * Feeds a ViewPager two remote pages: getCount returns the page total given to the constructor,
 * and getItem maps positions 0 and 1 to their fragment classes.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Two-page adapter whose getItem builds a new fragment on every call.
 */
public class TwoPageAdapter2 extends FragmentPagerAdapter {

    int pageCount;

    // Constructor of the class
    public TwoPageAdapter2(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:

                return new RemoteControlFragment79();

            case 1:
                return new RemoteFragment27();

        }

        // Any other position, including 2 and up, returns null.
        return null;
    }
}
