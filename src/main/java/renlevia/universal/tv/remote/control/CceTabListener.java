package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Only a() acts: it moves the pager to position tab.c(). b() and c() do nothing.
 */
class CceTabListener implements TabLayout.c_2 
{
	final CCE_Models _Activity;
	final ViewPager viewPager;

	CceTabListener(CCE_Models _Activity, ViewPager viewPager)
	{
		this._Activity = _Activity;
		this.viewPager = viewPager;
	}

	@Override
	public void a(TabLayout.f_2 tab)
	{
		viewPager.setCurrentItem(tab.c());
	}

	@Override
	public void b(TabLayout.f_2 tab)
	{

	}

	@Override
	public void c(TabLayout.f_2 tab)
	{

	}
}
