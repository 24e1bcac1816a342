/*
 * Supplies the pages of a ViewPager: position 0 is an IrRemoteFragment4 and position 1 is a
 * RemoteControlFragment6, each created new on request.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter extends FragmentPagerAdapter {

    int pageCount;

    public RemotePagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int pageNo) {
        switch (pageNo){
            case 0 : return new IrRemoteFragment4();
            case 1 : return new RemoteControlFragment6();
        }
        // Any other position returns null, so the page count passed to the constructor must not
        // exceed two.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
