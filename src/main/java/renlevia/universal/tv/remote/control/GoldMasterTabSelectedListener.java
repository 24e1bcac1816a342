/*
 * Turns tab taps into page changes: the selected tab's position becomes the ViewPager's current
 * item.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

// Moves the pager to the selected tab
class GoldMasterTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final GoldMasterSTB_Models models;
    final ViewPager pager;

    GoldMasterTabSelectedListener(GoldMasterSTB_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index is used directly as the page index, so the tab at position 1 shows page 1.
        pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Left empty; only onTabSelected() moves the pager.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the already selected tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
