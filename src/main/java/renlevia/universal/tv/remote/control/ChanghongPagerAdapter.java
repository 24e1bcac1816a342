package renlevia.universal.tv.remote.control;

public class ChanghongPagerAdapter extends c.j.a.B {
    int pageCount;

    public ChanghongPagerAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Only positions 0 and 1 produce a fragment; any other position returns null.
        switch (position) {
            case 0:
                return new RemoteControlFragment30();

            case 1:
                return new RemoteControlFragment31();

            default:
                return null;
        }
    }

    @Override
    public int a() {
        // Returns the count given at construction, independent of the two fragments c() builds.
        return pageCount;
    }
}
