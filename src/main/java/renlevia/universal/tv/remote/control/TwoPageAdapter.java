package renlevia.universal.tv.remote.control;

/**
 * pageCount must not exceed 2, because c returns null for every position other than 0 and 1.
 */
public class TwoPageAdapter extends c.j.a.B {
    int pageCount;

    public TwoPageAdapter(c.j.a.o fm, int nbOfTabs) {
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
                return new RemoteControlFragment48();
            case 1:
                return new RemoteControlFragment52();
            default:
                return null;
        }
    }
}
