package renlevia.universal.tv.remote.control;

public class RemoteTabsFragmentPager extends c.j.a.B {

    int pageCount;

    public RemoteTabsFragmentPager(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    /**
     * Only positions 0 to 2 map to a fragment and any other position gets null, so pageCount is
     * expected to be at most 3.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new RemoteTabOneFragment();
            case 1:
                return new RemoteTabTwoFragment();
            case 2:
                return new RemoteTabThreeFragment();
        }
        return null;
    }
}
