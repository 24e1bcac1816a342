package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class ModelTabListener implements TabLayout.c_2 {
    final VioreTV_Models models;
    final ViewPager pager;

    ModelTabListener(VioreTV_Models viewpager, ViewPager viewPager) {
        models = viewpager;
        pager = viewPager;
    }

    /**
     * Moves the pager to match the chosen tab. The other two callbacks do nothing.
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
