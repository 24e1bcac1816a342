package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

/**
 * getCount() reports the count given to the constructor, and getItem builds a new instance for index 0 or 1.
 */
public class TwoTabPagerAdapter extends FragmentPagerAdapter
{
    public TwoTabPagerAdapter(FragmentManager fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Any other index, negative ones included, returns null.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:{

            return new IrRemoteFragment61();
            }
            case 1:{

            return new RemoteControlFragment76();
            }
            default:
                return null;
        }
    }
}
