/*
 * Builds one of three remote fragments for each pager position, while the caller decides how many
 * positions the pager reports.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * getCount() reports the count given to the constructor, and getItem maps 0, 1 and 2 to new instances.
 */
public class ThreeTabPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Only positions 0 to 2 get fragments; any position from 3 upward returns null from getItem.
     */
    public ThreeTabPagerAdapter(FragmentManager fm, int CountOfTabs) {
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
        // FragmentPagerAdapter calls this only when it has no fragment for a position, so each
        // case builds its fragment once per adapter lifetime.
        switch (i) {
            case 0:{

                return new RemoteControlFragment71();
            }
            case 1:{

                return new IrRemoteFragment56();
            }
            case 2:{

                return new IrRemoteFragment60();
            }
            default:
                return null;
        }
    }
}
