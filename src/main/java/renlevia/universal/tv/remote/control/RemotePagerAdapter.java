package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter extends c.j.a.B {

    int pageCount;

    public RemotePagerAdapter(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    /**
     * Only positions 0 and 1 produce a fragment and any other position yields null, so pageCount
     * must stay in step with these cases.
     */
    @Override
    public c.j.a.h_2 c(int pageNo) {
        switch (pageNo){
            case 0 : return new IrRemoteFragment4();
            case 1 : return new RemoteControlFragment6();
        }
        return null;
    }

    @Override
    public int a() {
        return pageCount;
    }
}
