package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager when a tab is picked. The other two callbacks do nothing.
 */
class NecTabSelectListener implements TabLayout.OnTabSelectedListener {
    final NECTV_Models models;
    final ViewPager pager;

    NecTabSelectListener(NECTV_Models income, ViewPager viewPager)
    {
        models = income;
        pager = viewPager;
    }

    /**
     * The tab's getPosition() value is used directly as the page index, so tab order must follow page order.
     */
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
