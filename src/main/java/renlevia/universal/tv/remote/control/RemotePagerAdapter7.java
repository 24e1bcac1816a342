/*
 * Supplies pager pages by position, building a new fragment each time getItem is called: position
 * 0 gets RemoteControlFragment67 and position 1 gets IrRemoteFragment53.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter7 extends FragmentPagerAdapter {
    int count;

    public RemotePagerAdapter7(FragmentManager fm, int i) {
        super(fm);
        // The page count is fixed here by the caller rather than derived from getItem's cases.
        this.count = i;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new RemoteControlFragment67();
        } else if (i != 1) {
            // Any position other than 0 or 1 returns null instead of a fragment.
            return null;
        } else {
            return new IrRemoteFragment53();
        }
    }

    @Override
    public int getCount() {
        return this.count;
    }

}
