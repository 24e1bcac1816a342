package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab selection.
 */
class TabPagerListener implements TabLayout.c_2 {

    final ViewPager mViewPager;
    final OleviaTV_Models oleviaModels;

    TabPagerListener(OleviaTV_Models oleviaModels, ViewPager viewPager) {
        this.oleviaModels = oleviaModels;
        this.mViewPager = viewPager;
    }

    /**
     * Moves the pager to the item index given by tab.c(). The b and c callbacks are empty, so
     * those tab events change nothing.
     */
    @Override
    public void a(TabLayout.f_2 tab) {
        mViewPager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
