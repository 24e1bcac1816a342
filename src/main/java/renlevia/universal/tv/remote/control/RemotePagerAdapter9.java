/*
 * Pager adapter whose page count is fixed when it is built. Its first three positions each create
 * a new fragment on request, with positions 0, 1 and 2 mapping to three different remote fragment
 * classes.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class RemotePagerAdapter9 extends FragmentPagerAdapter 
{
	int pageCount;
    public RemotePagerAdapter9(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

	@Override
    public  Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RemoteControlFragment56();
            case 1:
                return new RemoteFragment20();
			case 2:
                IrRemoteFragment48 video = new IrRemoteFragment48();
                return  video;
            // Positions 3 and above return null; only positions 0 to 2 produce a page.
            default:
                return null;
        }
    }
}
