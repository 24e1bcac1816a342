package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// Pager adapter returning the fragment for each page; the page count is given by the caller.
public class RemotePagerAdapter4 extends FragmentPagerAdapter {

    int count;

    public RemotePagerAdapter4(FragmentManager fm, int pagecount) {
        super(fm);
        this.count = pagecount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 have fragments and any other position returns null, so the page
        // count passed in should not exceed 2.
        switch(position) {
            case 0:
                return new IrRemoteFragment19();
            case 1:
                return new IrRemoteFragment23();

        }

        return null;
    }

    @Override
    public int getCount() {
        return this.count;
    }

}
