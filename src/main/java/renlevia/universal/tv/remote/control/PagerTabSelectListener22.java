package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

class PagerTabSelectListener22 implements TabLayout.c_2 {


    final PolaroidTV_Models models;
    final ViewPager pager;

    PagerTabSelectListener22(final PolaroidTV_Models models, final ViewPager pager) {
        this.models = models;
        this.pager = pager;
    }


    /**
     * Selecting a tab moves the pager to the same index; reselect and unselect do nothing.
     */
    @Override
    public void a(TabLayout.f_2 tab) {
        pager.setCurrentItem(tab.c());
    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {

    }
}
