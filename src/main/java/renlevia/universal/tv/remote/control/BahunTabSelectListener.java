package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to the page given by the selected tab's c(). The other two callbacks do nothing.
 */
class BahunTabSelectListener implements TabLayout.c_2 {
    final Bahun_Models object;
    final ViewPager pager;

    BahunTabSelectListener(Bahun_Models object, ViewPager pager) {
        this.object = object;
        this.pager = pager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        this.pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
