package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class NikoTabSelectedListener implements TabLayout.c_2 {
    final NikoTV_Models nikoModels;
    final ViewPager pager;

    @Override
    public void b(TabLayout.f_2 obj) {
    }

    @Override
    public void c(TabLayout.f_2 obj) {
    }

    NikoTabSelectedListener(NikoTV_Models models, ViewPager viewPager) {
        this.nikoModels = models;
        this.pager = viewPager;
    }

    /**
     * Moves the pager to the index taken from obj.c(). The other two callbacks do nothing.
     */
    @Override
    public void a(TabLayout.f_2 obj) {
        this.pager.setCurrentItem(obj.c());
    }
}
