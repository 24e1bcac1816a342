/*
 * Shows a themed TV remote screen whose buttons send infrared codes, alongside native,
 * interstitial and back-press ads. onCreate picks the theme, loads the ads, wires the flipper and
 * trigger buttons, builds buttonPatterns by passing each hex code string through encodeIrCode, and
 * only then sets up the IR path for the API level. Each press goes to irSend, which looks up the
 * pressed view's id in buttonPatterns and sends through ConsumerIrManager on API 19 and up, or
 * through a reflected write_irsend method below it. hasIrEmitter, buttonPatterns and the IR
 * handles are filled in onCreate and read on each press, so presses work only after onCreate has
 * run. All three ad request builders share one rule: a NON_PERSONALIZED consent status adds an npa
 * extra.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Ecco extends Activity {

    int noAdsFlag;
    /**
     * Boxed Boolean, unboxed in both send methods, so it must be assigned before the first press;
     * onCreate does that before any IR setup.
     */
    Boolean hasIrEmitter;
    /**
     * Keyed by view id; each value is a comma-joined string whose first entry is the carrier
     * frequency and whose other entries are pulse values, as produced by encodeIrCode.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Assigned only in initIrda, which runs only below API 19; it stays null if the lookup fails,
     * and sendIrViaReflection checks for that before invoking.
     */
    Method writeIrsendMethod;
    /**
     * Receiver object for writeIrsendMethod; only initIrda sets it.
     */
    Object irdaService;

    /**
     * Set by initConsumerIr on API 19 and up and read only by sendIrPattern.
     */
    ConsumerIrManager consumerIrManager;

    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses for the analytics event in irSend; only the API 19 path resets it, after
     * every seventh press.
     */
    int clickCount;
    /**
     * Copied from _LogoScreen in onCreate before any ad request, since every request builder reads
     * it.
     */
    ConsentStatus consentStatus;
    FirebaseAnalytics analytics;

    ViewFlipper viewFlipper;
    /**
     * Created and loaded once in onCreate; nothing here reloads it after it is shown.
     */
    InterstitialAd backpressInterstitial;
    /**
     * Serves the trigger and flipper buttons; its close listener reloads it, so each later tap can
     * find a loaded ad.
     */
    InterstitialAd triggerInterstitial;
    int counter = 0;

    /**
     * Splits the stored string at commas, treats entry 0 as the carrier frequency and parses the
     * remaining entries into the int array that transmit takes. The trailing comma from
     * encodeIrCode does no harm because String.split drops trailing empty strings:
     * "38000,100,200," yields frequency 38000 and the array {100, 200}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        String irCode = buttonPatterns.get(view.getId());
        // Check that we have a valid pattern and
        // that the device has an IR emitter.
        if (irCode != null && hasIrEmitter) {

            // Extract pattern information : irDataPattern = <carrier frequency>,<data><data>...<data>
            String[] irDataPattern = irCode.split(",");

            // Create ConsumerIrManager.transmit(...) expected pattern data structure
            int[] transmitData = new int[irDataPattern.length - 1];
            // Each entry must be a decimal integer; these parses sit outside the try below, so a
            // bad entry propagates as a NumberFormatException.
            for (int i = 0; i < transmitData.length; i++) {
                transmitData[i] = Integer.parseInt(irDataPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(transmitData[i]));
            }

            // Transmit the pattern.
            try {
                // The catch covers a pattern that transmit rejects and, because
                // NumberFormatException extends IllegalArgumentException, a non-numeric frequency
                // entry; both are only printed, so the user sees no sign of a failed send.
                consumerIrManager.transmit(Integer.parseInt(irDataPattern[0]), transmitData);
                Log.d("FREQ", irDataPattern[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No IR emitter, nothing to transmit.
        }
    }

    /**
     * Passes the whole encoded string, frequency entry and trailing comma included, as the single
     * String argument of write_irsend on the irda service object. It needs initIrda to have run
     * first; with no method found it sends nothing.
     */
    private void sendIrViaReflection(View view) { // Method for pre-KitKat phones

        String irCode = buttonPatterns.get(view.getId());
        // Check that we have a valid pattern and
        // that the device has an IR emitter.
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            // Transmit the pattern.
            try {

                // Any reflective failure, including an exception thrown inside write_irsend and
                // wrapped in InvocationTargetException, is only printed.
                writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (InvocationTargetException e1) {
                e1.printStackTrace();
            }
        } else if (!hasIrEmitter) {
            // No IR emitter, nothing to transmit.
        }
    }

    /**
     * Looks up write_irsend(String) by reflection on the object returned for the "irda" service.
     * onCreate calls this only below API 19, and only with the "irda" service present.
     */
    public void initIrda() { // Initialize IR emitter for pre-KitKat phones
        irdaService = getSystemService("irda");
        // getMethod finds only public methods, inherited ones included; if none matches,
        // writeIrsendMethod stays null and onCreate derives hasIrEmitter = false from that.
        Class irsdaManager = irdaService.getClass();
        Class[] writeIrsendParamTypes = new Class[1];
        writeIrsendParamTypes[0] = String.class;

        try {
            writeIrsendMethod = irsdaManager.getMethod("write_irsend", writeIrsendParamTypes);
        } catch (NoSuchMethodException e1) {

            e1.printStackTrace();
        }
    }

    /**
     * Only fetches the manager; whether an emitter exists is read separately into hasIrEmitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() { // Initialize IR emitter for KitKat and up phones
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * The view's id selects the pattern. Every call increments clickCount, but only the API 19
     * path checks it: it logs a join_group event on presses 7, 14, 21 and so on, resetting the
     * count each time.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendIrPattern(view);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle2 = new Bundle();
                bundle2.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle2.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", bundle2);
            }
        } else {

            // On this path no analytics event is logged and clickCount keeps growing without a
            // reset.
            sendIrViaReflection(view);
        }
    }

    /**
     * Turns a space-separated hex code into the comma string stored in buttonPatterns. The first
     * four tokens are header, with token 1 read as F; the remaining tokens become decimal pulse
     * values, and a frequency derived from F goes in front. Every entry, the last included, is
     * followed by a comma. Fewer than four tokens throw IndexOutOfBoundsException and a non-hex
     * token throws NumberFormatException; since onCreate calls this for every button, either
     * failure would abort onCreate.
     */
    protected String encodeIrCode(String code) {

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // header removals below need to shrink it.
        List<String> codeList = new ArrayList(Arrays.asList(code.split(" ")));

        // Remove preamble
        codeList.remove(0);
        // Get F value (Frequency)
        int F = Integer.parseInt(codeList.remove(0), 16);
        // Remove burst pair count of sequence 1
        codeList.remove(0);
        // Remove burst pair count of sequence 2
        codeList.remove(0);

        // Translate raw code into Android codes (HTC and Android KitKat and newer)
        for (int i = 0; i < codeList.size(); i++) {
            int value = 0;
            // The SDK 19 before 4.4.3 test runs before the HTC test, so HTC devices there also get
            // raw counts. Below 19 on other makers the tokens become raw counts as well.
            // For example, token "0010" becomes 16 on 19 before 4.4.3 and 16 × 26 = 416 from 4.4.3.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Number of pulses
                value = Integer.parseInt(codeList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Duration in microseconds
                value = Integer.parseInt(codeList.get(i), 16) * 26;
            } else {
                value = Integer.parseInt(codeList.get(i), 16);
            }

            // Each value replaces its hex token in place, so after the loop the list holds only
            // decimal pulse values.
            codeList.set(i, Integer.toString(value));
        }

        // Carrier frequency in Hz
        int timing = (int) (1000000 / (F * 0.241246));
        // The double factor keeps the division in floating point. For F = 100 the result is
        // (int)(1000000 / 24.1246) = 41451; F = 0 gives Infinity, which the cast turns into
        // Integer.MAX_VALUE. Inserting at index 0 is what lets sendIrPattern read the frequency as
        // entry 0.
        codeList.add(0, Integer.toString(timing));

        String encodedCode = "";
        // Build encoded string by separating entries with a comma (,)
        for (String entry : codeList) {
            // The comma after the last entry stays in the result; both senders receive the string
            // exactly as built here.
            encodedCode += entry + ",";
        }

        return encodedCode;
    }

    /**
     * The ad is shown only if it has already loaded, and the activity closes either way; finish()
     * follows super.onBackPressed(), which for a plain Activity already finishes it.
     */
    @Override
    public void onBackPressed() {
        showBackpressAd();
        super.onBackPressed();
        Ecco.this.finish();
    }

    private void showBackpressAd() {
        if (backpressInterstitial.isLoaded()) {
            backpressInterstitial.show();
        }
    }

    /**
     * Creates a new InterstitialAd and starts its load. consentStatus must be set first, as
     * onCreate does; an npa extra of 1 asks AdMob for a non-personalized ad.
     */
    private void loadBackpressAd() {
        backpressInterstitial = new InterstitialAd(this);
        backpressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        backpressInterstitial.loadAd(adRequest);
    }

    /**
     * Unlike loadBackpressAd this reuses triggerInterstitial, so onCreate creates it and sets its
     * ad unit id before the first call.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        triggerInterstitial.loadAd(adRequest);
    }

    /**
     * A tap while the ad is still loading shows nothing and does not queue a later show.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so views
     * inflate with it, views are looked up only after setContentView, and hasIrEmitter is assigned
     * before the IR setup so the pre-API 19 branch can overwrite it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefs2 = getSharedPreferences("SelectThemePrefsFile",
                MODE_PRIVATE);

        // A missing preference defaults to themeBlack; a stored value matching none of the four
        // names leaves the manifest theme in place.
        if ((prefs2.getString("selected_theme", "themeBlack")).equals("themeChoco")) {

            setTheme(R.style.ChocoTheme);
        } else if ((prefs2.getString("selected_theme", "themeBlack")).equals("themeGray")) {

            setTheme(R.style.GrayTheme);
        } else if ((prefs2.getString("selected_theme", "themeBlack")).equals("themePink")) {

            setTheme(R.style.PinkTheme);
        } else if ((prefs2.getString("selected_theme", "themeBlack")).equals("themeBlack")) {

            setTheme(R.style.BlackTheme);
        }
        // Only extra-large screens are locked to landscape; other sizes keep the default
        // orientation.
        if (((this.getResources().getConfiguration().screenLayout)
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Must come before the three ad loads below, which all read it.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAd(
                true,
                true);
        loadBackpressAd();
        Button show_trigger = (Button) findViewById(R.id.trigger_ad);
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                    // Reloading on close keeps a fresh ad ready for the next trigger or flipper
                    // tap.
                    loadTriggerAd();

            }
        });
        show_trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);
        // Each showNext then fades the old child out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showTriggerAd();
                // Every flip first tries the trigger ad; showNext wraps from the last child back
                // to the first.
                viewFlipper.showNext();
            }

        });

        // Must be set before any button press, since it is read there. Below API 19 the init
        // choice at the end of onCreate replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP",
                MODE_PRIVATE);
        noAdsFlag = prefs.getInt("noAds_KEY", 0);

        // Maps button ids to their IR pattern.
        buttonPatterns = new SparseArray<>();

        // All codes are encoded once, here, so a press needs only a lookup; the encoded values
        // depend on the API level, release and maker at this moment.
        buttonPatterns
                .put(
                        R.id.powerOnOff,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0022 0022 0044 0021 0022 0D78"));
        buttonPatterns
                .put(
                        R.id.mute,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0022 0022 0044 0043 0022 0D56"));

        buttonPatterns
                .put(
                        R.id.buttonAV,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022"
                                + " 0022 0022 0044 0021 0022 0022 0022 0D78"));

        buttonPatterns
                .put(
                        R.id.button1,
                        encodeIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.button2,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0022 0022 0043 0044 0D78"));
        buttonPatterns
                .put(
                        R.id.button3,
                        encodeIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0022 0022 0043 0022 0022 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.button4,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0043 0044 0021 0022 0D78"));
        buttonPatterns
                .put(
                        R.id.button5,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0043 0044 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.button6,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0043 0022 0022 0044 0D78"));
        buttonPatterns
                .put(
                        R.id.button7,
                        encodeIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0043 0022 0022 0022 0022 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.button8,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0022 0022 0D78"));
        buttonPatterns
                .put(
                        R.id.button9,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.button0,
                        encodeIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022"
                                + " 0022 0022 0022 0022 0022 0022 0022 0D78"));

        buttonPatterns
                .put(
                        R.id.index,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043"
                                + " 0022 0022 0044 0043 0022 0D56"));


        buttonPatterns
                .put(
                        R.id.Ch_list,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0022 0022 0022 0022 0022 0D56"));

        buttonPatterns
                .put(
                        R.id.volume_UP,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0022 0022 0022 0022 0D78"));

        buttonPatterns
                .put(
                        R.id.volume_DOWN,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0022 0022 0043 0022 0D56"));

        buttonPatterns
                .put(
                        R.id.channel_UP,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0022 0022 0044 0D78"));

        buttonPatterns
                .put(
                        R.id.channel_DOWN,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0044 0043 0022 0D56"));

        buttonPatterns
                .put(
                        R.id.menu_full,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0043 0044 0D78"));

        buttonPatterns
                .put(
                        R.id.Ok,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0022 0022 0022 0022 0044 0D78"));
        buttonPatterns
                .put(
                        R.id.Ok_left,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0022 0022 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.Ok_right,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0021 0022 0022 0022 0022 0022 0D78"));
        buttonPatterns
                .put(
                        R.id.Ok_Up,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0022 0022 0044 0D78"));
        buttonPatterns
                .put(
                        R.id.OK_Down,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0044 0043 0044 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.red,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022"
                                + " 0022 0022 0022 0043 0022 0D56"));
        buttonPatterns
                .put(
                        R.id.green,
                        encodeIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043"
                                + " 0044 0043 0022 0022 0022 0D56"));

        buttonPatterns
                .put(
                        R.id.blue,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022"
                                + " 0022 0022 0043 0022 0022 0022 0D56"));
        // An id with no entry in this map gets a null pattern from the lookup, so pressing it
        // sends nothing.
        buttonPatterns
                .put(
                        R.id.yellow,
                        encodeIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043"
                                + " 0022 0022 0044 0021 0022 0043 0022 0D56"));

        // On API 19 and up the manager is fetched regardless of the emitter. Below 19 the
        // reflective lookup happens only with the "irda" service, and hasIrEmitter then says
        // whether write_irsend was found, which matches the guard in sendIrViaReflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && getSystemService("irda") != null) {
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

    }

    /**
     * Builds an AdLoader for the requested native formats. Each format inflates its own layout,
     * binds the ad to it and swaps it into a frame reached through the everywhere_native_frame
     * field of a newly constructed _ListFlipper. With both flags false it only shows a toast;
     * onCreate passes true for both.
     */
    public void loadNativeAd(final boolean requestAppInstallAds,
                             final boolean requestContentAds) {

        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(
                this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(
                        NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout = (FrameLayout) new _ListFlipper().everywhere_native_frame.findViewById(R.id.ad_frame_everywhere);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install_lg, null);
                    bindAppInstallAd(appInstallAd, adView);
                    // removeAllViews before addView leaves only the newest ad in the frame.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(
                        NativeContentAd contentAd) {
                    FrameLayout frameLayout = (FrameLayout) new _ListFlipper().everywhere_native_frame.findViewById(R.id.ad_frame_everywhere);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content_lg, null);
                    bindContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // NOTE: Make sure to configure video options for App Install Ads and/or
        // Content Ads.
        VideoOptions.Builder builder1 = new VideoOptions.Builder();
        // Video in either native format starts muted.
        builder1.setStartMuted(true);
        VideoOptions videoOptions = builder1.build();
        NativeAdOptions.Builder builder2 = new NativeAdOptions.Builder();
        builder2.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(builder2.build());

        // A failed load shows the error code in a toast and requests nothing further.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(
                        Ecco.this,
                        "Failed to load native ad: " + errorCode,
                        Toast.LENGTH_SHORT).show();
            }
        }).build();


        AdRequest adRequest;

        // Same consent rule as the interstitial requests: NON_PERSONALIZED adds the npa extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }

        adLoader.loadAd(adRequest);
    }

    /**
     * Registers each asset view with the ad view, fills the headline, call to action, price and
     * rating, and calls setNativeAd last so the SDK receives the finished view.
     */
    void bindAppInstallAd(
            NativeAppInstallAd ad,
            NativeAppInstallAdView adView) {
        VideoController videoController = ad.getVideoController();

        // Listen for video lifecycle events.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                // The end callback only defers to the default and starts no replay.
                super.onVideoEnd();

            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));


        adView.setCallToActionView(adView
                .findViewById(R.id.appinstall_call_to_action1_lg));

        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));


        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));


        adView.setMediaView((MediaView) adView
                .findViewById(R.id.appinstall_media_lg));


        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());


        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        // Playback starts only when the ad carries video.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // INVISIBLE rather than GONE keeps the layout space when there is no price.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }


        // No store view is registered above, so the null check on getStoreView keeps this line
        // from throwing when none exists.
        if (ad.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a Double; a null rating hides the bar rather than setting a value.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad
                    .getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(ad);
    }

    /**
     * Follows the same order as bindAppInstallAd: it registers the image, body, call to action and
     * logo views, fills them, then calls setNativeAd. Only the first image in the list is used,
     * and an empty list leaves the image view without a drawable.
     */
    void bindContentAd(NativeContentAd ad,
                               NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));


        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));


        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));


        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));


        ((TextView) adView.getBodyView()).setText(ad.getBody());


        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        List<NativeAd.Image> list = ad.getImages();

        if (list.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(list.get(0).getDrawable());
        }

        // The logo is optional and has to be checked.
        NativeAd.Image logoImage = ad.getLogo();

        // INVISIBLE keeps the logo's layout space, matching how the price and rating are hidden in
        // bindAppInstallAd.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage
                    .getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Called last, after every registered asset view has been filled.
        adView.setNativeAd(ad);
    }
}
