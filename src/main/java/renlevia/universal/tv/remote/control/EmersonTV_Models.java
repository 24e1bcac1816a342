/*
 * Hosts a tabbed picker of ten Emerson remote layouts with a banner ad and a back-press
 * interstitial. onCreate() applies the saved theme and, on extra-large screens, locks landscape
 * before the content view exists. It then copies the consent status from _LogoScreen so that
 * loadBannerAd() and loadInterstitialAd() can choose personalized or non-personalized requests.
 * Next it adds ten labelled tabs, passes their count to a TenPageAdapter, and links the pager and
 * tab bar through listeners. onBackPressed() shows the interstitial only if its load has already
 * finished, then leaves the screen.
 */
package renlevia.universal.tv.remote.control;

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

public class EmersonTV_Models extends AppCompatActivity {
    TenPageAdapter pagerAdapter;
    AdView bannerAd;

    int noAdsFlag;
    int currentTab = 0;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    Boolean hasIrBlaster;
    ConsentStatus consentStatus;
    private Boolean adsEnabled = false;
    private TabLayout tabLayout;

    /**
     * Builds the request from consentStatus, which onCreate() must set first; any status other
     * than NON_PERSONALIZED, including null, gets a default request.
     */
    private void loadBannerAd() {
        bannerAd = findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // request non-personalized ads
            Bundle extras = new Bundle();
            // The "npa" = "1" extra, passed through the AdMob adapter, asks for non-personalized
            // ads.
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);
    }


    /**
     * Shows the interstitial only once its load has completed; while it is still loading or after
     * it has failed, nothing is shown and back handling goes on. Needs loadInterstitialAd() to
     * have run first, or interstitialAd is null.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Creates a fresh interstitial on each call and starts loading it at once, using the same
     * consent branching as loadBannerAd(), so it may be ready when back is pressed.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = builder.build();
        } else {
            request = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();

        // Back navigation proceeds whether or not an ad was shown, and finish() then closes this
        // screen.
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int resId;
        // The stored theme name defaults to "themeBlack"; a value matching none of the four names
        // leaves the manifest theme in place because setTheme() is never called.
        SharedPreferences SP = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (SP.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            resId = R.style.ChocoTheme;
            setTheme(resId);
        } else if (SP.getString("selected_theme", "themeBlack").equals("themeGray")) {
            resId = R.style.GrayTheme;
            setTheme(resId);
        } else if (SP.getString("selected_theme", "themeBlack").equals("themePink")) {
            resId = R.style.PinkTheme;
            setTheme(resId);
        } else if (SP.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            resId = R.style.BlackTheme;
            setTheme(resId);
        }
        // extra-large screens run in landscape
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme() and the orientation request come before super.onCreate() and
        // setContentView(), so the layout inflates with the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        // The static consent value on _LogoScreen is copied here, before the two load calls below
        // that branch on it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();


        // Tab order fixes page order: tab i maps to pager position i, so "Emerson-65", the fifth
        // tab added, is position 4.
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText("Emerson-Generic");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-1");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-13in");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-TC-1375");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-65");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-134");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-LC195A");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-LC195B");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-LC320A");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Emerson-LC320B");
        tabLayout.addTab(tab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives getTabCount(), ten here, as its page count.
        pagerAdapter = new TenPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab highlight, and the tab listener below is handed this
        // same pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new EmersonTabListener(this, viewPager));
    }

}
