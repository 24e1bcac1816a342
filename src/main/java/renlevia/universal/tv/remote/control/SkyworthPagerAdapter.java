/*
 * Supplies a view pager with a newly created fragment per tab: position 0 gets a FirstTabFragment,
 * position 1 a SecondTabFragment, and the page count is fixed when the adapter is constructed.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SkyworthPagerAdapter extends FragmentPagerAdapter{
    int tabCount;

    public SkyworthPagerAdapter(FragmentManager fm, int tabCount) {
        super( fm);
        this.tabCount= tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position){
            case 0:
                FirstTabFragment firstTabFragment=new FirstTabFragment();
                return  firstTabFragment;
            case 1:
                SecondTabFragment secondTabFragment=new SecondTabFragment();
                return  secondTabFragment;
            // Only positions 0 and 1 have fragments; any other position yields null, so the tab
            // count given to the constructor has to stay at two or less.
            default:
                return null;

        }
    }
}
