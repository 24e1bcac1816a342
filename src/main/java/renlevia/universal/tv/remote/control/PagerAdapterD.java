package renlevia.universal.tv.remote.control;

public class PagerAdapterD extends c.j.a.B {


    int pageCount;

    public PagerAdapterD(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Positions 0 to 2 each get a new fragment per call; any other index returns null.
        switch (position) {
            case 0:
                return new ModelPageFragmentD1();
            case 1:
                return new ModelPageFragmentD2();
            case 2:
                return new ModelPageFragmentD3();
        }
        return null;
    }

    @Override
    public int a() {
        // Should not exceed 3, or the extra pages get null.
        return pageCount;
    }


}
