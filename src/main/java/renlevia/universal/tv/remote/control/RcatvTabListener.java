package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * a() moves the pager to the position returned by tab.c(). The other two callbacks do nothing.
 */
class RcatvTabListener implements TabLayout.c_2
    {
        final RCATV_Models  models;
        final ViewPager pager;
        RcatvTabListener(RCATV_Models models, ViewPager pager)
        {
            this.models=models;
            this.pager=pager;
        }

        @Override
        public void a(TabLayout.f_2 tab) {
            pager.setCurrentItem(tab.c());
        }

        @Override
        public void b(TabLayout.f_2 tab) {

        }

        @Override
        public void c(TabLayout.f_2 tab) {

        }
    }
