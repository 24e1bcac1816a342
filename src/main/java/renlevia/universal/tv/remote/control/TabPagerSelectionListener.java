/*
 * Tab listener that moves the given ViewPager to the selected tab's position; unselecting or
 * reselecting does nothing, and the DaewooTV_Models reference is only stored.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPagerSelectionListener implements TabLayout.OnTabSelectedListener {
    final DaewooTV_Models models;
    final ViewPager pager;

    TabPagerSelectionListener(DaewooTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index maps directly to the page index, so selecting tab 2 shows page 2.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
