/*
 * Activity listing the device labels ticked as favourites, with an interstitial loaded on start.
 * onCreate scans _FirstScreen.devices and keeps each label whose "CheckBox"+label flag is true in
 * UniversalTvRemotePrefsFile, then shows them in an ArrayAdapter. An empty result hides the list
 * and gives the title a different text and click listener. Item taps go to
 * MyFavouritesItemClickListener, and ClickHandler shows the interstitial once it has loaded.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import newuniversal.tv.lcd.remote.control.R;

public class _MyFavourites extends Activity {
	ArrayAdapter<String> favouritesAdapter;
	ArrayList<String> favourites = new ArrayList<>();
	InterstitialAd interstitialAd;
	FirebaseAnalytics analytics;
	final ClickHandler clickHandler = new ClickHandler();

	/**
	 * Runs after each tap on a favourite, once its remote has been started: shows the interstitial
	 * if it has loaded.
	 */
	final class ClickHandler {
		void onItemClicked() {
			// The isLoaded check means a tap before loading finishes, or after a failed load,
			// shows nothing.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	}

	/**
	 * interstitialAd must already exist with its unit id set, as onCreate does, before this builds
	 * a request with _LogoScreen's consent rule.
	 */
	final void loadInterstitialAd(){
		AdRequest adRequest = _LogoScreen.buildAdRequest();

		interstitialAd.loadAd(adRequest);
	}
	@Override protected void onCreate(Bundle savedInstanceState) {

		SharedPreferences sharedPrefGlobalSelectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		int currentTheme = R.style.BlackTheme;

		if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeChoco")){
			currentTheme = R.style.ChocoTheme;
		}else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeGray")){
			currentTheme = R.style.GrayTheme;
		}else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themePink")){
			currentTheme = R.style.PinkTheme;
		}



		setTheme(currentTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_favourites);

		//logging
		analytics = FirebaseAnalytics.getInstance(this);


		ListView favouritesList = (ListView) findViewById(R.id.list_view_favourites);
		final TextView titleTextView = (TextView) findViewById(R.id.textView2);

		SharedPreferences sharedPref = getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
		// The order follows _FirstScreen.devices; for example, with devices A, B and C and only
		// CheckBoxB true, the list holds just B, and a label listed twice would appear twice.
		for(int i = 0; i < _FirstScreen.devices.size(); i++) {
			CheckableLabel label = _FirstScreen.devices.get(i);
			boolean isChecked = sharedPref.getBoolean("CheckBox" + label.getLabel(), false);
			if(isChecked) {
				favourites.add(label.getLabel());
			}
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id));
		loadInterstitialAd();

		// register interstitial ad listener
		interstitialAd.setAdListener(new FavouritesAdListener(this));
		favouritesAdapter = new ArrayAdapter<>(this, R.layout.my_favourites_list, R.id.textView5, favourites);
		favouritesList.setAdapter(favouritesAdapter);
		// The two checks are exclusive, so exactly one title text and one title listener are set.
		if(favourites.isEmpty()) {
			favouritesList.setVisibility(View.GONE);
			titleTextView.setText(getString(R.string.my_fav_text1));
			titleTextView.setOnClickListener(new FavouritesGoToRemoteListener(this));
		}
		if(!favourites.isEmpty()) {
			favouritesList.setVisibility(View.VISIBLE);
			titleTextView.setText(getString(R.string.my_fav_text2));
			titleTextView.setOnClickListener(new FavouritesGoToRemoteListener2(this));
		}

		// Set whether or not the list is empty; a hidden list gets no taps.
		favouritesList.setOnItemClickListener(new MyFavouritesItemClickListener(this));
	}

}
