package renlevia.universal.tv.remote.control;

public class RemoteSetPagerAdapter extends c.j.a.B {
    int pageCount;

    public RemoteSetPagerAdapter(c.j.a.o fragmentManager, int i) {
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
     * Builds a new fragment on every call; positions 0 to 6 are mapped in order, and any other
     * position returns null.
     */
    @Override
    public c.j.a.h_2 c(int i) {
        switch (i) {
            case 0:
                return new IrRemoteFragment65();
            case 1:
                return new RemoteControlFragment87();
            case 2:
                return new IrRemoteFragment69();
            case 3:
                return new IrRemoteFragment74();
            case 4:
                return new IrRemoteFragment();
            case 5:
                return new IrRemoteFragment8();
            case 6:
                return new IrRemoteFragment11();
            default:
                return null;
        }
    }
}
