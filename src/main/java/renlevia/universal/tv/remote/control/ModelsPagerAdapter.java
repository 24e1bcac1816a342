package renlevia.universal.tv.remote.control;

/**
 * Pager whose page count is fixed by the caller.
 */
public class ModelsPagerAdapter extends c.j.a.B {

    int pageCount;
    public ModelsPagerAdapter(c.j.a.o fm, int PageCount) {
        super(fm);
        pageCount = PageCount;
    }
    @Override
    public int a() { return pageCount; }
    @Override
    public c.j.a.h_2 c(int number) {
        // Only positions 0 and 1 get fresh fragments. Any other position returns null, so a
        // pageCount above 2 leaves those pages empty.
        switch (number) {
            case 0:
                return new RemoteControlFragment();
            case 1:
                return new IrRemoteFragment6();}
        return null;
    }
}
