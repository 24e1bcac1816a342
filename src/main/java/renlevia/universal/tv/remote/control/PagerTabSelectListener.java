package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab selection for the Soniq screen.
 */
class PagerTabSelectListener implements TabLayout.c_2 {
    final SoniqTV_Models models;
    final ViewPager pager;

    PagerTabSelectListener(SoniqTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Only this callback moves the pager; the other two do nothing.
        this.pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
