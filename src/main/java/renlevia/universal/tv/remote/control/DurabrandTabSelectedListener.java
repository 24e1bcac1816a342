package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class DurabrandTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final DurabrandTV_Models durabrandModels;
    final ViewPager pager;

    DurabrandTabSelectedListener(DurabrandTV_Models models, ViewPager viewPager) {
        this.durabrandModels = models;
        this.pager = viewPager;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab obj) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab obj) {
    }

    /**
     * Moves the pager to the index taken from obj.getPosition(). The other two callbacks do nothing here.
     */
    @Override
    public void onTabSelected(TabLayout.Tab obj) {
        this.pager.setCurrentItem(obj.getPosition());
    }
}
