/*
 * Pager adapter that creates a new fragment for each of four fixed positions. The page count the
 * pager sees comes from the constructor, not from the switch.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FourPageAdapter extends FragmentPagerAdapter {
    /**
     * Reported by getCount; the pager asks getItem for positions 0 up to this value minus one.
     */
    int pageCount;
    public FourPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    // Number of pages
    @Override
    public int getCount() {
        return pageCount;
    }

    // Page for the given position
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0: return new IrRemoteFragment26();
            case 1: return new RemoteFragment16();
            case 2: return new IrRemoteFragment31();
            case 3: return new RemoteControlFragment34();
        }
        // Only positions 0 to 3 map to a fragment; any other position, such as 4 when pageCount is
        // 5, returns null.
        return null;
    }
}
