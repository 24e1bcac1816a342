package renlevia.universal.tv.remote.control;

/**
 * pageCount must not exceed 5, because c returns null for positions outside 0 to 4.
 */
public class FivePageAdapter extends c.j.a.B {
    int pageCount;

    public FivePageAdapter(c.j.a.o fm, int nbOfTabs) {
        super(fm);
        this.pageCount = nbOfTabs;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    /**
     * Builds a new fragment on every call; no instance is cached.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment39();
            case 1:
                return new IrRemoteFragment40();
            case 2:
                return new IrRemoteFragment43();
            case 3:
                return new IrRemoteFragment41();
            case 4:
                return new RemoteControlFragment60();
            default:
                return null;
        }
    }
}
