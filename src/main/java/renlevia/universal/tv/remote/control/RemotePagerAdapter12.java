package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter12 extends c.j.a.B {
    int pageCount;
    public RemotePagerAdapter12(c.j.a.o fm, int pageCount) {
        super(fm);

        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Only positions 0 and 1 have fragments; any other position returns null, so pageCount
        // should be at most 2. Each call creates a new instance.
        switch(position) {
            case 0:
                return new IrRemoteFragment62();
            case 1:
                return new RemoteControlFragment82();
            default:
                return null;
        }
    }
}
