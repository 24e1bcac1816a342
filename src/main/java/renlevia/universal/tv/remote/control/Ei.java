package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * On a(t) the pager moves to the item that t.c() gives. b and c do nothing.
 */
class LoeweTabSelectListener implements TabLayout.c_2 {

    final LoeweTV_Models loeweTVModels;
    final ViewPager viewPager;

    LoeweTabSelectListener(LoeweTV_Models loeweTV_models, ViewPager viewPager) {
        loeweTVModels = loeweTV_models;
        this.viewPager = viewPager;
    }

    @Override
    public void a(TabLayout.f_2 t) {
        viewPager.setCurrentItem(t.c());
    }

    @Override
    public void b(TabLayout.f_2 t) {

    }

    @Override
    public void c(TabLayout.f_2 t) {

    }
}
