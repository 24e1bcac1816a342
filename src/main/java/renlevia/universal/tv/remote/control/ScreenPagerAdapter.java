package renlevia.universal.tv.remote.control;

/**
 * pageCount should be at most 3, since only indices 0 to 2 produce a fragment.
 */
public class ScreenPagerAdapter extends c.j.a.B {
    int pageCount;

    public ScreenPagerAdapter(c.j.a.o fm, int count) {
        super(fm);
        pageCount = count;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    /**
     * Builds a new fragment instance on every call rather than reusing one.
     */
    @Override
    public c.j.a.h_2 c(int index) {
        switch(index) {
            case 0: {
                return new IrRemoteFragment64();
            }
            case 1: {
                return new RemoteControlFragment84();
            }
            case 2: {
                return new RemoteControlFragment88();
            }
        }

        // Any index outside 0 to 2 yields null.
        return null;
    }
}
