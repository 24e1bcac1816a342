/*
 * Maps pager positions to remote fragments, while the caller sets how many positions the pager
 * reports.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * getCount() reports the count given to the constructor, and getItem covers indices 0, 1 and 2.
 */
public class FourTabPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Positions 0, 1 and 2 get fragments; position 3 or above reaches the default branch and
     * returns null.
     */
    public FourTabPagerAdapter(FragmentManager fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i)
    {
        // FragmentPagerAdapter calls this only for a position it has no fragment for yet, so each
        // case runs once per position.
        switch (i) {
            case 0:{

                return new RemoteControlFragment83();
            }
            case 1:{

                return new RemoteControlFragment91();
            }
            case 2: {

                return new RemoteControlFragment86();
            }
            default:
                return null;
        }
    }
}
