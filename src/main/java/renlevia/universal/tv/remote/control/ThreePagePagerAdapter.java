package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

// Adapter for a 3 page swipe remote control
public class ThreePagePagerAdapter extends B {
    int pageCount;

    public ThreePagePagerAdapter(o fm, int PageCount) {

        super(fm);
        this.pageCount  = PageCount;
    }

    /**
     * Each call builds a new fragment; positions other than 0 to 2 return null, so the count
     * passed in must not exceed 3.
     */
    @Override
    public h_2 c(int position) {
        h_2 hfInstance = null;
        switch (position) {
            case 0:
                hfInstance = new RemoteControlFragment5();
                break;
            case 1:
                hfInstance = new RemoteControlFragment93();
                break;
            case 2:
                hfInstance = new RemoteControlFragment96();
                break;
        }
        return hfInstance;
    }

    @Override
    public int a() {
        return pageCount;
    }
}
