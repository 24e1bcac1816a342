package renlevia.universal.tv.remote.control;

/**
 * Page count comes from the caller. Only positions 0 to 3 have fragments.
 */
public class RemotePagerAdapter5 extends c.j.a.B
{

    int pCount;

    public RemotePagerAdapter5(c.j.a.o fm, int dataSize)
    {
        super(fm);
        pCount = dataSize;
    }


    @Override
    public c.j.a.h_2 c(int position)
    {
        switch (position)
        {
            case 0:
                return new IrRemoteFragment34();
            case 1:
                return new IrRemoteFragment30();
            case 2:
                return new RemoteControlFragment18();
            case 3:
                return new IrRemoteFragment27();
            // Any position beyond 3 returns null, so pCount must not exceed four.
            default:
                return null;
        }
    }

    @Override
    public int a()
    {
        return pCount;
    }
}
