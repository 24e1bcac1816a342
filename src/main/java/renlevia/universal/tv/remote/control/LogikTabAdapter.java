package renlevia.universal.tv.remote.control;

/**
 * Pager adapter of LogikTV_Models, one page per tab. No file holds the IR codes of these six models, so
 * each page is a remote page with an empty code table.
 */
public class LogikTabAdapter extends c.j.a.B {
    int pageCount;

    public LogikTabAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        switch (position) {
            case 0:
                return new ModelPageFragmentL1();
            case 1:
                return new ModelPageFragmentL2();
            case 2:
                return new ModelPageFragmentL3();
            case 3:
                return new ModelPageFragmentL4();
            case 4:
                return new ModelPageFragmentL5();
            case 5:
                return new ModelPageFragmentL6();
            default:
                return null;
        }
    }

    @Override
    public int a() {
        return pageCount;
    }
}
