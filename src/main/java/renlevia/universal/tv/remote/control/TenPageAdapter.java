package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Ten-page adapter: getItem(position) creates a fresh fragment for positions 0 to 9.
 */
public class TenPageAdapter extends FragmentPagerAdapter {

    int pageCount;

    // Constructor of the class
    public TenPageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * Returns the constructor's pageCount without checking it against the ten cases below.
     */
    @Override
    public int getCount() {
        return this.pageCount;
    }

    /**
     * Any position outside 0 to 9 falls through to null, so pageCount should stay at 10 or below.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                RemoteControlFragment43 tab1 = new RemoteControlFragment43();
                return tab1;

            case 1:
                IrRemoteFragment55 tab2 = new IrRemoteFragment55();
                return tab2;

            case 2:

                RemoteControlFragment35 tab3 = new RemoteControlFragment35();
                return tab3;

            case 3:

                IrRemoteFragment52 tab4 = new IrRemoteFragment52();
                return tab4;

            case 4:

                RemoteControlFragment40 tab5 = new RemoteControlFragment40();
                return tab5;
            case 5:

                IrRemoteFragment32 tab6 = new IrRemoteFragment32();
                return tab6;
            case 6:
                RemoteControlFragment50 tab7 = new RemoteControlFragment50();
                return tab7;
            case 7:
                RemoteControlFragment53 tab8 = new RemoteControlFragment53();
                return tab8;
            case 8:
                RemoteControlFragment57 tab9 = new RemoteControlFragment57();
                return tab9;
            case 9:
                RemoteFragment21 tab10 = new RemoteFragment21();
                return tab10;

        }

        return null;
    }
}
