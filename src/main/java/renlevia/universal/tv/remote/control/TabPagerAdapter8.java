/*
 * Pager adapter that builds a remote fragment for each position, RemoteControlFragment85,
 * RemoteFragment29 and IrRemoteFragment70 for 0 to 2, and reports the page count given to its
 * constructor.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter8 extends FragmentPagerAdapter {

    int pageCount;

    public TabPagerAdapter8(FragmentManager fragmentmanager, int count_pager) {
        super(fragmentmanager);
        pageCount = count_pager;

    }

    // fragment shown on the page at the given index
    @Override
    public Fragment getItem(int index) {
        // A new fragment is built on each call; FragmentPagerAdapter asks for one only when no
        // fragment for that position is already in the manager.
        switch (index) {
            case 0:
                return new RemoteControlFragment85();
            case 1:
                return new RemoteFragment29();
            case 2:
                return new IrRemoteFragment70();
        }
        // Indices outside 0 to 2 return null; the constructor's count decides which indices the
        // pager requests.
        return null;
    }

    // number of pages
    @Override
    public int getCount() {
        return pageCount;
    }

}
