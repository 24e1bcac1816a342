package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MagnavoxTabSelectedListener implements TabLayout.c_2 {
    final MagnavoxTV_Models magnavoxModels;
    final ViewPager pager;

    @Override
    public void b(TabLayout.f_2 obj) {
    }

    @Override
    public void c(TabLayout.f_2 obj) {
    }

    MagnavoxTabSelectedListener(MagnavoxTV_Models models, ViewPager viewPager) {
        this.magnavoxModels = models;
        this.pager = viewPager;
    }

    /**
     * Moves the pager to the index taken from obj.c(). The other two callbacks do nothing here.
     */
    @Override
    public void a(TabLayout.f_2 obj) {
        this.pager.setCurrentItem(obj.c());
    }
}
