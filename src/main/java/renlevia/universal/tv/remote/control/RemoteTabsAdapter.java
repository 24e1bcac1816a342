package renlevia.universal.tv.remote.control;

public class RemoteTabsAdapter extends c.j.a.B {
    int pageCount;
    public RemoteTabsAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Positions 0 to 3 have fragments; any other position returns null, so pageCount should be
        // at most 4. Each call creates a new instance.
        switch(position) {
            case 0:
                return new RemoteControlFragment72();
            case 1:
                return new IrRemoteFragment57();
            case 2:
                return new RemoteControlFragment80();
            case 3:
                return new RemoteTabPageFragment3();
            default:
                return null;
        }
    }
}
