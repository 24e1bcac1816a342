package renlevia.universal.tv.remote.control;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected() acts: it moves the pager to position tab.getPosition(). onTabUnselected() and onTabReselected() do nothing.
 */
class DynexTabListener implements TabLayout.OnTabSelectedListener
{
	final DynexTV_Models _Activity;
	final ViewPager viewPager;

	DynexTabListener(DynexTV_Models _Activity, ViewPager viewPager)
	{
		this._Activity = _Activity;
		this.viewPager = viewPager;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{

	}
}
