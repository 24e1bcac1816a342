/*
 * Fragment pager adapter whose page count is set by the constructor argument; getItem builds a
 * fresh fragment for each of positions 0 to 4 from a fixed list, and any other position yields
 * null.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter3 extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapter3(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        pageCount = i;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already held
        // by the manager.
        switch (i) {
            case 0:
                return new RemoteFragment();
            case 1:
                return new IrRemoteFragment73();
            case 2:
                return new RemoteFragment9();
            case 3:
                return new IrRemoteFragment7();
            case 4:
                return new RemoteControlFragment7();
            default:
                return null;
        }
    }
}
