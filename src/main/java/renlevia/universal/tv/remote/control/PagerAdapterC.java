package renlevia.universal.tv.remote.control;

public class PagerAdapterC extends c.j.a.B {


    int pageCount;

    public PagerAdapterC(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Positions 0 to 3 each get a new fragment on every call; any other index returns null.
        switch (position) {
            case 0:
                return new ModelPageFragmentC1();
            case 1:
                return new ModelPageFragmentC2();
            case 2:
                return new ModelPageFragmentC3();
            case 3:
                return new ModelPageFragmentC4();
        }
        return null;
    }

    @Override
    public int a() {
        // Should not exceed 4, or the extra pages get null.
        return pageCount;
    }


}
