package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab strip.
 */
class SylvaniaTabSelectListener implements TabLayout.OnTabSelectedListener {
    final SylvaniaTV_Models models;
    final ViewPager pager;

    SylvaniaTabSelectListener(SylvaniaTV_Models sylvaniaTV_Models, ViewPager viewPager) {
        this.models = sylvaniaTV_Models;
        this.pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page whose index the tab's getPosition() returns. The onTabUnselected and onTabReselected callbacks do
        // nothing.
        this.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
