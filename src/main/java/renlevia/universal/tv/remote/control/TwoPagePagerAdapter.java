/*
 * Feeds a swipe pager RemoteControlFragment95 at position 0 and RemoteFragment2 at position 1,
 * using the page count given at construction.
 */
package renlevia.universal.tv.remote.control;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

// Adapter for a 2 page swipe remote control
public class TwoPagePagerAdapter  extends FragmentPagerAdapter {
        /**
         * Sole state; read only by getCount.
         */
        int pageCount;

        public TwoPagePagerAdapter(FragmentManager fm, int PageCount) {

            super(fm);
            this.pageCount  = PageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 or 1; FragmentPagerAdapter calls this only
            // the first time a position needs a fragment.
            Fragment hfInstance = null;
            switch (position) {
                case 0:
                    hfInstance = new RemoteControlFragment95();
                    break;
                case 1:
                    hfInstance = new RemoteFragment2();
                    break;
            }
            return hfInstance;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
}
