package renlevia.universal.tv.remote.control;

/**
 * Page count comes from the caller; pages are built on demand in c().
 */
public class TabPagerAdapterA extends c.j.a.B {
    int pageCount;

    public TabPagerAdapterA(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Only positions 0 and 1 have a page; any other position gets null, so pageCount has to
        // stay at 2 or less.
        switch (position) {
            case 0:
                return new RemoteControlFragment8();
            case 1:
                return new RemoteControlFragment13();
        }
        return null;
    }
}
