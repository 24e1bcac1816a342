package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected() moves the pager to the position returned by tab.getPosition(). The other two callbacks do nothing.
 */
class RcatvTabListener implements TabLayout.OnTabSelectedListener
    {
        final RCATV_Models  models;
        final ViewPager pager;
        RcatvTabListener(RCATV_Models models, ViewPager pager)
        {
            this.models=models;
            this.pager=pager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            pager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
