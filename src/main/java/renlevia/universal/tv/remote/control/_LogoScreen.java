/*
 * Splash activity that applies the saved theme, starts Crashlytics, reads ad consent into static
 * fields, and begins loading a launch interstitial. When consent is not required it posts
 * LogoSplashRunnable after 3000 ms; otherwise it requests a consent info update and leaves the
 * next step to ConsentListener. Other screens read consentStatus and call buildAdRequest, and
 * these statics start as null and false until this onCreate assigns them.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;
import newuniversal.tv.lcd.remote.control.R;

import pl.droidsonroids.gif.GifImageView;

public class _LogoScreen extends Activity {

    // Consent Configurations
    public static ConsentInformation consentInformation;
    public static boolean consentRequired;
    public static ConsentStatus consentStatus;

    /**
     * For screens that build their requests here: non-personalized consent adds the AdMob
     * "npa"="1" extra, any other status gives a plain request.
     */
    static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }


    //Interstitial ads
    InterstitialAd splashInterstitial;

    GifImageView splashGif;

    //flags
    boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPrefGlobalSelectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        int currentTheme = R.style.BlackTheme;

        if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeChoco")){
            currentTheme = R.style.ChocoTheme;
        }else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeGray")){
            currentTheme = R.style.GrayTheme;
        }else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themePink")){
            currentTheme = R.style.PinkTheme;
        }



        setTheme(currentTheme);
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_logo_screen);

        splashGif = (GifImageView) findViewById(R.id.gifImageView1);


        //consent initialization
        consentInformation = ConsentInformation.getInstance(this);
        // True when the device is in the EEA or its location is unknown; it picks between the
        // timed splash and the consent update below.
        consentRequired = consentInformation.isRequestLocationInEeaOrUnknown();
        consentStatus = consentInformation.getConsentStatus();

        // splash interstitial
        splashInterstitial = new InterstitialAd(this);
        splashInterstitial.setAdUnitId(getString(R.string.interstitial_on_app_start));

        AdRequest adRequest;

        // Reads the status straight from ConsentInformation rather than the static, with the same
        // npa rule as buildAdRequest.
        if(consentInformation.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        splashInterstitial.loadAd(adRequest);

        // LogoScreenInterstitialListener is built with this activity and receives the splash
        // interstitial's events.
        splashInterstitial.setAdListener(new LogoScreenInterstitialListener(this));
        if(!consentRequired){

            // Handler() binds to the calling thread's looper, here the main thread, so
            // LogoSplashRunnable runs there 3000 ms later.
            new Handler().postDelayed(new LogoSplashRunnable(this), 3000);

        }else{
            String[] publisherIds = {"pub-0000000000000000"};
            // ConsentListener is built with this activity and handles the update result; no timed
            // runnable is posted on this path.
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentListener(this));
        }

    }


}
