package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager when a tab is picked. The reselect and unselect callbacks are empty.
 */
class PhilcoTabSelectListener implements TabLayout.c_2 {
    final PhilcoTV_Models models;
    final ViewPager pager;

    PhilcoTabSelectListener(PhilcoTV_Models income, ViewPager viewPager)
    {
        models = income;
        pager = viewPager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // The tab's c() value is passed straight through as the page index, so tab and page order
        // must match.
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
