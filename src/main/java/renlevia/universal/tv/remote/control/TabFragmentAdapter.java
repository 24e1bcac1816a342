package renlevia.universal.tv.remote.control;

public class TabFragmentAdapter extends c.j.a.B {
    // integer to count number of tabs
    int count;

    // Constructor to the class
    public TabFragmentAdapter(c.j.a.o fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public c.j.a.h_2 c(int position) {
        // Positions 0 to 2 map to fragments and any other position returns null, so count must
        // stay at 3 or below.
        switch (position) {
            case 0:
                return new IrRemoteFragment71();
            case 1:
                return new IrRemoteFragment67();
            case 2:
                return new RemoteControlFragment90();
            default:
                return null;
        }
    }

    @Override
    public int a() {
        // Get the number of tabs
        return count;
    }
}
