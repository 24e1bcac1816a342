package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter11 extends c.j.a.B {
    int pageCount;

    public RemotePagerAdapter11(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * Only positions 0 and 1 produce a fragment and every other position returns null, so
     * pageCount should stay at most 2.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new IrRemoteFragment54();
            case 1:
                return new RemoteControlFragment75();
            default:
                return null;
        }
    }

    @Override
    public int a() {
        return this.pageCount;
    }
}
