/*
 * Shows a screen with five Hitachi-labeled tabs, a banner ad and an interstitial ad shown on back
 * press. onCreate applies the saved color theme, locks extra-large screens to landscape and
 * inflates the layout. It then copies the consent status from _LogoScreen before loading both ads,
 * because each ad request is built from that status. Page swipes update the selected tab, and tab
 * selections go to a HitachiTabListener that is given the pager.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class HitachiTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter3 pagerAdapter;
    Boolean hasIrFeature;
    int noAdsValue;
    InterstitialAd interstitialAd;
    AdView adView;
    AdRequest adRequest;
    /**
     * Set in onCreate from _LogoScreen. Any value other than NON_PERSONALIZED, null included, gets
     * a plain ad request.
     */
    ConsentStatus consentStatus;
    int selectedTab = 0;
    private Boolean adsLoaded = false;



    /**
     * setContentView must have run first, because adView2 is looked up in the inflated layout; the
     * built request is kept in adRequest.
     */
    private void loadBannerAd(){
        adView = (AdView) findViewById(R.id.adView2);

        // Request non-personalized ads when the user has not consented to personalized ones
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest =
                    new AdRequest.Builder()
                            .build();
        }


        adView.loadAd(adRequest);
    }

    /**
     * Does nothing while the ad is still loading or if it failed to load, so back navigation is
     * not delayed. loadInterstitialAd must have created interstitialAd before this is called.
     */
    private void showInterstitial(){

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }



    }

    /**
     * Builds a new InterstitialAd on each call and starts loading it with the ad unit ID from the
     * gto_backpress_interstitial string resource; only showInterstitial displays it.
     */
    private void loadInterstitialAd(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // Request non-personalized ads when the user has not consented to personalized ones
        AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = builder.build();
        } else {
            interstitialRequest =
                    new AdRequest.Builder()
                            .build();
        }

        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown first if it is ready; the activity then closes either way.
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. A missing key reads as themeBlack, and a stored name matching none of the
        // four leaves the theme unchanged.
        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // The mask keeps only the size class of screenLayout, so only XLARGE screens are locked;
        // other sizes keep their default orientation.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set IR Remote Features

        hasIrFeature = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


        SharedPreferences sharedPreferencesNoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Reads 0 when the key has never been stored.
        noAdsValue = sharedPreferencesNoAds.getInt("noAds_KEY", 0);

        // This must run before the two ad loads below, which read consentStatus.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        // Initialize the Tab Layout and set its properties
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("Hitachi HDTV");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Hitachi UK");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Hitachi Ultravision");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Hitachi LCD");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Hitachi LE32H405");
        tabLayout.addTab(tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Set the adapter of the pager that swaps the Tab Layout Fragments
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given tabLayout.getTabCount(), five here, read after all the tabs above
        // have been added.
        pagerAdapter = new RemotePagerAdapter3(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new HitachiTabListener(this, viewPager));
    }
}
