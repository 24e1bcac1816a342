package renlevia.universal.tv.remote.control;

public class SevenPageAdapter extends c.j.a.B {
    int pageCount;
    public SevenPageAdapter(c.j.a.o fm, int pageCount) {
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
        // A new page instance is built on every call; none is cached here.
        switch (position){
            case 0:
            return new RemoteControlFragment68();
            case 1:
            return new IrRemoteFragment46();
            case 2:
            return new RemoteControlFragment64();
            case 3:
            return new IrRemoteFragment42();
            case 4:
            return new IrRemoteFragment37();
            case 5:
            return new RemoteControlFragment46();
            case 6:
            return new RemoteControlFragment54();
        }
        // Positions outside 0 to 6 get null, so pageCount should not exceed seven.
        return null;
    }
}
