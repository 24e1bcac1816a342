package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener for GoldStarTV_Models that keeps the pager in step with tab selection.
 */
class GoldStarTabSelectedListener implements TabLayout.c_2 {
    final GoldStarTV_Models models;
    final ViewPager pager;

    GoldStarTabSelectedListener(GoldStarTV_Models goldStarTV_Models, ViewPager viewPager) {
        this.models = goldStarTV_Models;
        this.pager = viewPager;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
        // Only this callback acts, moving the pager to tab.c(); the other two are left empty.
        this.pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
