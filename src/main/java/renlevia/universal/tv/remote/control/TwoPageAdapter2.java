package renlevia.universal.tv.remote.control;

/**
 * Two-page adapter whose c builds a new fragment on every call.
 */
public class TwoPageAdapter2 extends c.j.a.B {

    int pageCount;

    // Constructor of the class
    public TwoPageAdapter2(c.j.a.o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return this.pageCount;
    }

    /**
     * Positions other than 0 and 1 return null, so a pageCount above 2 yields null pages.
     */
    @Override
    public c.j.a.h_2 c(int position) {

        switch (position) {

            case 0:

                RemoteControlFragment79 tab1 = new RemoteControlFragment79();
                return tab1;

            case 1:
                RemoteFragment27 tab2 = new RemoteFragment27();
                return tab2;

        }

        return null;
    }
}
