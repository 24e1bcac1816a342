package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab selection.
 */
class TabPagerListener implements TabLayout.OnTabSelectedListener {

    final ViewPager mViewPager;
    final OleviaTV_Models oleviaModels;

    TabPagerListener(OleviaTV_Models oleviaModels, ViewPager viewPager) {
        this.oleviaModels = oleviaModels;
        this.mViewPager = viewPager;
    }

    /**
     * Moves the pager to the item index given by tab.getPosition(). The onTabUnselected and onTabReselected callbacks are empty, so
     * those tab events change nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
