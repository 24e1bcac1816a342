package renlevia.universal.tv.remote.control;

public class TabPagerAdapter5 extends c.j.a.B {
    int fragmentCount;

    public TabPagerAdapter5(c.j.a.o fm, int fragmentCount) {
        super(fm);
        this.fragmentCount = fragmentCount;
    }

    @Override
    public int a() {
        return fragmentCount;
    }

    /**
     * Positions 0 to 2 each get a new fragment. Any fragmentCount above 3 reaches the null branch.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        if (position == 0) {
            return new RemoteControlFragment45();
        }
        if (position == 1) {
            return new SecondRemoteFragment();
        }
        if (position != 2) {
            return null;
        }
        return new IrRemoteFragment45();
    }
}
