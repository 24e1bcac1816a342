package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabPagerSyncListener3 implements TabLayout.OnTabSelectedListener {
    final SupraTV_Models models;
    final ViewPager pager;

    TabPagerSyncListener3(SupraTV_Models models, ViewPager viewPager) {
        this.models = models;
        this.pager = viewPager;
    }

    // Shows the page that belongs to the selected tab.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Whatever getPosition() returns is passed as the page index, so tabs and pages must share one
        // order.
        this.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
