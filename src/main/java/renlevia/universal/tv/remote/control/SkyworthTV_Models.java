/*
 * Builds a screen with two swipeable tabs and AdMob ads. onCreate applies a saved colour theme,
 * locks extra-large screens to landscape, inflates the layout, and records IR-emitter support and
 * the no-ads setting. It then copies the consent status from _LogoScreen before loading a banner
 * and an interstitial, since both ad requests depend on that status. The tab layout and view pager
 * are connected so that swiping moves the tab indicator. Pressing back shows the interstitial if
 * it has finished loading, then closes the activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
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

public class SkyworthTV_Models extends androidx.appcompat.app.AppCompatActivity {
    private TabLayout tabLayout;
    int noAdsFlag;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView adView;
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;
    TabPagerAdapterA pagerAdapter;
    int tabIndex = 0;
    private Boolean personalizedFlag = false;
    Boolean hasConsumerIr;

    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);
        // Non-personalized consent adds the npa=1 network extra so AdMob serves non-personalized
        // ads; any other status, including null, sends a plain request.
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void showInterstitialIfReady() {
        // The interstitial is requested in onCreate; if it has not finished loading by now,
        // nothing is shown and back handling goes ahead at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }


    private void loadInterstitialAd() {

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(SkyworthTV_Models.this);

        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        // Same consent rule as the banner request, so both ads follow one status.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed() {

        showInterstitialIfReady();

        super.onBackPressed();
        finish();

    }


    @Override
    protected void onCreate(Bundle saveBundle) {
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it; a missing key falls back to themeBlack, and an unrecognized value leaves the
        // activity's default theme in place.
        if (getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").
                equals("themeChoco")) {

            setTheme(R.style.ChocoTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").
                equals("themeGray")) {

            setTheme(R.style.GrayTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").
                equals("themePink")) {

            setTheme(R.style.PinkTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").
                equals("themeBlack")) {

            setTheme(R.style.BlackTheme);
        }


        // Extra-large screens are shown in landscape
        int mode = getResources().getConfiguration().screenLayout;
        int screenSize = mode & Configuration.SCREENLAYOUT_SIZE_MASK;
        // SCREENLAYOUT_SIZE_MASK keeps only the size bits of screenLayout, and 4 is
        // SCREENLAYOUT_SIZE_XLARGE.
        if (screenSize == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(saveBundle);
        setContentView(R.layout.activity_main);

        //Checking if device has a consumer IR emitter
        PackageManager packMan = getApplicationContext().getPackageManager();
        hasConsumerIr = packMan.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //---------------- Premium (no ads) flag ----------------------------
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);

        // Defaults to 0 when the key has never been written.
        noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);


        // Read before either ad loads, because both requests choose personalized or
        // non-personalized from this field.
        consentStatus = _LogoScreen.consentStatus;



        //Check consent status--------------------------
        loadBannerAd();

        // Loaded during creation, well before any back press, so it has time to become ready for
        // onBackPressed.
        loadInterstitialAd();



        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Skyworth E"));
        tabLayout.addTab(tabLayout.newTab().setText("Skyworth O"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Both tabs are added before this call, so the adapter receives a count of 2.
        pagerAdapter = new TabPagerAdapterA(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Moves the tab indicator when the user swipes between pages; the tab listener set below
        // is handed the same pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.setOnTabSelectedListener(new SkyworthTabListener(SkyworthTV_Models.this,viewPager));


    }




}
