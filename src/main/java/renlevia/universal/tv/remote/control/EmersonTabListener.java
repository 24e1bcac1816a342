package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class EmersonTabListener implements TabLayout.OnTabSelectedListener {
    final EmersonTV_Models models;
    final ViewPager pager;
    
    EmersonTabListener(final EmersonTV_Models models, final ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }
    
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // The pager follows tab.getPosition() as a page index, so tabs and pages must keep the same order.
        this.pager.setCurrentItem(tab.getPosition());
    }
    
    /**
     * onTabUnselected and onTabReselected leave the pager unchanged.
     */
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
