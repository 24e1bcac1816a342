/*
 * Supplies the remote pages for a ViewPager. getCount returns whatever dataSize the caller passed,
 * while getItem builds a new fragment only for positions 0 to 3 and returns null for any other
 * position.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class RemotePagerAdapter5 extends FragmentPagerAdapter
{

    /**
     * Page count fixed at construction; nothing changes it later.
     */
    int pCount;

    public RemotePagerAdapter5(FragmentManager fm, int dataSize)
    {
        super(fm);
        pCount = dataSize;
    }


    @Override
    public Fragment getItem(int position)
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
            default:
                return null;
        }
    }

    @Override
    public int getCount()
    {
        return pCount;
    }
}
