package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab strip.
 */
class AiwaTabSelectListener implements TabLayout.OnTabSelectedListener {
    final AiwaTV_Models models;
    final ViewPager pager;

    AiwaTabSelectListener(AiwaTV_Models aiwaTV_Models, ViewPager viewPager) {
        this.models = aiwaTV_Models;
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
