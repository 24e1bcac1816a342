package renlevia.universal.tv.remote.control;

public class TabPagerAdapter9 extends c.j.a.B {

    int count;

    public TabPagerAdapter9(c.j.a.o fm, int count) {
        super(fm);
        this.count = count;

    }

    @Override
    public int a() {
        return this.count;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // The page count is stored as given, but only positions 0 and 1 create fragments; any
        // other position yields null.
        switch (position) {
            case 0: {
                IrRemoteFragment75 tab1 = new IrRemoteFragment75();
                return tab1;
            }
            case 1: {
                IrRemoteFragment2 tab2 = new IrRemoteFragment2();
                return tab2;
            }
            default:
                return null;

        }

    }
}
