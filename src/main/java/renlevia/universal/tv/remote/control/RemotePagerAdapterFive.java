package renlevia.universal.tv.remote.control;

/**
 * Positions 0 to 4 each create a new fragment on every call. Any other position returns null, so a
 * pageCount above 5 gives null pages.
 */
public class RemotePagerAdapterFive extends c.j.a.B {
    int pageCount;

    public RemotePagerAdapterFive(c.j.a.o fm, int pageCount) {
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
            return new RemoteControlFragment38();
        }
        if (i == 1) {
            return new IrRemoteFragment39();
        }
        if (i == 2) {
            return new PagerRemoteFragmentThree();
        }
        if (i == 3) {
            return new RemoteControlFragment55();
        }
        if (i != 4) {
            return null;
        }
        return new PagerRemoteFragmentFive();
    }
}
