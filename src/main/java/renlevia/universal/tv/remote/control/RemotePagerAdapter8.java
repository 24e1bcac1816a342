package renlevia.universal.tv.remote.control;

/**
 * Serves up to three remote pages; pageCount is supplied by the caller.
 */
public class RemotePagerAdapter8 extends c.j.a.B
{
    int pageCount;
    public RemotePagerAdapter8(c.j.a.o fm, int pages) {
        super(fm);
        this.pageCount = pages;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position)
    {
        // Each call builds a new fragment. Positions other than 0 to 2 return null, so pageCount
        // above 3 yields null pages.
        switch (position)
        {
            case 0:
                return new RemoteControlFragment73();
            case 1:
                return new RemoteFragment26();
            case 2:
                return new IrRemoteFragment58();
        }
        return null;
    }

}
