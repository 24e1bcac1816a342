/*
 * Supplies the Aiwa pager. getCount returns the tab count given to the constructor. getItem builds
 * UniversalRemoteFragment at 0 and IrRemoteFragment72 at 1.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    int tabCount;


    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }


    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new UniversalRemoteFragment();

            case 1:
                return new IrRemoteFragment72();

        }

        // Reached for any position other than 0 or 1, e.g. a third tab.
        return null;
    }

}
