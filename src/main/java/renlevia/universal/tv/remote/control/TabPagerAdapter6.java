package renlevia.universal.tv.remote.control;

public class TabPagerAdapter6 extends c.j.a.B {

    int pageCount;

    public TabPagerAdapter6(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    /**
     * Builds a new fragment on each call. Position 0 is RemoteControlFragment65, 1 is
     * IrRemoteFragment51, any other is null.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment65();
            case 1:
                return new IrRemoteFragment51();
        }
        return null;
    }
}
