package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * a() reports the count given to the constructor, and c maps 0, 1 and 2 to new instances.
 */
public class ThreeTabPagerAdapter extends B
{
    public ThreeTabPagerAdapter(o fm, int CountOfTabs) {
        super(fm);
        this.pageCount =CountOfTabs;
    }

    int pageCount;


    @Override
    public int a() {
        return pageCount;
    }

    /**
     * Each call builds a new object, and any other index returns null.
     */
    @Override
    public h_2 c(int i) {
        switch (i) {
            case 0:{

                return new RemoteControlFragment71();
            }
            case 1:{

                return new IrRemoteFragment56();
            }
            case 2:{

                return new IrRemoteFragment60();
            }
            default:
                return null;
        }
    }
}
