package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * On callback a, moves viewPager to the item index returned by tab.c(). Callbacks b and c do
 * nothing.
 */
class TabPagerSyncListener3 implements TabLayout.c_2 {
    final LogikTV_Models logikTvModels;
    final ViewPager viewPager;

    TabPagerSyncListener3(LogikTV_Models logikTV_Models, ViewPager viewPager) {
        this.logikTvModels = logikTV_Models;
        this.viewPager = viewPager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        this.viewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
