package renlevia.universal.tv.remote.control;

public class FixedCountPagerAdapter extends c.j.a.B {
    int fragmentCount;

    public FixedCountPagerAdapter(c.j.a.o fm, int fragmentCount) {
        super(fm);
        this.fragmentCount = fragmentCount;
    }

    @Override
    public int a() {
        return fragmentCount;
    }

    /**
     * Positions 0 and 1 each get a new fragment. Any fragmentCount above 2 reaches the null
     * branch.
     */
    @Override
    public c.j.a.h_2 c(int position) {
        if (position == 0) {
            return new RemoteControlFragment61();
        }
        if (position != 1) {
            return null;
        }
        return new IrRemoteFragment47();
    }
}
