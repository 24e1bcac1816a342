package renlevia.universal.tv.remote.control;

public class FourPageAdapter extends c.j.a.B {
    int pageCount;
    public FourPageAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    // Number of pages
    @Override
    public int a() {
        return pageCount;
    }

    // Page for the given position
    @Override
    public c.j.a.h_2 c(int position) {
        // Each call builds a fresh page.
        switch (position){
            case 0: return new IrRemoteFragment26();
            case 1: return new RemoteFragment16();
            case 2: return new IrRemoteFragment31();
            case 3: return new RemoteControlFragment34();
        }
        // Any position other than 0 to 3 returns null, so pageCount should be at most four.
        return null;
    }
}
