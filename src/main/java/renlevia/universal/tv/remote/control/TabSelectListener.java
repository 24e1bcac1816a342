/*
 * Maps tab index to page index one to one, so the tabs and the pager adapter's pages must be in
 * the same order.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of OrionTV_Models: moves the pager to the selected tab's position.
 */
class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final OrionTV_Models models;
    final ViewPager pager;

    TabSelectListener(OrionTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Empty, so tapping the tab that is already selected neither moves the pager nor resets its
     * page.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
