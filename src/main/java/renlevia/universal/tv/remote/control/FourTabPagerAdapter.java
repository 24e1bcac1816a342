package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * a() reports the count given to the constructor, and c covers indices 0, 1 and 2.
 */
public class FourTabPagerAdapter extends B
{
    public FourTabPagerAdapter(o fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int a() {
        return pageCount;
    }

    /**
     * A new instance is built per call, and any other index returns null.
     */
    @Override
    public h_2 c(int i)
    {
        switch (i) {
            case 0:{

                return new RemoteControlFragment83();
            }
            case 1:{

                return new RemoteControlFragment91();
            }
            case 2: {

                return new RemoteControlFragment86();
            }
            default:
                return null;
        }
    }
}
