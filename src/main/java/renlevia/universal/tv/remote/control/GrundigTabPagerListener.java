/*
 * Keeps the pager in step with tab taps. Selecting a tab moves the pager to that tab's page, while
 * unselecting and reselecting do nothing.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class GrundigTabPagerListener implements TabLayout.OnTabSelectedListener
{
    final GrundigTV_Models activity;
    final ViewPager pager;
    
    GrundigTabPagerListener(final GrundigTV_Models activity, final ViewPager pager) {
        this.pager = pager;
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // Positions count from 0, so tapping the third tab shows page 2.
        this.pager.setCurrentItem(tab.getPosition());
    }
    
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
