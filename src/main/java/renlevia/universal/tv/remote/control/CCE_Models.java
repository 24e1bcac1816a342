/*
 * Runs a themed screen with two tabs ("CCE Generic" and "CCE 0"), backed by TabPagerAdapter6, plus
 * a banner ad and a back-press interstitial. onCreate applies the stored theme, reads the IR
 * feature flag and the no-ads setting, and copies the shared consent status before loading either
 * ad. The tab layout and the view pager are linked in both directions: swipes update the selected
 * tab, and tab selection goes to CceTabListener.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class CCE_Models extends androidx.appcompat.app.AppCompatActivity {

	private TabLayout tabLayout;
	int spareCounter = 0;
	TabPagerAdapter6 pagerAdapter;
	com.google.android.gms.ads.InterstitialAd backpressInterstitial;
	private Boolean adsShown = false;
	AdView adView;
	com.google.android.gms.ads.AdRequest adRequest;
    ConsentStatus consentStatus;
    /**
     * Stores the request in the adRequest field. The banner with id adView2 must exist in
     * activity_main, or loadAd is called on null.
     */
    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        adView.loadAd(adRequest);
    }
	Boolean hasIrSupport;
	int noAdsFlag;
	private void showBackpressAd() {
		if (backpressInterstitial.isLoaded()) {
			backpressInterstitial.show();
		}
	}
	/**
	 * Its local adRequest hides the field, so the field keeps the banner's request.
	 */
	private void loadBackpressAd() {
		backpressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		backpressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
		com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
		backpressInterstitial.loadAd(adRequest);
	}
	@Override
	public void onBackPressed() {
		showBackpressAd();
		super.onBackPressed();
		// The interstitial is shown only if loaded; back handling and finish run in either case.
		finish();
	}
	@Override protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so the inflated layout uses it; unknown
		// values keep the default theme.
		final SharedPreferences sp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		if (sp.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		hasIrSupport = (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR));
		SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", 0);
		noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);
        // Must come before loadBannerAd and loadBackpressAd, since both choose personalised or
        // "npa" requests from it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadBackpressAd();
		tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		tabLayout.addTab(tabLayout.newTab().setText("CCE Generic"));
		tabLayout.addTab(tabLayout.newTab().setText("CCE 0"));
		tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		// Gets the tab count, which is 2 here, so it matches the two tabs added above.
		pagerAdapter = new TabPagerAdapter6(getSupportFragmentManager(), tabLayout.getTabCount());
		viewPager.setAdapter(pagerAdapter);
		// Keeps the selected tab in step with swiped pages.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		tabLayout.setOnTabSelectedListener(new CceTabListener(this, viewPager));
	}
}
