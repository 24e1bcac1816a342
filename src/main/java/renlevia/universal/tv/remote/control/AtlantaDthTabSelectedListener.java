package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class AtlantaDthTabSelectedListener implements TabLayout.OnTabSelectedListener
{
    final AtlantaDTH_Models this$0;
    final ViewPager val$pager;
    
    AtlantaDthTabSelectedListener(final AtlantaDTH_Models this$0, final ViewPager val$pager) {
        this.this$0 = this$0;
        this.val$pager = val$pager;
    }
    
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Keeps the pager in step with the selected tab, using the index from tab.getPosition(). The other
        // two callbacks are left empty.
        this.val$pager.setCurrentItem(tab.getPosition());
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
