package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class TabSelectedListener implements TabLayout.c_2 {
    final Thomson_Models models;
    final ViewPager pager;

    TabSelectedListener(Thomson_Models models, ViewPager pager) {
        this.models = models;
        this.pager = pager;

    }

    /**
     * Only this first callback moves the pager; the other two do nothing.
     */
    @Override
    public void a(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.c());

    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
