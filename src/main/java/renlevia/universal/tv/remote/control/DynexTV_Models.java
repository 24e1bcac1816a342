/*
 * Screen offering two Dynex remote layouts as swipeable tabs, with a Facebook banner and an AdMob
 * banner as fallback. onCreate applies the saved theme before super.onCreate, reads the IR
 * capability, the no-ads flag and the consent status from _LogoScreen, sets up the banners, then
 * builds the tabs and pager. setupBannerAds reads consentStatus, so that assignment must come
 * first.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class DynexTV_Models extends androidx.appcompat.app.AppCompatActivity {

    TwoPageAdapter2 pagerAdapter;
    private TabLayout tabLayout;
    Boolean hasIrBlaster;
    AdView adView;
    LinearLayout bannerContainer;
    com.facebook.ads.AdView facebookAdView;

    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;
    int noAdsFlag;

    int currentTab = 0;

    /**
     * Checked in setupBannerAds to decide whether the AdMob banner takes the slot.
     */
    Boolean facebookAdLoaded = false;


    /**
     * The AdMob view starts hidden while the Facebook banner is added to banner_container and
     * requested.
     */
    private void setupBannerAds (){
        adView = findViewById(R.id.adView2);
        adView.setVisibility(View.GONE);
        bannerContainer = findViewById(R.id.banner_container);
        facebookAdView = new com.facebook.ads.AdView (this, "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(facebookAdView);
        facebookAdView.setAdListener(new FacebookAdListener(this));
        facebookAdView.loadAd();
        // NON_PERSONALIZED adds the npa=1 extra for the AdMob adapter, and any other status, null
        // included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // Fall back to the AdMob banner while no Facebook ad is shown
        if (!facebookAdLoaded) {
            // While the flag is still at its initial false, the Facebook container is hidden and
            // the AdMob banner is shown and loaded in its place.
            bannerContainer.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }


    }

    @Override
    public void onBackPressed() {
        // Back shows no ad on this screen, and finish after the default handling closes it.
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key counts as themeBlack, and an unknown stored value leaves the manifest
        // theme; setTheme must precede super.onCreate and setContentView.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // Extra-large screens are locked to landscape, and other sizes keep their default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrBlaster = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sp.getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        setupBannerAds();

        this.tabLayout = findViewById(R.id.tab_layout);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Dynex Generic"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Dynex 1"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = findViewById(R.id.pager);
        // TwoPageAdapter2 is sized by the two tabs; swipes update the tab strip and
        // DynexTabListener handles taps.
        pagerAdapter = new TwoPageAdapter2(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new DynexTabListener(this, viewPager));

    }


}
