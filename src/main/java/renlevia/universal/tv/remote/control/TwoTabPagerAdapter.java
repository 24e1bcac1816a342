package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * a() reports the count given to the constructor, and c builds a new instance for index 0 or 1.
 */
public class TwoTabPagerAdapter extends B
{
    public TwoTabPagerAdapter(o fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int a() {
        return pageCount;
    }

    /**
     * Any other index, negative ones included, returns null.
     */
    @Override
    public h_2 c(int i) {
        switch (i) {
            case 0:{

            return new IrRemoteFragment61();
            }
            case 1:{

            return new RemoteControlFragment76();
            }
            default:
                return null;
        }
    }
}
