package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter14 extends c.j.a.B {
    int pageCount;

    public RemotePagerAdapter14(c.j.a.o fm, int pageCount){
        super(fm);
        this.pageCount=pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // A new fragment instance is built on each call.
        switch (position){
            case 0:
                return new RemoteControlFragment2();
            case 1:
                return  new RemoteControlFragment4();
        }
        // Only positions 0 and 1 yield a fragment, so a pageCount above 2 makes the later pages
        // null.
        return null;
    }
}
