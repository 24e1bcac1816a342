package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager following the tab bar: onTabSelected() moves it to the index the tab reports, while onTabUnselected() and
 * onTabReselected() do nothing.
 */
class HitachiTabListener implements TabLayout.OnTabSelectedListener {
    final HitachiTV_Models models;
    final ViewPager pager;

    HitachiTabListener(HitachiTV_Models hitachiTV_Models, ViewPager viewPager) {
        this.models = hitachiTV_Models;
        this.pager = viewPager;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
