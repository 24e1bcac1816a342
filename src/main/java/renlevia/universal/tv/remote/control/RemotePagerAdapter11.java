/*
 * Supplies the pager's fragments: position 0 builds a new IrRemoteFragment54 and position 1 a new
 * RemoteControlFragment75, while the page count comes from the constructor.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter11 extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapter11(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new IrRemoteFragment54();
            case 1:
                return new RemoteControlFragment75();
            // Every position from 2 up returns null, so pageCount must stay at 2 or below.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }
}
