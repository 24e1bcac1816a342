/*
 * Supplies fragments to a pager: position 0 is a new IrRemoteFragment62, position 1 a new
 * RemoteControlFragment82, and getCount reports the page count given at construction.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter12 extends FragmentPagerAdapter {
    int pageCount;
    public RemotePagerAdapter12(FragmentManager fm, int pageCount) {
        super(fm);

        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch(position) {
            case 0:
                return new IrRemoteFragment62();
            case 1:
                return new RemoteControlFragment82();
            // Any other position yields null, so pageCount must not exceed 2.
            default:
                return null;
        }
    }
}
