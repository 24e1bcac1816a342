/*
 * Links a TabLayout to a ViewPager so that selecting a tab shows the page at the same index.
 * Unselecting or reselecting a tab has no effect.
 */
package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabSelectListener22 implements TabLayout.OnTabSelectedListener {


    final PolaroidTV_Models models;
    final ViewPager pager;

    PagerTabSelectListener22(final PolaroidTV_Models models, final ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab order must match page order, because the tab position is passed straight to the
        // pager.
        pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
