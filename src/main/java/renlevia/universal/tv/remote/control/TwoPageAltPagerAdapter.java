package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

// This is an alternate 2 page swipe adapter
public class TwoPageAltPagerAdapter extends B {
    int pageCount;

    public TwoPageAltPagerAdapter(o fm, int PageCount) {

        super(fm);
        this.pageCount  = PageCount;
    }

    /**
     * Builds a new fragment per call; positions other than 0 and 1 return null, so the count
     * passed in must stay at most 2.
     */
    @Override
    public h_2 c(int position) {
        h_2 hfInstance = null;
        switch (position) {
            case 0:
                hfInstance = new RemoteFragment30();
                break;
            case 1:
                hfInstance = new RemoteFragment3();
                break;
        }
        return hfInstance;
    }

    @Override
    public int a() {
        return pageCount;
    }
}
