package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

/**
 * pageCount is taken as given and not checked against the three cases. Positions past 2 return
 * null, and each call builds a new fragment.
 */
public class RemotePagerAdapter9 extends B 
{
	int pageCount;
    public RemotePagerAdapter9(o fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int a() {
        return pageCount;
    }

	@Override
    public  h_2 c(int position) {
        switch (position) {
            case 0:
                RemoteControlFragment56 control = new RemoteControlFragment56();
				return control;
            case 1:
                RemoteFragment20 tab = new RemoteFragment20();
				return tab;
			case 2:
                IrRemoteFragment48 video = new IrRemoteFragment48();
                return  video;
            default:
                return null;
        }
    }
}
