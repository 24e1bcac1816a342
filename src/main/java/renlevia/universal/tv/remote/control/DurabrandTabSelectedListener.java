package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class DurabrandTabSelectedListener implements TabLayout.c_2 {
    final DurabrandTV_Models durabrandModels;
    final ViewPager pager;

    DurabrandTabSelectedListener(DurabrandTV_Models models, ViewPager viewPager) {
        this.durabrandModels = models;
        this.pager = viewPager;
    }

    @Override
    public void b(TabLayout.f_2 obj) {
    }

    @Override
    public void c(TabLayout.f_2 obj) {
    }

    /**
     * Moves the pager to the index taken from obj.c(). The other two callbacks do nothing here.
     */
    @Override
    public void a(TabLayout.f_2 obj) {
        this.pager.setCurrentItem(obj.c());
    }
}
