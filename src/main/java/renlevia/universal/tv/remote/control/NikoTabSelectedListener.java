package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class NikoTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final NikoTV_Models nikoModels;
    final ViewPager pager;

    @Override
    public void onTabUnselected(TabLayout.Tab obj) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab obj) {
    }

    NikoTabSelectedListener(NikoTV_Models models, ViewPager viewPager) {
        this.nikoModels = models;
        this.pager = viewPager;
    }

    /**
     * Moves the pager to the index taken from obj.getPosition(). The other two callbacks do nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab obj) {
        this.pager.setCurrentItem(obj.getPosition());
    }
}
