package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * On onTabSelected, moves viewPager to the item index returned by tab.getPosition(). onTabUnselected and onTabReselected do
 * nothing.
 */
class TabPagerSyncListener2 implements TabLayout.OnTabSelectedListener {
    final LogikTV_Models logikTvModels;
    final ViewPager viewPager;

    TabPagerSyncListener2(LogikTV_Models logikTV_Models, ViewPager viewPager) {
        this.logikTvModels = logikTV_Models;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
