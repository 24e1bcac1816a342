/*
 * Pager adapter that creates a new fragment for each of seven fixed positions, with the page count
 * set by the constructor and reported unchanged to the pager.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SevenPageAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this value as is, so the pager requests getItem for positions 0 to
     * pageCount minus one.
     */
    int pageCount;
    public SevenPageAdapter(FragmentManager fm, int pageCount) {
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
        // Each call builds a fresh instance; the pager itself decides when to call again for a
        // position.
        switch (position){
            case 0:
            return new RemoteControlFragment68();
            case 1:
            return new IrRemoteFragment46();
            case 2:
            return new RemoteControlFragment64();
            case 3:
            return new IrRemoteFragment42();
            case 4:
            return new IrRemoteFragment37();
            case 5:
            return new RemoteControlFragment46();
            case 6:
            return new RemoteControlFragment54();
        }
        // Positions outside 0 to 6 fall through to here; a pageCount of 8, for example, would make
        // position 7 return null.
        return null;
    }
}
