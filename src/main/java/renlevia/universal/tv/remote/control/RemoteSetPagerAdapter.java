/*
 * Fragment pager adapter whose page count comes from the constructor argument; getItem creates a
 * new fragment for each of positions 0 to 6 from a fixed list, and any other position returns
 * null.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemoteSetPagerAdapter extends FragmentPagerAdapter {
    int pageCount;

    public RemoteSetPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        pageCount = i;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter asks for a position only when its manager holds no fragment for it,
        // so each class here is normally built once per position.
        switch (i) {
            case 0:
                return new IrRemoteFragment65();
            case 1:
                return new RemoteControlFragment87();
            case 2:
                return new IrRemoteFragment69();
            case 3:
                return new IrRemoteFragment74();
            case 4:
                return new IrRemoteFragment();
            case 5:
                return new IrRemoteFragment8();
            case 6:
                return new IrRemoteFragment11();
            default:
                return null;
        }
    }
}
