/*
 * Builds a two-tab remote screen. onCreate applies the saved theme, locks extra-large screens to
 * landscape, takes the consent state from _LogoScreen, and loads a banner and an interstitial. It
 * then connects the tabs to a ViewPager. Both ad loaders read consentStatus, so it is set before
 * either runs. onBackPressed may show the interstitial loaded here before the screen closes.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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

public class DickSmith_Models extends AppCompatActivity {
    ConsentStatus consentStatus;
    int noAdsFlag;
    Boolean hasIrBlaster;
    private Boolean adShownFlag = false;
    private TabLayout tabLayout;
    AdView adView;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    TwoPageAdapter pagerAdapter;
    int tabIndex = 0;

    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);
        // NON_PERSONALIZED is the only status that attaches the npa=1 extra for non-personalized
        // AdMob ads; every other value, null included, gets a default request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        adView.loadAd(adRequest);
    }


    private void showInterstitialAd() {
        // isLoaded() is false while the ad is loading or after a failure, and then back just
        // proceeds with no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        // A new InterstitialAd is made in each onCreate, so showInterstitialAd needs onCreate to
        // have run.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            interstitialRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new AdRequest.Builder()
                    .build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * Shows the interstitial, when isLoaded() allows it, before the activity closes; it is loaded only in
     * onCreate.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so inflated views use it;
        // an absent key counts as themeBlack, and an unknown value sets no theme.
        SharedPreferences mSharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        if (mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if(mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if(mSharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if(mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout leaves only the size class; just SIZE_XLARGE locks landscape, so
        // for example a LARGE screen is left alone.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Records whether the device has a consumer infrared emitter.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Reads 0 when nothing was stored under the key.
        noAdsFlag = prefs.getInt("noAds_KEY", 0);

        // Read from _LogoScreen; it has to be copied before loadBannerAd and loadInterstitialAd
        // branch on it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        // Initializing the TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("DickSmith Generic");
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("DickSmith 1");
        tabLayout.addTab(tab2);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount() is 2 at this point, matching the two tabs added above.
        pagerAdapter = new TwoPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Page swipes select the matching tab; tab selections go to PagerTabSelectListener2, built
        // with this activity and the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new PagerTabSelectListener2(this, viewPager));
    }
}
