package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab selection.
 */
class AocPagerTabListener implements TabLayout.c_2 {
    final ViewPager pager;
    final AocTV_Models models;

    AocPagerTabListener(AocTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Moves to the page at the index tab.c() returns. The other two callbacks do nothing.
        this.pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }
}
