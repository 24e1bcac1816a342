/*
 * Shows a tabbed list of remote models with a banner ad and a back-press interstitial. onCreate
 * applies the saved theme, locks extra-large screens to landscape, inflates the layout and reads
 * the consent status from _LogoScreen before either ad is requested. It then adds two tabs and
 * gives a ViewPager a RemotePagerAdapter7 sized by the tab count. Swiping the pager updates the
 * selected tab, and tab selection is handed to NikoTabSelectedListener together with the pager.
 * Both ad requests add the "npa" extra when consent is non-personalized.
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

public class NikoTV_Models extends AppCompatActivity {
    AdView bannerAd;
    AdRequest bannerRequest;
    InterstitialAd backPressAd;
    ConsentStatus consentStatus;
    int noAds;
    Boolean hasIrEmitter;

    private TabLayout tabLayout;

    int counter = 0;
    private Boolean adsLoaded = false;

    private void loadBanner() {
        // Must run after setContentView, since the AdView is looked up in the inflated layout; the
        // built request is also kept in bannerRequest.
        bannerAd = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest;
        // Non-personalized consent adds "npa"="1" for AdMob; any other status, null included,
        // sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        bannerRequest = adRequest;
        bannerAd.loadAd(bannerRequest);
    }

    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    private void loadBackPressAd() {
        // A new InterstitialAd is built on each call; showBackPressAd shows it only once loading
        // has finished.
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        backPressAd.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    RemotePagerAdapter7 pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the layout inflates with the chosen theme; a missing
        // preference falls back to themeBlack.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String recall = themePrefs.getString("selected_theme", "themeBlack");
        if (recall.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (recall.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (recall.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (recall.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        /* this will force landscape orientation on extra large screens */
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");

        //to check if in-app purchase has been done
        SharedPreferences aPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAds = aPrefs.getInt("noAds_KEY", 0);

        // Read before loadBanner and loadBackPressAd, which both branch on it.
        consentStatus = _LogoScreen.consentStatus;

        loadBanner();
        loadBackPressAd();

        // Add Tabs
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Both tabs are added before the adapter is created, because the adapter receives
        // tabLayout.getTabCount(), which is 2 here.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Niko Generic"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Niko 1"));

        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);


        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new RemotePagerAdapter7
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Page swipes move the selected tab; tab taps are handled by NikoTabSelectedListener with
        // this pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new NikoTabSelectedListener(this, viewPager));


    }
}
