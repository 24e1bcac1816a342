package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab layout: only onTabSelected changes the page, so onTabUnselected and onTabReselected leave the
 * current page as is.
 */
class TabViewPagerListener implements TabLayout.OnTabSelectedListener {
    final Sinotec_Models models;
    final ViewPager pager;

    TabViewPagerListener(Sinotec_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Show the page that belongs to the chosen tab.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
