/*
 * An activity that shows a pager of remote layouts under two tabs, with a banner ad and an
 * interstitial shown on back press. onCreate applies a theme read from shared preferences and
 * locks extra-large screens to landscape. It reads the consent status from a static field on
 * _LogoScreen, uses it to build the ad requests and loads both ads. It then links the TabLayout
 * and ViewPager. onBackPressed shows the interstitial only if it has finished loading, then closes
 * the activity.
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

public class VioreTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    AdRequest adRequest;
    ConsentStatus consentStatus;
    InterstitialAd interstitialAd;
    RemotePagerAdapter4 pagerAdapter;
    Boolean hasIrBlaster;
    int noAdsFlag;
    AdView adView;

    int tabPosition = 0;

    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);
        // With non-personalized consent, the "npa" extra set to "1" is attached through the AdMob
        // adapter. Any other status, null included, gets a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Ask for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
    }

    private void loadInterstitial() {
        // A new interstitial is built on each call under the same consent rule as the banner. Its
        // request stays local rather than going into adRequest.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Ask for non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            interstitialRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    private void showInterstitial() {
        // Loading runs in the background, so on a quick back press the ad may not be ready and is
        // skipped rather than waited for.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
        this.finish();
    }

    private Boolean flagEnabled = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //THEME
        SharedPreferences pref_theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key falls back to themeBlack. A stored value matching none of the four names
        // sets no theme here.
        String selectedTheme = pref_theme.getString("selected_theme", "themeBlack");
        // Theme and orientation are set before super.onCreate and setContentView so the chosen
        // style applies to the inflated layout.
        if (selectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masks out the size bits of screenLayout. Only extra-large screens are forced to
        // landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrBlaster = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences getPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = getPrefs.getInt("noAds_KEY", 0);
        // This must be assigned before loadBannerAd and loadInterstitial, since both branch on it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitial();

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Viore 08"));
        tabLayout.addTab(tabLayout.newTab().setText("Viore 15"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The tab count passed here is 2, read after both tabs were added.
        pagerAdapter = new RemotePagerAdapter4(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Keeps the selected tab in step with swipes on the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new ModelTabListener(this, viewPager));
    }
}
