/*
 * Hosts a two-tab remote screen: it applies the saved color theme, forces landscape on extra-large
 * screens, loads a banner ad and a back-press interstitial ad, and links a TabLayout to a
 * ViewPager backed by RemotePagerAdapter2. onCreate copies the ad consent state from _LogoScreen
 * before either ad loader runs, because both build their requests from it. Pressing back tries to
 * show the interstitial and then closes the activity.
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

public class VideoConSTB_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    int pageIndex = 0;

    /**
     * Read from preferences in onCreate; it is 0 when the key was never stored.
     */
    int noAdsFlag;
    Boolean hasIrEmitter;
    /**
     * Copied in onCreate. NON_PERSONALIZED adds the "npa" extra to each ad request; any other
     * value, null included, gives a plain request.
     */
    ConsentStatus consentStatus;
    private Boolean consentChecked = false;

    AdView bannerAd;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

    RemotePagerAdapter2 pagerAdapter;

    private void loadBannerAd() {
        bannerAd = (AdView) findViewById(R.id.adView2);
        // Request non-personalized ads when consent was not given.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);
    }

    private void showInterstitial() {

        // The interstitial starts loading in onCreate and finishes later, so a back press before
        // it has loaded shows nothing and simply closes.
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest interstitialRequest;
        // Request non-personalized ads when consent was not given.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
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

    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // use it. The key defaults to "themeBlack" when unset, and an unknown value leaves the
        // activity's declared theme in place.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        //on extra-large screens, use landscape
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Check for an IR emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);
        // Must come before the two ad loads below, which read consentStatus.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitial();

        // Initializing the TabLayout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        //Adding data points to the tab
        tabLayout.addTab(tabLayout.newTab().setText("VideoCon-STB 1"));
        // Both tabs are added before the adapter is built, because the adapter is sized from
        // getTabCount, which is 2 at that point.
        tabLayout.addTab(tabLayout.newTab().setText("STB 2"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initializing ViewPager
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter2(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(pagerAdapter);

        //Keep the selected tab in sync with page swipes
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab taps reach the ViewPager only through this listener object, while swipes update the
        // selected tab through the page-change listener above.
        tabLayout.setOnTabSelectedListener(new VideoConTabListener(this, viewPager));
    }
}
