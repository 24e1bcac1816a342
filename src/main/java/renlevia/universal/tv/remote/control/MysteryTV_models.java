/*
 * Builds a themed screen that pages between two remote layouts under a tab strip, with a banner ad
 * and an interstitial offered on back press. onCreate runs everything in a set order: theme and
 * orientation before super.onCreate, then the layout, the IR feature check, the stored no-ads
 * value and the consent status, then both ad loads, then the tabs and pager. Both ad loaders read
 * consentStatus, so it has to be copied first, and onBackPressed depends on onCreate having
 * created interstitialAd.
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

public class MysteryTV_models extends androidx.appcompat.app.AppCompatActivity {
    int selectedTab = 0;
    TwoTabPagerAdapter adapter;
    /**
     * Null until loadInterstitialAd runs in onCreate; after that this class only shows it and
     * never loads it again.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Boolean hasConsumerIr;
    private TabLayout tabLayout;
    // ******* Banner Ad********//
    AdView adView;

    com.google.android.gms.ads.AdRequest adRequest;
    private Boolean isPaid = false;
    int noAdsFlag;
    /**
     * Any value other than NON_PERSONALIZED, including null, leads both loaders to build a plain
     * request.
     */
    ConsentStatus consentStatus;
    /**
     * Looks the banner up in the content view, so it only works after setContentView has run.
     */
    private void loadBannerAd() {

        // *******  Banner Ad********//
        adView = findViewById(R.id.adView2);

        // Request non-personalized ads when the user has not consented to personalization
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);

    }
    // ******* Banner Ad********//



    // ******* Interstitial Ad********//
    private void showInterstitialIfLoaded() {
        // The show() call is made only when isLoaded() returns true; otherwise back goes on without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }


    /**
     * The unit ID comes from the gto_backpress_interstitial string resource, and the request
     * follows the same npa rule as the banner.
     */
    private void loadInterstitialAd() {
        // ******* Instantiate an Interstitial Ad object and load the ad.********//
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }


        interstitialAd.loadAd(interstitialRequest);

    }
    // ******* Interstitial Ad********//



    // ******* On Back Ad********//

    @Override
    public void onBackPressed() {
        showInterstitialIfLoaded();
        super.onBackPressed();
        // Runs after the default back handling, so the activity closes whether or not an ad was
        // shown.
        finish();
    }

    // ******* On Back Ad********//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme selection has to come before super.onCreate and setContentView, because the
        // inflated views take their style from it.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing key reads as themeBlack and gives BlackTheme; a stored themeGray fails this
        // test and applies GrayTheme, while an unknown value sets no theme at all.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
        {
            setTheme(R.style.BlackTheme);
        }

        // Only screens whose masked size class equals XLARGE are locked to landscape.
        if (((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {

            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager packageManager = this.getApplicationContext().getPackageManager();
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        SharedPreferences my_prefs = getSharedPreferences("noAds_KEY_SP" , 0);

        noAdsFlag = my_prefs.getInt("noAds_KEY", 0);


        // Copied from a static field on _LogoScreen, so it holds whatever that screen last stored.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        //////TAB CODES/////////

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Adding new tabs with names
        tabLayout.addTab(tabLayout.newTab().setText("Mystery Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Mystery 1"));

        // Center the tabs
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Create an object of ViewPager

        final ViewPager viewPager = (ViewPager) findViewById
                (R.id.pager);


        // Receives tabLayout.getTabCount(), which is 2 because exactly two tabs were added above.
        adapter = new TwoTabPagerAdapter


                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Swiping the pager updates the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab selection events go to MysteryTabSelectListener, which is given this activity and
        // the pager.
        tabLayout.setOnTabSelectedListener(new MysteryTabSelectListener(MysteryTV_models.this, viewPager));

    }
}
