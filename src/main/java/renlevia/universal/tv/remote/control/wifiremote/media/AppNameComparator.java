/*
 * Orders AppInfo entries by name with String.compareTo, which is case-sensitive, so "Zebra" sorts
 * before "apple".
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import com.connectsdk.core.AppInfo;

import java.util.Comparator;

class AppNameComparator implements Comparator<AppInfo> {
	final AppListAdapter adapter;

	AppNameComparator(AppListAdapter applistadapter) {
		super();
		adapter = applistadapter;
	}

	@Override
	public int compare(AppInfo appInfo1, AppInfo appinfo) {
		return appInfo1.getName().compareTo(appinfo.getName());
	}
}
