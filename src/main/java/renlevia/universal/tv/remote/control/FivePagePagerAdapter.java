package renlevia.universal.tv.remote.control;

public class FivePagePagerAdapter extends c.j.a.B {

    int pageCount;
    public FivePagePagerAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    /**
     * Maps positions 0 to 4 to new fragments; pageCount is passed in, not derived from these
     * cases.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment32();

            case 1:
                return new RemoteControlFragment36();

            case 2:
                return new RemoteControlFragment42();

            case 3:
                return new ViewFlipperRemoteFragment();

            case 4:
                return new RemoteControlFragment51();


        }
        // Positions outside 0 to 4 get null, which happens when pageCount exceeds 5.
        return null;
    }
}
