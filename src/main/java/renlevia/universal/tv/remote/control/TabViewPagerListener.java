package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab layout: only a changes the page, so b and c leave the
 * current page as is.
 */
class TabViewPagerListener implements TabLayout.c_2 {
    final Sinotec_Models models;
    final ViewPager pager;

    TabViewPagerListener(Sinotec_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Show the page that belongs to the chosen tab.
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
