/*
 * Supplies the pager's pages. The count comes from the constructor, and getItem builds a new
 * fragment of a fixed type for positions 0, 1 and 2.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter8 extends FragmentPagerAdapter
{
    int pageCount;
    public RemotePagerAdapter8(FragmentManager fm, int pages) {
        super(fm);
        this.pageCount = pages;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new RemoteControlFragment73();
            case 1:
                return new RemoteFragment26();
            case 2:
                return new IrRemoteFragment58();
        }
        // Every other position returns null, including any position allowed when pageCount is
        // above three.
        return null;
    }

}
