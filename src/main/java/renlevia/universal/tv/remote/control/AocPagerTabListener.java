package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab selection.
 */
class AocPagerTabListener implements TabLayout.OnTabSelectedListener {
    final ViewPager pager;
    final AocTV_Models models;

    AocPagerTabListener(AocTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves to the page at the index tab.getPosition() returns. The other two callbacks do nothing.
        this.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
