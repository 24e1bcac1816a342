/*
 * A pager adapter that reports the page count given at construction and builds a new fragment for
 * each requested position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter10 extends FragmentPagerAdapter
{
    int pageCount;

    public RemotePagerAdapter10(FragmentManager fragmentManager, int pageCount)
    {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    public int getCount()
    {
        return this.pageCount;
    }

    public Fragment getItem(int position)
    {
        // Position 1 gives TabTwoFragment and 0 gives TabOneFragment. Any other position returns
        // null, so with a pageCount above 2 the extra pages get null.
        switch(position)
        {
            case 1:
                return new TabTwoFragment();
            default:
                return position == 0 ? new TabOneFragment():null;
        }
    }
}
