package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Bridges tab events to the pager: a(tab) moves the pager to tab.c(), while b and c ignore their
 * events.
 */
class ViewPagerTabListener implements TabLayout.c_2 {

    final ViewPager pager;
    final HaierTV_Models models;

    ViewPagerTabListener(HaierTV_Models models1, final ViewPager pager1) {
        this.models = models1;
        this.pager = pager1;
    }

    public void a(final TabLayout.f_2 tab) {
        this.pager.setCurrentItem(tab.c());
    }

    public void b(final TabLayout.f_2 tab) {
    }

    public void c(final TabLayout.f_2 tab) {
    }
}
