package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter2 extends c.j.a.B {

    int count;

    public RemotePagerAdapter2(c.j.a.o fm, int count) {
        super(fm);
        this.count = count;
    }

    // Number of tabs
    @Override
    public int a() {
        return count;
    }

    // Fragment for the tab at the given position
    @Override
    public c.j.a.h_2 c(int position) {
        // Only positions 0 and 1 have a fragment; any other position returns null, so count must
        // not exceed 2.
        switch (position) {
            case 0:
                return new RemoteControlFragment3();
            case 1:
                return new IrRemoteFragment9();
        }
        return null;

    }

}
