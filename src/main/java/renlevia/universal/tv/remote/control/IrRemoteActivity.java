/*
 * Drives a TV remote screen whose buttons send infrared codes. In onCreate, each button's view id
 * is mapped to a pulse string built once from a Pronto hex code, and irSend transmits that string
 * through ConsumerIrManager on API 19 and up, or through a reflected write_irsend method of the
 * "irda" service below that. onCreate must run before any tap, because it applies the saved theme,
 * fills irPatterns, sets hasIrEmitter and sets up whichever IR path the API level selects. The
 * same theme preference decides which one of four banner ad views stays visible and loads. Two
 * interstitials are loaded at start, and one may be shown on back press, depending on the saved
 * no-ads flag and whether an emitter is present.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import android.widget.ViewFlipper;

import com.google.android.gms.ads.NativeExpressAdView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteActivity extends Activity {

    /**
     * Keys are view ids and values are decimal strings from buildPulseString, carrier frequency
     * first and every entry followed by a comma; filled only in onCreate.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed, so it is null until onCreate assigns it, and the unboxing in the send paths and
     * onBackPressed needs onCreate to have run; on API 19 and up it holds the FEATURE_CONSUMER_IR
     * answer.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initConsumerIr on API 19 and up; the legacy path never reads it.
     */
    ConsumerIrManager consumerIr;

    /**
     * Both stay null unless initLegacyIr runs; writeIrsend also stays null when the service class
     * has no public write_irsend(String).
     */
    Method writeIrsend;
    Object irService;

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeIn, fadeOut;

    /**
     * One banner per theme; onCreate hides the other three and loads only the one matching the
     * saved theme.
     */
    NativeExpressAdView adViewBlack;
    NativeExpressAdView adViewChoco;
    NativeExpressAdView adViewGrey;
    NativeExpressAdView adViewPink;

    /**
     * Both interstitials use the same ad unit id; which one onBackPressed shows depends on
     * hasIrEmitter and noAdsFlag.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAdSecond;
    com.google.android.gms.ads.InterstitialAd interstitialAdFirst;

    /**
     * Read from the noAds_KEY preference with default 0; only the value 0 lets the second
     * interstitial show on back press.
     */
    int noAdsFlag;
    int counter = 0;

    /**
     * Passes the whole pattern string, trailing comma included. Only reached below API 19, where
     * hasIrEmitter is true only if writeIrsend was found, the check made here.
     */
    private void sendLegacyIr(View v) {
        // SparseArray.get returns null for an id that onCreate did not register, and the tap then
        // sends nothing.
        String pattern = irPatterns.get(v.getId());

        if (pattern != null) {
            if (hasIrEmitter) {
                try {
                    // Invoked on the irda service object; the three catches only print the stack
                    // trace, so a failing call leaves the tap silent.
                    writeIrsend.invoke(irService, pattern);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();

                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                } catch (InvocationTargetException e) {
                    e.printStackTrace();

                }
            }
        }
    }


    @TargetApi(23)
    private void sendConsumerIr(View v) {
        String pattern = irPatterns.get(v.getId());
        if (pattern != null) {
            // Both tests must pass; on API 19 and up hasIrEmitter is the feature flag, so
            // consumerIr is used only when the package manager reports an emitter.
            if (hasIrEmitter) {
                // split drops trailing empty strings, so the comma after the last timing adds no
                // element: "38000,100,200," gives three parts, the carrier and two timings.
                String[] irArray = pattern.split(",");

                // One slot fewer than the parts because index 0 holds the frequency, so entry i
                // reads part i + 1; these parses run before the try, on strings that
                // buildPulseString fills with decimal integers.
                int[] actualPattern = new int[irArray.length - 1];
                for (int i = 0; i < actualPattern.length; i++) {
                    actualPattern[i] = Integer.parseInt(irArray[i + 1]);
                    Log.d("PATTERN", Integer.toString(actualPattern[i]));
                }
                try {
                    // NumberFormatException from this parse is an IllegalArgumentException, so the
                    // catch covers it as well as any IllegalArgumentException from transmit,
                    // logging instead of ending the activity.
                    int carrierFrequency = Integer.parseInt(irArray[0]);
                    consumerIr.transmit(carrierFrequency, actualPattern);
                    Log.d("FREQ", irArray[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Turns a Pronto hex code into "frequency,t1,...,tn,": it drops four header words after
     * reading the second as the carrier, parses each remaining timing as hex, scales it by a
     * device-dependent multiplier, then puts the frequency back in front. rawData needs at least
     * four space-separated words, all hex; fewer throws IndexOutOfBoundsException and a non-hex
     * word throws NumberFormatException.
     */
    protected String buildPulseString(String rawData) {
        String[] tempData =
                rawData.split(" ");
        List<String> timings =
                new ArrayList<>(Arrays.asList(tempData));
        timings.remove(0); // Removes the leading header element
        int pFreq = Integer.parseInt(timings.remove(0), 16);
        // Example with a word of 0064 (100): 100 × 0.241246 = 24.1246, and 1000000 / 24.1246 ≈
        // 41451.46, kept as 41451 by the int cast below. A word of 0 divides a double by zero,
        // giving Infinity, which the cast turns into Integer.MAX_VALUE.
        double pulseDuration = 1000000 / // Pronto frequency word converted to a carrier frequency in Hz
                (pFreq * .241246);
        timings.remove(0);
        timings.remove(0); // Removes pulse count elements
        // Example with timing 0010 (16): API 19 before 4.4.3 keeps 16, while 4.4.3+ and HTC
        // devices get 416. Below API 19 on other makers every entry keeps 16 too.
        for (int i = 0; i < timings.size(); i++) {
            // Recomputed on each pass but it depends only on the device, so every timing of one
            // code gets the same factor.
            int multiplier;
            // RELEASE is compared as a string: "4.4.2" sorts before "4.4.3" and gets 1, "4.4.4"
            // gets 26, and "4.4" also sorts first as a prefix and gets 1.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                multiplier = 1;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached on API 20 and up, on API 19 from 4.4.3, and on an HTC device at any
                // lower level.
                multiplier = 26;
            } else {
                multiplier = 1;
            }
            // A four-digit word stays well inside int range even scaled: ffff (65535) × 26 =
            // 1703910.
            int pulseLength =
                    multiplier * Integer.parseInt(timings.get(i), 16);
            // Replaces the hex word in place, so after the loop the list holds only decimal
            // strings.
            timings.set(i, Integer.toString(pulseLength));
        }
        // The frequency is inserted after the loop, so it is never multiplied; the cast truncates
        // toward zero.
        timings.add(0, Integer.toString((int) pulseDuration));
        // Every element, the last included, gets a trailing comma, which sendConsumerIr's split
        // then discards.
        String patternString = "";
        for (String timing : timings) { // Build ConsumerIR Pattern String
            patternString += timing + ",";
        }
        return patternString;
    }

    public void initLegacyIr() {
        // onCreate calls this only after checking that getSystemService("irda") is not null, since
        // getClass() on null would throw.
        irService = getSystemService("irda");
        Class c;
        c = irService.getClass();
        Class[] type = new Class[1];
        type[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included; on
            // NoSuchMethodException writeIrsend stays null, which onCreate turns into hasIrEmitter
            // false.
            writeIrsend = c.getMethod("write_irsend", type);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and up, the level where CONSUMER_IR_SERVICE and
        // ConsumerIrManager exist.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Uses only the tapped View's id to pick the pattern; each path returns without sending when
     * there is no pattern or no emitter.
     */
    public void irSend(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
        } else {
            sendLegacyIr(v);
        }
    }

    /**
     * Calls show() only when isLoaded() returns true; otherwise nothing happens.
     */
    private void showFirstInterstitial() { //Admob Interstitial for back press
        if (interstitialAdFirst.isLoaded()) {
            interstitialAdFirst.show();
        }
    }

    private void showSecondInterstitial() { //Admob Interstitial for back press
        // Same rule as the first interstitial: no show while the ad has not finished loading.
        if (interstitialAdSecond.isLoaded()) {
            interstitialAdSecond.show();
        }
    }

    /**
     * Starts a load on interstitialAdSecond alone with a fresh request; onCreate uses it for the
     * first load, and package visibility lets other classes in the package start another.
     */
    final void loadAdRequest() {
        com.google.android.gms.ads.AdRequest adRequest = _LogoScreen.buildAdRequest();

        interstitialAdSecond.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first, then an interstitial may show and finish() is called. With
        // flag 0 and an emitter the second ad shows; with no emitter the first shows whatever the
        // flag; with a non-zero flag and an emitter none shows.
        super.onBackPressed();

        if (noAdsFlag == 0){
            if (hasIrEmitter){
                showSecondInterstitial();
            }
        }

        if (hasIrEmitter == false){
            showFirstInterstitial();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read again below with the same key and default for the banners; a value outside the four
        // names sets no theme, and it also hides and loads no banner, leaving all four as declared
        // in the layout.
        SharedPreferences prefs = this.getSharedPreferences("SelectThemePrefsFile",
                Context.MODE_PRIVATE);

        //Applying different themes
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            // setTheme has to precede super.onCreate and setContentView so the inflated views take
            // the theme.
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Forced landscape orientation for large screens
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The masked size must equal LARGE, so XLARGE screens are not forced into landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        //viewflipper realisation
        flipButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // The fades apply to every child change of the flipper, whatever triggers it.
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        //click listener to switch layers in viewflipper onClick
        flipButton.setOnClickListener(new FlipperClickListener7(this));


        //Adding Google Ad banners
        adViewBlack = (NativeExpressAdView) this.findViewById(R.id.adView_black);
        adViewChoco = (NativeExpressAdView) this.findViewById(R.id.adView_choco);
        adViewGrey = (NativeExpressAdView) this.findViewById(R.id.adView_grey);
        adViewPink = (NativeExpressAdView) this.findViewById(R.id.adView_pink);

        // On API 19 and up this value stands; the legacy branch at the end of onCreate may
        // overwrite it.
        hasIrEmitter = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs2 = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // A missing key gives 0; the flag is read only in onBackPressed, and the banners below
        // load whatever it holds.
        noAdsFlag = prefs2.getInt("noAds_KEY", 0); //getting removal ads flag for this app

        interstitialAdFirst = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdFirst.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Each ad load gets its own request from _LogoScreen.buildAdRequest.
        com.google.android.gms.ads.AdRequest adRequest = _LogoScreen.buildAdRequest();

        interstitialAdFirst.loadAd(adRequest);

        // HostAdListener and InterstitialAdListener2 each receive this activity as their only
        // argument.
        interstitialAdFirst.setAdListener(new HostAdListener(this));

        interstitialAdSecond = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdSecond.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // The second interstitial's first load goes through loadAdRequest, the same path any later
        // call to it takes.
        loadAdRequest();

        interstitialAdSecond.setAdListener(new InterstitialAdListener2(this));

        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) { // loading Ads for different themes
            // Each branch hides the other three banners, then logs and loads the one left; the
            // branches differ only in which view that is.
            adViewBlack.setVisibility(View.GONE);
            adViewGrey.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewChoco.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewChoco.getAdSize()));
            //Add admob banner
            com.google.android.gms.ads.AdRequest adRequest2 = _LogoScreen.buildAdRequest();
            adViewChoco.loadAd(adRequest2);


        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            adViewBlack.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewGrey.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewGrey.getAdSize()));
            //Add admob banner
            com.google.android.gms.ads.AdRequest adRequest2 = _LogoScreen.buildAdRequest();
            adViewGrey.loadAd(adRequest2);


        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            adViewBlack.setVisibility(View.GONE);
            adViewGrey.setVisibility(View.GONE);
            adViewChoco.setVisibility(View.GONE);

            Log.d("AdID", adViewPink.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewPink.getAdSize()));
            //Add admob banner
            com.google.android.gms.ads.AdRequest adRequest2 = _LogoScreen.buildAdRequest();
            adViewPink.loadAd(adRequest2);


        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            adViewChoco.setVisibility(View.GONE);
            adViewGrey.setVisibility(View.GONE);
            adViewPink.setVisibility(View.GONE);

            Log.d("AdID", adViewBlack.getAdUnitId());
            Log.d("sizeAD", String.valueOf(adViewBlack.getAdSize()));
            //Add admob banner
            com.google.android.gms.ads.AdRequest adRequest2 = _LogoScreen.buildAdRequest();
            adViewBlack.loadAd(adRequest2);

        }

        //Pronto hex codes for each remote button
        irPatterns = new SparseArray<>();

        //Hex power button
        irPatterns.put(R.id.powerOnOff,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));


        // Each code is converted once here, so a tap only splits the stored decimal string and
        // parses its integers.
        irPatterns.put(R.id.mute,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.buttonAV,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button1,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button2,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button3,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button4,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button5,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button6,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button7,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button8,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button9,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.button0,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        // Volume and channel send the same frames as right/left and up/down.
        irPatterns.put(R.id.volume_UP,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.Ok_Up,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.channel_UP,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.Ok_left,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.Ok,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.Ok_right,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.volume_DOWN,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.OK_Down,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.channel_DOWN,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05ea 0155 0055 0015 0e3e"));

        irPatterns.put(R.id.menu_full,
                buildPulseString("0000 006c 0022 0002 0155 00aa 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05ea 0155 0055 0015 0e3e"));


        //Init IR-module for emitting signals
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Only the ConsumerIrManager is fetched here; hasIrEmitter keeps the feature check
            // result.
            initConsumerIr();
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Legacy init runs only when the irda service exists, and the emitter counts as present
            // only if write_irsend was found. A device below API 19 without it sets up neither
            // service, and its sends stop at the hasIrEmitter check.
            initLegacyIr();
            hasIrEmitter = writeIrsend != null;
        }

    }
}
