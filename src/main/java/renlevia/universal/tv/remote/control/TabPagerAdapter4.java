/*
 * Fragment pager adapter whose page count comes from the caller. Positions 0 through 6 each map to
 * a newly built remote fragment.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter4 extends FragmentPagerAdapter
{
    /**
     * Set at construction and returned as is by getCount. getItem has fragments only for positions
     * 0 to 6.
     */
    int pageCount;
    
    public TabPagerAdapter4(final FragmentManager fragmentManager, final int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }
    
    @Override
    public int getCount() {
        return this.pageCount;
    }
    
    @Override
    public Fragment getItem(final int n) {
        // Each call builds a new fragment instance. Any position outside 0–6, such as 7 when
        // pageCount is 8, falls to the default branch and yields null.
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return new RemoteControlFragment11();
            }
            case 1: {
                return new IrRemoteFragment17();
            }
            case 2: {
                return new RemoteFragment11();
            }
            case 3: {
                return new RemoteControlFragment24();
            }
            case 4: {
                return new RemoteControlFragment28();
            }
            case 5: {
                return new RemoteFragment18();
            }
            case 6: {
                return new RemoteFragment5();
            }
        }
    }
}
