package renlevia.universal.tv.remote.control;

/**
 * pageCount comes from the constructor unchecked. Positions other than 0 and 1 return null.
 */
public class RemotePagerAdapterTwo extends c.j.a.B {
    int pageCount;

    public RemotePagerAdapterTwo(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    @Override
    public c.j.a.h_2 c(int i) {
        if (i == 0) {
            return new RemoteFragment23();
        }
        if (i == 1) {
            return new RemoteControlFragment69();
        }
        return null;
    }
}
