package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * On onTabSelected(t) the pager moves to the item that t.getPosition() gives. onTabUnselected and onTabReselected do nothing.
 */
class LoeweTabSelectListener implements TabLayout.OnTabSelectedListener {

    final LoeweTV_Models loeweTVModels;
    final ViewPager viewPager;

    LoeweTabSelectListener(LoeweTV_Models loeweTV_models, ViewPager viewPager) {
        loeweTVModels = loeweTV_models;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab t) {
        viewPager.setCurrentItem(t.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab t) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab t) {

    }
}
