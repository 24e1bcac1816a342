package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class AtlantaDthTabSelectedListener implements TabLayout.c_2
{
    final AtlantaDTH_Models this$0;
    final ViewPager val$pager;
    
    AtlantaDthTabSelectedListener(final AtlantaDTH_Models this$0, final ViewPager val$pager) {
        this.this$0 = this$0;
        this.val$pager = val$pager;
    }
    
    @Override
    public void a(final TabLayout.f_2 tab) {
        // Keeps the pager in step with the selected tab, using the index from tab.c(). The other
        // two callbacks are left empty.
        this.val$pager.setCurrentItem(tab.c());
    }
    
    @Override
    public void b(TabLayout.f_2 tab) {
    }
    
    @Override
    public void c(final TabLayout.f_2 tab) {
    }
}
