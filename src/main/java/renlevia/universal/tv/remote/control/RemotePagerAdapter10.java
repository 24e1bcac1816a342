package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter10 extends c.j.a.B
{
    int pageCount;

    public RemotePagerAdapter10(c.j.a.o fragmentManager, int pageCount)
    {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    public int a()
    {
        return this.pageCount;
    }

    /**
     * Only positions 0 and 1 map to a fragment and any other position gets null, so pageCount is
     * expected to be at most 2.
     */
    public c.j.a.h_2 c(int position)
    {
        switch(position)
        {
            case 1:
                return new TabTwoFragment();
            default:
                return position == 0 ? new TabOneFragment():null;
        }
    }
}
