/*
 * Tab listener that moves the held ViewPager to the selected tab's position, so tab i shows page
 * i.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class ModelTabListener implements TabLayout.OnTabSelectedListener {
    final VioreTV_Models models;
    final ViewPager pager;

    ModelTabListener(VioreTV_Models viewpager, ViewPager viewPager) {
        models = viewpager;
        pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Unselect and reselect do nothing, so tapping the current tab leaves the page unchanged.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
