package renlevia.universal.tv.remote.control;

public class PagerAdapterA extends c.j.a.B {


    int pageCount;

    public PagerAdapterA(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;

    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Only positions 0 and 1 have pages; any other index returns null.
        switch (position) {
            case 0:
                return new ModelPageFragmentA1();
            case 1:
                return new ModelPageFragmentA2();

        }
        return null;
    }

    @Override
    public int a() {
        // Reports the count given at construction, which should not exceed 2.
        return pageCount;
    }


}
