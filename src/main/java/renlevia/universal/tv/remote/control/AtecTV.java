package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class AtecTV extends Activity {

//    The SparseArray holds the IR code of each button; the ConsumerIrManager sends the codes from KitKat on,
//    while below KitKat the "irda" service object and its "write_irsend" method are used

    SparseArray<String> buttonCodes;
    ConsumerIrManager irManager; Boolean irSupported;
    Object irService; Method irsendMethod;

    //The button and the animations of the Viewflipper(menu), the button click counter and Firebase Analytics
    Button viewFlipperButton; int clickCount; FirebaseAnalytics analytics;
    ViewFlipper viewFlipper; Animation fadeInAnimation; Animation fadeOutAnimation;

    //We use 2 Admob ads. One Interstitial used by the "Trigger" button and
    //a "Back press" interstitial that loads at the start of the activity and is displayed when back pressed
    com.google.android.gms.ads.InterstitialAd triggerAd; com.google.android.gms.ads.InterstitialAd backPressAd;

    int noAdsFlag; ConsentStatus consentStatus; int pending = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. With no stored value "themeBlack" is assumed. An unrecognised value sets no theme,
        // and the manifest theme applies.
        SharedPreferences selectedThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        //Retrieving the String value of the selected theme from the SharedPreferences
        if (selectedThemePrefs.getString("selected_theme","themeBlack").equals("themeChoco")) {setTheme(R.style.ChocoTheme);}
        else if (selectedThemePrefs.getString("selected_theme","themeBlack").equals("themeGray")) {setTheme(R.style.GrayTheme);}
        else if (selectedThemePrefs.getString("selected_theme","themeBlack").equals("themePink")) {setTheme(R.style.PinkTheme);}
        else if (selectedThemePrefs.getString("selected_theme","themeBlack").equals("themeBlack")) {setTheme(R.style.BlackTheme);}

        // Only extra-large screens are locked to landscape. Other sizes keep the orientation from
        // the manifest.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            //Tablet size
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        //initializing Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this); clickCount = 0;
        // This must be read before any ad request below is built, since all three loaders choose
        // the request type from it. A null status is not NON_PERSONALIZED, so it gets the request
        // without the "npa" extra.
        consentStatus = _LogoScreen.consentStatus;

//      The method on which we load the Native ads (the arguments determine which
//      native ad formats are requested).
        loadNativeAds(true, true);

        //We load the "Back Press" interstitial.
        loadBackPressAd();

        /*
        * We load the Interstitial used for the "Trigger" button and we set the OnClick listener
        * for the same button.
        */
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);

        // The ad unit is set before loadTriggerAd requests an ad for it.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        //We start loading the Interstitial
        loadTriggerAd();

        //Setting the Ad Listener on the "trigger" interstitial
        triggerAd.setAdListener(new AtecAdListener(this));

        triggerAdButton.setOnClickListener(new AtecClickListener(this));

        // use the flipper button to toggle between the flipper views
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // get fade-in animation
        fadeInAnimation = AnimationUtils.loadAnimation(AtecTV.this,
                android.R.anim.fade_in);
        // get fade-out animation
        fadeOutAnimation = AnimationUtils.loadAnimation(AtecTV.this,
                android.R.anim.fade_out);
        // add in and out animations
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new AtecFlipperListener(this));


        /*
         *We check if the IR is supported. If it isn't, the buttons send no codes.
         */
        irSupported = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        /*
        *Here we read the shared preference KEY "noAds_KEY_SP" with the value "noAds_KEY"
        * that tells whether the ads were removed by the user; the default value is 0.
        */
        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = sharedPrefs.getInt("noAds_KEY",0);

        //get all the String codes from the builder and initialize them in the SparseArray object
        buttonCodes = new SparseArray<String>();
        // The position of each code in this array is tied to the index in the buttonCodes.put
        // calls below. Inserting or moving a code shifts every button after it. All codes are
        // converted once, here, for the running device's version.
        final String[] patterns = {
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E50"), // powerOnOff 0
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"), // mute 1
                buildIrCode("0000 006D 0022 0002 0157 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0157 0055 0015 0E50"), // AV 2
                buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"), // 1 3
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"), // 2 4
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E51"), // 3 5
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"), // 4 6
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"), // 5 7
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"), // 6 8
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"), // 7 9
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"), // 8 10
                buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"), // 9 11
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"), // 0 12
                buildIrCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E51"), // index 13
                buildIrCode("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0157 0055 0015 0E51"), // CH list 14
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"), // Vol + 15
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"), // Vol - 16
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"), // CH+ 17
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"), // CH- 18
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"), //menu 19
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"), // OK 20
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"), // OK left 21
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"), // OK right 22
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"), // OK up 23
                buildIrCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51")  //OK down 24
        };

        //we put the codes in the sparse array
        buttonCodes.put(R.id.powerOnOff, patterns[0]);
        buttonCodes.put(R.id.mute, patterns[1]);
        buttonCodes.put(R.id.buttonAV, patterns[2]);
        buttonCodes.put(R.id.button1, patterns[3]);
        buttonCodes.put(R.id.button2, patterns[4]);
        buttonCodes.put(R.id.button3, patterns[5]);
        buttonCodes.put(R.id.button4, patterns[6]);
        buttonCodes.put(R.id.button5, patterns[7]);
        buttonCodes.put(R.id.button6, patterns[8]);
        buttonCodes.put(R.id.button7, patterns[9]);
        buttonCodes.put(R.id.button8, patterns[10]);
        buttonCodes.put(R.id.button9, patterns[11]);
        buttonCodes.put(R.id.button0, patterns[12]);
        buttonCodes.put(R.id.index, patterns[13]);
        buttonCodes.put(R.id.Ch_list, patterns[14]);
        buttonCodes.put(R.id.volume_UP, patterns[15]);
        buttonCodes.put(R.id.volume_DOWN, patterns[16]);
        buttonCodes.put(R.id.channel_UP, patterns[17]);
        buttonCodes.put(R.id.channel_DOWN, patterns[18]);
        buttonCodes.put(R.id.menu_full , patterns[19]);
        buttonCodes.put(R.id.Ok , patterns[20]);
        buttonCodes.put(R.id.Ok_left , patterns[21]);
        buttonCodes.put(R.id.Ok_right , patterns[22]);
        buttonCodes.put(R.id.Ok_Up , patterns[23]);
        buttonCodes.put(R.id.OK_Down , patterns[24]);


        // The version alone picks the path. From KitKat on, the manager is fetched even without an
        // IR emitter. Below KitKat, the irda service is set up only when it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {
            initIrda();
            irSupported = irsendMethod != null;
        }
    }

//    We use this method whenever the back press button is pressed from inside the activity. If the
//    ad is loaded it will display , otherwise nothing will happen. Then the activity is finished.
    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed, which finishes the activity. If nothing is
        // loaded, the activity just closes.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    private void showBackPressAd() {
        // The interstitial is shown only when isLoaded() returns true; otherwise this does nothing.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    private void loadBackPressAd() {

        //we initialize the interstitial
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);

        //we set the ad unit.
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;
        // For NON_PERSONALIZED consent, the AdMob adapter gets the extra "npa" = "1", which asks
        // for non-personalized ads. Any other status, null included, sends the request without
        // extras.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();

        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        backPressAd.loadAd(adRequest);
    }

    /**
     * Load another Interstitial triggerAd.
     */
    final void loadTriggerAd() {

        com.google.android.gms.ads.AdRequest adRequest;
        // The request is built by the same consent rule as in loadBackPressAd.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();

        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * If the triggerAd is ready, show the Interstitial.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

//  REFLECTION (below Kitkat 19)
    public void initIrda() {
        irService = getSystemService("irda");
        // ("irda") is the string key code for the IR blaster alias service;
        @SuppressWarnings("rawtypes")
        Class irClass = irService.getClass();
        // The "write_irsend" method of this service sends the commands to the IR blaster
        Class[] paramsS = new Class[1];
        paramsS[0] = String.class;
        try {
            // If the method is absent, the exception is only printed and irsendMethod stays null.
            irsendMethod = irClass.getMethod("write_irsend", paramsS);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


//    The following method loads the native ads. It attaches 2 Admob listeners (one for the
//    Native App Install Ad and the other for the Native Content Ad).

    public void loadNativeAds(boolean includeAppInstall, boolean includeContent) {
        // With both formats off, no loader is built and no request is made. The toast is the only
        // effect.
        if (!(includeAppInstall || includeContent)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (includeAppInstall) {
            builder.forAppInstallAd(new AtecAppInstallListener(this));
        }

        if (includeContent) {
            builder.forContentAd(new AtecNativeAdListener(this));
        }

        //The video options of the native ads, set through their builder, are passed to the native ad options.
        com.google.android.gms.ads.VideoOptions.Builder p_builder = new com.google.android.gms.ads.VideoOptions.Builder();
        p_builder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions p_option = p_builder.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptions.setVideoOptions(p_option);
        builder.withNativeAdOptions(adOptions.build());


        //Setting the ad listener of the loader.
        builder.withAdListener(new AtecAdListener3(AtecTV.this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;
        // The native ad request follows the same consent rule as the interstitials.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();

        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);

    }

//    Here are 2 methods that assign the values from the ad's assets to the template containing all
//    the fields: one for the Native App Install Ad and one for the Native Content Ad.

    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd appInstall, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController videoController = appInstall.getVideoController();

        videoController.setVideoLifecycleCallbacks(new AtecAdListener2(this));

        // Associate view to NativeAppInstallAdView after defining it with findViewById
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(appInstall.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstall.getCallToAction());

        // The video controller is only called when it reports video content
        if (videoController.hasVideoContent()){
            videoController.play();
        }
        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's useful to
        // check if they are present.
        if (appInstall.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the layout space, so the other views do not shift.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstall.getPrice());
        }
        // No store view is set on this template, so it may be missing
        if (appInstall.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (appInstall.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(appInstall.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(appInstall);
    }


    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd contentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));


        // Some assets are guaranteed to be in every NativeContentAd.
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());


        List<com.google.android.gms.ads.formats.NativeAd.Image> images = contentAd.getImages();

        // Only the first image is shown. With an empty list, the image view keeps whatever it
        // held.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logo = contentAd.getLogo();

        if (logo == null) {
            // As with the price view, a missing logo hides the view but keeps its space.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // As in the app-install ad, the native ad is attached only after all its views are set.
        adView.setNativeAd(contentAd);

    }

    protected String buildIrCode(String input) {



        // This begins the separation of the raw pattern: the second element gives the base frequency and the elements after the header are the timing on and off pulses
        String[] timing = input.split(" ");
        List<String> time = new ArrayList<String>(Arrays.asList(timing));
        // Removes the first compulsory 0000 element in the raw pattern
        time.remove(0);

        // The second header word is the frequency word, parsed as hex, so "006D" becomes 109. An
        // input with fewer than four words makes one of these remove(0) calls throw
        // IndexOutOfBoundsException.
        int base = Integer.parseInt(time.remove(0), 16);
        //Removes the two sequence length elements

        time.remove(0);
        // The two length words are dropped without being checked against the number of timing
        // words that follow. Every remaining word is converted and sent as one timing.
        time.remove(0);
        for (int i = 0; i < time.size(); i++) {
            int rawCode;
            // On KitKat (API 19) before 4.4.3 the timings stay as carrier-cycle counts and are
            // only turned from hex into decimal text, so "0015" becomes "21".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                rawCode = Integer.parseInt(time.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, and on HTC devices of any version, each count is multiplied by
                // 26, close to the microseconds per cycle of a 38 kHz carrier. So "0015" becomes
                // 546 and "0040" becomes 1664.
                rawCode = Integer.parseInt(time.get(i), 16)*26;
            } else {
                // other devices keep the carrier-cycle count, turned from hex into decimal text
                rawCode = Integer.parseInt(time.get(i), 16);
            }
            // Below KitKat on non-HTC devices those words become decimal cycle counts, and that
            // string is what the reflection path passes to write_irsend.
            time.set(i, Integer.toString(rawCode));
        }
        // The Pronto frequency word counts carrier periods of 0.241246 microseconds each, so the
        // carrier in Hz is 1000000 / (0.241246 * base), truncated by the int cast. For the codes
        // above, base 0x006D = 109 gives 1000000 / 26.2958, which is about 38028 Hz. It goes in at
        // index 0 because sendIrPattern reads the frequency from the first element and the timings
        // from the rest.
        time.add(0, Integer.toString((int) (1000000 / (Double.valueOf("0.241246") * base))));
        // Adds the carrier frequency computed from the base as the first element of the raw timing

        Iterator<String> it = time.iterator();
        String value="";
        while (it.hasNext()) {
            // Every element is followed by a comma, the last one too, e.g. "38028,8892,4446,...,".
            // String.split(",") drops the trailing empty string, so readers never see an empty
            // element.
            value += it.next() + ",";
        }
        return value;
    }

    private void sendIrByReflection(View view) {
        String key = buttonCodes.get(view.getId());
        // irService and irsendMethod are set only when initIrda ran. onCreate calls it only below
        // KitKat with the irda service present, and this check keeps the invoke off every other
        // path.
        if(key != null && irSupported && irsendMethod != null) {
            try {
                // The whole comma-separated string, frequency first, is passed as the single
                // String argument that getMethod looked up.
                irsendMethod.invoke(irService, key);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!irSupported){
            // nothing is sent without an IR blaster
        }
    }

//  CONSUMER IR (for Kitkat 19 and above)

    @TargetApi(23)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getSystemService( Context.CONSUMER_IR_SERVICE);
        //ConsumerIRManager irManager allows us access to the CONSUMER_IR_SERVICE
    }


//    The method will send the IR pattern:
//    - we get the IR code corresponding to the button ID;
//    - we split the IR code at the commas,
//    - create a new Integer Array of size-1 (elements minus the first, frequency element)
//    - in the for loop we copy the elements from index 1 on into the pattern

    @TargetApi(23)
    private void sendIrPattern(View view) {

        String code = buttonCodes.get(view.getId());
        // A button with no entry in buttonCodes gets null and sends nothing. From KitKat on,
        // irManager is set even when the feature is absent, so irSupported is what stops the
        // transmit then.
        if (code != null && irSupported) {

            String[] elements = code.split(",");

            int[] temp = new int[elements.length-1];  //size of the new Integer Array

            // k runs one ahead of i, so the frequency at elements[0] is never copied into the
            // pattern.
            for (int i = 0, k = 1; i < temp.length; i+=1, k+=1) {
                // Each element must be decimal text. The KitKat and later branches of buildIrCode
                // always produce that.
                temp[i] = Integer.parseInt(elements[k]);
                Log.d("PATTERN" , Integer.toString(temp[i]));
            }
            // transmit throws IllegalArgumentException on a pattern it cannot send
                try {
                    int irFreq = Integer.parseInt(elements[0]);
                    //Method used to blast the IR by sending the frequency first and the pattern after
                    irManager.transmit(irFreq, temp);
                    Log.d("FREQ" , elements[0]);
                } catch (IllegalArgumentException ex) {
                    // NumberFormatException from parsing the frequency is a subclass of
                    // IllegalArgumentException and lands here too. The press then sends nothing
                    // and the activity keeps running.
                    ex.printStackTrace();
                }

        } else if (!irSupported){
            // nothing is sent without an IR blaster
        }
    }


    public void irSend(View view){

        // The counter grows on every press on all versions, but it is compared and reset only in
        // the KitKat branch. From KitKat on, one analytics event is logged per 7 presses: at
        // presses 7, 14, 21 and so on. It restarts at 0 in each onCreate.
        clickCount++;

        // This version test matches the one in onCreate. irManager exists only from KitKat on, and
        // the reflected method only below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view);

            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle2 = new Bundle();
                bundle2.putString("group_id", "Remote_Button_Clicks");
                bundle2.putString("item_id" , getLocalClassName() + "_SRC");
                analytics.logEvent("join_group" , bundle2);

            }

        }
        else if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) {
           sendIrByReflection(view);
        }
    }

}
