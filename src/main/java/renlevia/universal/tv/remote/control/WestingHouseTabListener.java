package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class WestingHouseTabListener implements TabLayout.c_2 {
    final WestingHouseTV_Models models;
    final ViewPager pager;
    
    WestingHouseTabListener(final WestingHouseTV_Models models, final ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }
    
    @Override
    public void a(final TabLayout.f_2 tab) {
        // The pager follows tab.c() as a page index, so tabs and pages must keep the same order.
        this.pager.setCurrentItem(tab.c());
    }
    
    /**
     * b and c leave the pager unchanged.
     */
    @Override
    public void b(final TabLayout.f_2 tab) {
    }
    
    @Override
    public void c(final TabLayout.f_2 tab) {
    }
}
