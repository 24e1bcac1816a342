package renlevia.universal.tv.remote.control;

public class RemotePagerAdapter7 extends c.j.a.B {
    int count;

    public RemotePagerAdapter7(c.j.a.o fm, int i) {
        super(fm);
        this.count = i;
    }

    @Override
    public c.j.a.h_2 c(int i) {
        // Position 0 builds RemoteControlFragment67 and 1 builds IrRemoteFragment53; any other
        // position returns null, whatever count holds.
        if (i == 0) {
            return new RemoteControlFragment67();
        } else if (i != 1) {
            return null;
        } else {
            return new IrRemoteFragment53();
        }
    }

    @Override
    public int a() {
        return this.count;
    }

}
