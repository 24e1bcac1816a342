package renlevia.universal.tv.remote.control;

/**
 * Serves one new fragment per position for a pager.
 */
public class RemotePagerAdapter3 extends c.j.a.B {
    int pageCount;

    public RemotePagerAdapter3(c.j.a.o fragmentManager, int i) {
        super(fragmentManager);
        pageCount = i;
    }

    /**
     * Returns the count passed in at construction.
     */
    @Override
    public int a() {
        return pageCount;
    }

    /**
     * Builds a new fragment on every call; positions 0 to 4 are mapped, and any other position
     * returns null.
     */
    @Override
    public c.j.a.h_2 c(int i) {
        switch (i) {
            case 0:
                return new RemoteFragment();
            case 1:
                return new IrRemoteFragment73();
            case 2:
                return new RemoteFragment9();
            case 3:
                return new IrRemoteFragment7();
            case 4:
                return new RemoteControlFragment7();
            default:
                return null;
        }
    }
}
