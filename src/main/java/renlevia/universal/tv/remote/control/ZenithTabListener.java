/*
 * Keeps a ViewPager in step with a TabLayout: selecting a tab shows the pager page at the same
 * index.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * onTabSelected() moves the pager to the position returned by tab.getPosition(). onTabUnselected() and onTabReselected() do nothing.
 */
class ZenithTabListener implements TabLayout.OnTabSelectedListener {
    final ZenithTV_Models models;
    final ViewPager pager;
    ZenithTabListener(ZenithTV_Models zenithTV_models, ViewPager pager)
    {
        this.models=zenithTV_models;
        this.pager=pager;

    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab and page indexes must match one to one; ViewPager clamps an index at or beyond its
        // adapter's page count to the last page.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
