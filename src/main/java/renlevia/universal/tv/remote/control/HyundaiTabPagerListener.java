package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Links a TabLayout to a ViewPager so that a tab callback moves the pager to the matching page.
 */
class HyundaiTabPagerListener implements TabLayout.OnTabSelectedListener {
    final HyundaiTV_Models hyundaiModels;
    final ViewPager viewPager;

    HyundaiTabPagerListener(HyundaiTV_Models hyundaiTV_Models, ViewPager viewPager) {
        this.hyundaiModels = hyundaiTV_Models;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index from getPosition() is used directly as the page index, so tab order must match
        // adapter order.
        this.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
