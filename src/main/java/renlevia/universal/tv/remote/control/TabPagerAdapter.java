package renlevia.universal.tv.remote.control;

/**
 * Pager adapter whose page count is fixed at construction. Only positions 0 and 1 map to
 * fragments.
 */
public class TabPagerAdapter extends c.j.a.B {

    int tabCount;


    public TabPagerAdapter(c.j.a.o fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }


    @Override
    public int a() {
        return tabCount;
    }

    /**
     * Builds a new fragment on every call. Any position other than 0 or 1 returns null.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                UniversalRemoteFragment universalremote = new UniversalRemoteFragment();
                return universalremote;

            case 1:
                IrRemoteFragment72 irRemote = new IrRemoteFragment72();
                return irRemote;

        }

        return null;
    }

}
