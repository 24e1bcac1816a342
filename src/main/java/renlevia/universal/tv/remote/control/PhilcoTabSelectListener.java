package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager when a tab is picked. The reselect and unselect callbacks are empty.
 */
class PhilcoTabSelectListener implements TabLayout.OnTabSelectedListener {
    final PhilcoTV_Models models;
    final ViewPager pager;

    PhilcoTabSelectListener(PhilcoTV_Models income, ViewPager viewPager)
    {
        models = income;
        pager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's getPosition() value is passed straight through as the page index, so tab and page order
        // must match.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
