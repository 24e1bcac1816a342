package renlevia.universal.tv.remote.control;

public class SecondaryPagerAdapter extends c.j.a.B {

    int pageCount;

    public SecondaryPagerAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    /**
     * Order is the reverse of TabPagerAdapter6: IrRemoteFragment59 first, RemoteControlFragment81
     * second. Other positions give null.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new IrRemoteFragment59();
            case 1:
                return new RemoteControlFragment81();
        }
        return null;
    }
}
