package renlevia.universal.tv.remote.control;

import c.j.a.B;
import c.j.a.h_2;
import c.j.a.o;

// Adapter for a 2 page swipe remote control
public class TwoPagePagerAdapter  extends B {
        int pageCount;

        public TwoPagePagerAdapter(o fm, int PageCount) {

            super(fm);
            this.pageCount  = PageCount;
        }

        /**
         * Each call builds a new fragment; positions other than 0 and 1 return null, so the count
         * passed in must stay at most 2.
         */
        @Override
        public h_2 c(int position) {
            h_2 hfInstance = null;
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
        public int a() {
            return pageCount;
        }
}
