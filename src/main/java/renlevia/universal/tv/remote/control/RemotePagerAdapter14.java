/*
 * Supplies pager pages: the page count comes from the constructor, position 0 gets a new
 * RemoteControlFragment2, and position 1 a new RemoteControlFragment4. getItem returns null for
 * any other position, and FragmentPagerAdapter calls it when a page is first needed.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter14 extends FragmentPagerAdapter {
    int pageCount;

    public RemotePagerAdapter14(FragmentManager fm, int pageCount){
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new RemoteControlFragment2();
            case 1:
                return  new RemoteControlFragment4();
        }
        return null;
    }
}
