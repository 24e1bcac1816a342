/*
 * Acts as a full TV remote screen. onCreate applies the saved theme, loads native and interstitial
 * ads and wires the ViewFlipper. It also parses each button's Pronto hex string once into a
 * "frequency,pulse,pulse,..." string, stored in irCodes under the button's view id. On a click,
 * irSend looks up that string by the view's id. It sends the string through ConsumerIrManager on
 * KitKat and later, or through a reflected write_irsend method on the "irda" service below KitKat.
 * hasIrSupport, irCodes and the IR handles are all set in onCreate, so the send paths rely on it
 * having run first. All three ad requests add the non-personalized extra when the consent status
 * copied from _LogoScreen is NON_PERSONALIZED.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class OKI extends Activity {

    /**
     * Boxed, and null until onCreate sets it from the consumer IR feature check (below KitKat
     * from the "irda" lookup); the send paths unbox it, so they must not run before onCreate.
     */
    Boolean hasIrSupport;

    /**
     * Set only on KitKat and later, by initConsumerIr; transmitIr uses it, and below KitKat it
     * stays null.
     */
    ConsumerIrManager consumerIr;

    /**
     * Set by initIrReflect, which onCreate calls only below KitKat and only when an "irda" service
     * exists.
     */
    Object irdaService;
    /**
     * Stays null when the service's class has no write_irsend(String) method; onCreate then
     * derives hasIrSupport from this being non-null.
     */
    Method irWriteMethod;

    /**
     * Keys are button view ids. An id with no entry makes transmitIr do nothing; sendIrReflect
     * then does nothing unless hasIrSupport is false, in which case it shows the toast.
     */
    SparseArray<String> irCodes;

    /**
     * backPressAd is created inside loadBackPressAd. triggerAd is created in onCreate before
     * loadTriggerAd, which needs it non-null.
     */
    com.google.android.gms.ads.InterstitialAd backPressAd, triggerAd;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    FirebaseAnalytics analytics;

    /**
     * Counts irSend calls. It is reset to zero in onCreate and, on KitKat and later, when the
     * seventh click fires the analytics event.
     */
    int clickCount;

    int unusedCount = 0;


    /**
     * Finds write_irsend(String) by reflection on the runtime class of the "irda" service.
     * onCreate checks the service is non-null before calling this. A missing method is caught,
     * leaving irWriteMethod null and hasIrSupport false.
     */
    public void initIrReflect() {
        irdaService = this.getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrSupport = false;
        }
    }


    /**
     * Only fetches the service; whether the device has an emitter is decided separately by the
     * feature check in onCreate.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    // Converts a Pronto hex code into "frequency,pulse,pulse,..."
    protected String parseIrCode(String rawCodes) {

        // Splits on single spaces, so words must be separated by exactly one space; a double space
        // gives an empty token, which parseInt rejects with NumberFormatException.
        List<String> rawCodesArrayList = new ArrayList<String>(Arrays.asList(rawCodes.split(" ")));

        /* Pronto hex format:
            0000: preamble.
            Next: the carrier frequency code.
            Next: the first sequence length in pairs.
            Next: the second sequence length in pairs.
            Followed by the on/off data, as hex values.
        */

        //remove the leading "0000"
        rawCodesArrayList.remove(0);

        //grab frequency, then remove it
        double freq = Integer.parseInt((rawCodesArrayList.remove(0)), 16);

        //remove the two sequence lengths
        rawCodesArrayList.remove(0);
        // Both length words are discarded, so every remaining word is converted no matter what the
        // lengths say.
        rawCodesArrayList.remove(0);

        //iterate thru array, convert each hex to int
        for (int i = 0; i < rawCodesArrayList.size(); i++) {

            // API 19 before 4.4.3 keeps each word as a count of carrier cycles, e.g. 0022 becomes 34.
            // Below KitKat on non-HTC devices the words also become plain carrier-cycle counts.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) &&
                    (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {

                // For example 0022 is 34 and stays 34, and 0A40 is 2624 and stays 2624.
                rawCodesArrayList.set(i, Integer.toString(Integer.parseInt(rawCodesArrayList.get(i), 16)));


            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {

                // Here each word is multiplied by 26: 0022 (34) becomes 884, 0044 (68) becomes
                // 1768, and 0A40 (2624) becomes 68224.
                rawCodesArrayList.set(i, Integer.toString(Integer.parseInt(rawCodesArrayList.get(i), 16) * 26));

            } else {

                rawCodesArrayList.set(i, Integer.toString(Integer.parseInt(rawCodesArrayList.get(i), 16)));

            }
        }

        // The frequency goes in front of the pulses at index 0, where transmitIr reads it. For
        // 006D (109): 1000000 / (109 * 0.241246) ≈ 38028.9, which the int cast truncates to 38028.
        rawCodesArrayList.add(0, Integer.toString((int) ((1000000) / ((freq) * 0.241246))));

        String irPatternBuilder = "";
        // Every element gets a comma after it, so the result ends with one, e.g.
        // "38028,884,884,...,68224,". split in transmitIr drops that trailing empty field, but
        // sendIrReflect passes the string to write_irsend with the comma.
        for (String pulse : rawCodesArrayList) {
            irPatternBuilder += pulse + ",";
        }

        return irPatternBuilder;
    }

    /**
     * Passes the whole pattern string for the clicked view's id to the reflected write_irsend.
     * Reflection failures are only printed. When hasIrSupport is false, a long toast is shown
     * instead.
     */
    private void sendIrReflect(View v) {

        String irCode = irCodes.get(v.getId());

        if (irCode != null && hasIrSupport) {

            try {
                irWriteMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns the stored string back into the frequency (field 0) and the pulse list (all later
     * fields) and hands them to ConsumerIrManager.transmit. Without a code or without IR support
     * it does nothing and shows no message.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View v) {

        String irCode = irCodes.get(v.getId());

       if (irCode != null && hasIrSupport) {
            String[] splits = irCode.split(",");

            // One slot fewer than the fields, because field 0 is the frequency. A code with 24
            // data words splits into 25 fields, giving a 24-entry pattern.
            int[] irPattern = new int[splits.length - 1];

            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(splits[i + 1]);

                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }

            try {
                // An IllegalArgumentException from transmit is caught and only printed, so a
                // rejected pattern fails silently for the user.
                consumerIr.transmit(Integer.parseInt(splits[0]), irPattern);
                Log.d("FREQ", splits[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds an ad request and loads the trigger interstitial with it.
     */
    final void loadTriggerAd() {
        com.google.android.gms.ads.AdRequest adRequest;
        // The "npa"="1" extra on the AdMob adapter asks for non-personalized ads. Any other
        // consent value, including null, gets a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        else
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        triggerAd.loadAd(adRequest);
    }


    /**
     * Creates a new interstitial on each call, so any earlier one is replaced. It then loads an ad
     * under the same consent rule as loadTriggerAd.
     */
    private void loadBackPressAd() {

        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        else
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        backPressAd.loadAd(adRequest);
    }


    /**
     * show() runs only when isLoaded() returns true; otherwise back navigation goes ahead with no ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Like showBackPressAd, shows nothing when the trigger interstitial has not finished loading.
     */
    final void showTriggerAd() {

        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Picks the ConsumerIrManager path on KitKat and later, otherwise the reflection path.
     * clickCount rises on both paths but is reset only on the KitKat path, so the analytics event
     * is logged only there.
     */
    public void irSend(View paramView) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(paramView);

            if (clickCount == 7) {      //log an analytics event on every 7th click

                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is this activity's local class name plus "_SRC".
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);

            }

        } else {
            sendIrReflect(paramView);
        }
    }


    @Override
    public void onBackPressed() {

        // The interstitial is asked to show before the default back handling runs; finish() then
        // ends the activity.
        showBackPressAd();
        super.onBackPressed();

        finish();
    }

    /**
     * Order matters here. The theme is set before super.onCreate and setContentView so that
     * inflated views use it. consentStatus is copied before any ad request reads it. triggerAd is
     * built before loadTriggerAd uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each branch reads the same key with default "themeBlack". A stored value matching none
        // of the four names calls no setTheme, leaving the activity's default theme.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);

        //retrieve theme style id from global SharedPreferences file
        if (prefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);

        }else if (prefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);

        }else if (prefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);

        }else if (prefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }


         /*This will check whether the screen is tablet or not.
            If the screen is tablet then it will use landscape mode */
        if((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            // Only extra-large screens are forced to landscape; every other size keeps its normal
            // orientation handling.
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);

        clickCount = 0;

        // Must precede loadNativeAd, loadBackPressAd and loadTriggerAd, since each reads
        // consentStatus when building its request.
        consentStatus = _LogoScreen.consentStatus; // consent status chosen on the logo screen

        /***********************  ADMOB ADS   ****************************/

        loadNativeAd(true, true);

        loadBackPressAd();      //exit interstitial

        Button triggerButton = findViewById(R.id.trigger_ad);

        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new OkiAdClosedListener(this));
        triggerButton.setOnClickListener(new OKIClickListener(this));

        // Perform ViewFlipper - related inflation
        viewFlipperButton = findViewById(R.id.view_flipper_button);
        viewFlipper = findViewById(R.id.viewflipper);

        //fade animations for the ViewFlipper
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new OkiNextClickListener(this));

        // Check for Consumer IR presence before IR inflation
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Falls back to 0 when the key has never been stored.
        noAdsCount = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        // All patterns are parsed here once, so parseIrCode's version and manufacturer checks are
        // settled at creation and each click only looks up a prepared string.
        irCodes = new SparseArray<>();
        // Each string has four header words followed by the data words. In this one the third
        // word, 000C, is 12, and 24 data words follow (12 on/off pairs); parseIrCode converts all
        // 24 without checking that count.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0022 0044 0A40"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0044 0022 0022 0A40"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0044 0044 0A40"));

        // Instantiate IR Libs 
   
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, the feature check above stays as hasIrSupport.
            initConsumerIr();
        } else if(!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {
            // Runs only when the "irda" service exists, and hasIrSupport then says whether
            // irWriteMethod was found; otherwise sendIrReflect shows the toast and never invokes
            // it.
            initIrReflect(); 
            hasIrSupport = irWriteMethod != null;
        }
    }

    int noAdsCount;
    /**
     * Copied from _LogoScreen in onCreate and compared by each ad request builder in this class.
     */
    ConsentStatus consentStatus;

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link com.google.android.gms.ads.formats.NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
                                   NativeAppInstallAdView adView)
    {

        // Getting the video controller and setting a lifecycle event listener to determine when the
        // video begins/ends playback.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        // The lifecycle callbacks are attached before any views are filled or playback is started
        // below.
        vc.setVideoLifecycleCallbacks(new OkiAdListener(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // The cast assumes the layout element with this id is a MediaView.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Video is started explicitly when present; loadNativeAd set the video options to start
        // muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the view's space in the layout, so the ad's layout does not shift
            // when an asset is missing.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is assigned in this method, so getStoreView() can be null; the null check
        // keeps that case from throwing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link com.google.android.gms.ads.formats.NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView)
    {
        // Assign native ad object to the native view.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        // The views are found inside the inflated ad view, so that layout must contain each of
        // these ids.
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));


        // Populate the Native Ad View
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeContentAd, so it's important to
        // check before trying to display them.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the image view's current drawable
        // unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            // A missing logo hides the view but keeps its space, matching the install-ad handling.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Registered only after all asset views are set and filled, as in populateInstallAd.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Loads a new native ad of the enabled formats.
     *
     * @param unusedInstall - flag to show App Install ad
     * @param unusedContent - flag to show Content ad
     */
    public void loadNativeAd(boolean unusedInstall, boolean unusedContent) {

        // With both formats off, the method shows a toast and returns before any loader or request
        // is built. onCreate passes true for both.
        if (!unusedInstall && !unusedContent){
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Loading of Google official Native Ads  View:
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (unusedInstall) {
            // Each enabled format gets its own loaded-listener, so the builder can deliver either
            // kind of ad to this activity.
            builder.forAppInstallAd(new OkiNativeAdListener(this));
        }

        if (unusedContent) {

            builder.forContentAd(new OkiAdLoadedListener(this));
        }

        // Making VideoOptions:
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        // Ads with video start silent; populateInstallAd then calls play() when video is present.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder nativeAdOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = nativeAdOptionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        // This listener is attached to the loader as a whole, covering requests for both formats.
        builder.withAdListener(new OkiAdListener2(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;
        // The same consent rule as the interstitial requests: NON_PERSONALIZED adds the "npa"
        // extra, and anything else sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        else
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // A single request serves both formats; whichever format is returned reaches the matching
        // listener set above.
        adLoader.loadAd(adRequest);
    }

}
