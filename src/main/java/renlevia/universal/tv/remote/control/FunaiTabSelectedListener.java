package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class FunaiTabSelectedListener implements TabLayout.c_2 {
    final ViewPager viewPager;
    final FunaiTV_Models activity;

    FunaiTabSelectedListener(FunaiTV_Models models, ViewPager pager) {
        this.activity = models;
        this.viewPager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Only this callback acts; it moves the pager to the tab's c() value.
        this.viewPager.setCurrentItem(tab.c());
    }

    /**
     * Left empty, so this tab event changes nothing.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
