package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class MagnavoxTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MagnavoxTV_Models magnavoxModels;
    final ViewPager pager;

    @Override
    public void onTabUnselected(TabLayout.Tab obj) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab obj) {
    }

    MagnavoxTabSelectedListener(MagnavoxTV_Models models, ViewPager viewPager) {
        this.magnavoxModels = models;
        this.pager = viewPager;
    }

    /**
     * Moves the pager to the index taken from obj.getPosition(). The other two callbacks do nothing here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab obj) {
        this.pager.setCurrentItem(obj.getPosition());
    }
}
