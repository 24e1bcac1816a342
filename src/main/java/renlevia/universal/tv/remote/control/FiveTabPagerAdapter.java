/*
 * Builds one of five remote fragments for each pager position, while the caller decides how many
 * positions the pager reports.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * getCount() reports the count given to the constructor, and getItem maps 0 to 4 to new instances.
 */
public class FiveTabPagerAdapter extends FragmentPagerAdapter
{
    /**
     * getItem returns a fragment only for positions 0 to 4 and returns null for any other
     * position.
     */
    public FiveTabPagerAdapter(FragmentManager fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment for that position, so position 2 yields a RemoteFragment25 once per
        // adapter lifetime.
        switch (i) {
            case 0:{

                return new RemoteControlFragment66();
            }
            case 1:{

                return new RemoteControlFragment70();
            }
            case 2:
                return new RemoteFragment25();
            case 3:
                return new RemoteControlFragment78();
            case 4:
                return new IrRemoteFragment63();
            default:
                return null;
        }
    }
}
