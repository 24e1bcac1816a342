package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class SkyworthTabListener implements TabLayout.c_2 {

    final SkyworthTV_Models models;
    final ViewPager pager;

    SkyworthTabListener(SkyworthTV_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
