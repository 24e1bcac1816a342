package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class JvcTabSelectListener implements TabLayout.c_2 {
    final JVC_Models model;
    final ViewPager pager;

    JvcTabSelectListener(JVC_Models model, ViewPager pager) {
        this.model = model;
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
