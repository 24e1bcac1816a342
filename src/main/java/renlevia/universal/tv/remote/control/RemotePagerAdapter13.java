/*
 * Pager adapter that reports a page count fixed at construction and creates a new fragment for
 * each of the first two positions.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class RemotePagerAdapter13 extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapter13(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int Position) {
        switch (Position) {
            case 0:
                return new IrRemoteFragment68();
            case 1:
                return new RemoteControlFragment94();
            // Only positions 0 and 1 produce a fragment; every other position returns null,
            // whatever pageCount says.
            default:
                return null;
        }
    }
}
