package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * The page count comes from the caller, but only positions 0 and 1 produce a fragment.
 */
public class RemotePagerAdapter13 extends B {
    int pageCount;

    public RemotePagerAdapter13(o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    @Override
    public h_2 c(int Position) {
        // A new fragment is created on every call, and positions above 1 return null.
        switch (Position) {
            case 0:
                return new IrRemoteFragment68();
            case 1:
                return new RemoteControlFragment94();
            default:
                return null;
        }
    }
}
