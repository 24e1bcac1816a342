/*
 * Shows AppInfo entries as rows with the app name, the app id and a check mark. The check mark is
 * visible only on the row whose id equals the one stored by setRunningAppId. sortByName reorders
 * the entries by name using AppNameComparator.
 */
package renlevia.universal.tv.remote.control.wifiremote.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.connectsdk.core.AppInfo;

import newuniversal.tv.lcd.remote.control.R;

public class AppListAdapter extends ArrayAdapter<AppInfo> {
	Context context;
	int layoutResId;

	/**
	 * Null until setRunningAppId is called, and while it is null no row shows the check mark.
	 */
	String runningAppId;

	public AppListAdapter(Context context, int layoutResId) {
		super(context, layoutResId);

		this.context = context;
		this.layoutResId = layoutResId;
	}

	public void sortByName() {
		sort(new AppNameComparator(this));
	}

	public void setRunningAppId(String runningAppId) {
		this.runningAppId = runningAppId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			// A recycled row is reused as it is, but every field it shows is set again below, so
			// nothing from another position remains.
			v = View.inflate(getContext(), layoutResId, null);
		}

		AppInfo appInfo = getItem(position);

		TextView titleView = (TextView) v.findViewById(R.id.itemTitle);
		TextView subTitleView = (TextView) v.findViewById(R.id.itemSubTitle);
		ImageView checkView = (ImageView) v.findViewById(R.id.itemCheck);

		titleView.setText(appInfo.getName());
		subTitleView.setText(appInfo.getId());

		// Starts invisible so that a recycled row which was checked loses its mark unless this
		// item matches.
		int checkVis = View.INVISIBLE;

		if (runningAppId != null && runningAppId.equals(appInfo.getId())) {
			System.out.println("runningAppId: " + runningAppId +", id: "+ appInfo.getId());
			checkVis = View.VISIBLE;
		}

		checkView.setVisibility(checkVis);

		return v;
	}
}
