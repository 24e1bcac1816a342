/*
 * Activity that applies the saved theme, forces landscape on extra-large screens, loads a banner
 * and a back-press interstitial, and shows tabs Elegance and GT-1401 over a ViewPager. onCreate
 * keeps a fixed order: the theme before super.onCreate, the consent status before both ad loads,
 * and both tabs before PagerAdapterB, whose page count is the tab count. One listener syncs the
 * tabs on swipes, and another receives tab selections.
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

public class GrundigTV_Models extends AppCompatActivity {
    AdView adView;
    private TabLayout tabLayout;
    AdRequest adRequest;


    /**
     * Holds noAds_KEY from the noAds_KEY_SP preferences, read once in onCreate; it defaults to 0
     * when never stored.
     */
    int noAdsFlag;
    PagerAdapterB pagerAdapter;
    /**
     * Copied from _LogoScreen.consentStatus in onCreate; both ad loaders test it against
     * NON_PERSONALIZED.
     */
    com.google.ads.consent.ConsentStatus consentStatus;

    Boolean hasIrBlaster;

    int tabPosition = 0;
    private Boolean flagEnabled = false;


    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);

        // non-personalized ads when the user has not consented to personalized ones
        if (consentStatus == com.google.ads.consent.ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            // npa set to "1" is the AdMob network extra that asks for non-personalized ads, sent
            // via the AdMobAdapter extras bundle.
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            // Any other status, null included, gets a plain request.
            adRequest = new AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);


    }

    /**
     * Assigned only in loadInterstitial, so showInterstitial needs onCreate to have run, or this
     * field is null.
     */
    InterstitialAd interstitialAd;

    /**
     * isLoaded() remains false while the onCreate request is pending, so an early back press
     * leaves without an ad.
     */
    private void showInterstitial() {
        // show the interstitial when it is ready
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(GrundigTV_Models.this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest interstitialRequest;
        if (consentStatus == com.google.ads.consent.ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = builder.build();
        } else {
            interstitialRequest = new AdRequest.Builder()
                    .build();
        }

        interstitialAd.loadAd(interstitialRequest);
    }


    @Override
    public void onBackPressed() {
        showInterstitial();

        super.onBackPressed();
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferencesTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);// SharedPreferences file where the selected theme is saved
        // An absent key reads as themeBlack, and unmatched values keep the manifest theme:
        // themeGray gives GrayTheme, but themeBlue changes nothing. setTheme must precede
        // super.onCreate.
        if (preferencesTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (preferencesTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (preferencesTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (preferencesTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {// checking for Tablet
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// setting the forced landscape mode for Tablets
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //noAds flag variable
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);

        //consentStatus for ads
        consentStatus = _LogoScreen.consentStatus;

        // Both loaders read consentStatus, so it is set above, before these calls.
        loadBannerAd();
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Elegance");
        tabLayout.addTab(firstTab);

        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("GT-1401");
        tabLayout.addTab(secondTab);


        // GRAVITY_CENTER keeps the tabs at their natural width in the middle of the bar instead of
        // stretching them across it.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount() is 2 after the two addTab calls, giving one page per tab.
        pagerAdapter = new PagerAdapterB(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes select the matching tab; tab selections go to GrundigTabPagerListener, which also
        // holds this activity and the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new GrundigTabPagerListener(this, viewPager));

    }
}
