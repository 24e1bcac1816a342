package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * Two-page adapter.
 */
public class GoldStarPagerAdapter extends B {
    int pageCount;
    public GoldStarPagerAdapter(o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public h_2 c(int position) {
        // Positions past 1 return null, so pageCount must not exceed 2.
        switch (position) {
            case 0:
                return new IrRemoteFragment13();
            case 1:
                return new RemoteControlFragment14();
            default:
                return null;
        }
    }

    @Override
    public int a() {
        return pageCount;
    }
}
