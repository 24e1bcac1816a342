/*
 * Runs a TV remote screen that turns button presses into infrared signals and shows ads around
 * them. onCreate applies a saved theme, starts the ad loads, fills buttonCodes with each button's
 * code converted by convertIrPattern, and then picks the IR back end by SDK level. At 19 and above
 * irSend sends through ConsumerIrManager; below 19 it calls a write_irsend method found by
 * reflection on the "irda" service. Every ad request adds the "npa" extra when the copied consent
 * status is NON_PERSONALIZED, so consentStatus must be set before any ad is requested.
 * Interstitials are shown from the trigger button, from the back key and from the failure
 * callbacks.
 */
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class KonkaTV extends Activity {

    /**
     * Maps a button's view id to its converted code, a string such as "41451,416,832," with the
     * carrier frequency first. An id with no entry makes the press send nothing.
     */
    SparseArray<String> buttonCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Set only by initIrda, below SDK 19; both fields stay null on 19 and above.
     */
    Object irdaService;
    Method irSendMethod;
    /**
     * Boxed flag that both send paths unbox, so onCreate must assign it before any button can be
     * pressed. Below 19 it ends up meaning that write_irsend was found, if the irda service
     * exists.
     */
    Boolean hasConsumerIr;
    /**
     * clickCount counts presses for the analytics batching in irSend; noAdsState holds the value
     * read from the noAds_KEY_SP preferences.
     */
    int noAdsState, clickCount;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Two separate interstitials: the trigger one is loaded again after each close, the back-press
     * one is loaded once in onCreate.
     */
    com.google.android.gms.ads.InterstitialAd triggerAdInterstitial;
    com.google.android.gms.ads.InterstitialAd backPressInterstitial;
    FirebaseAnalytics analytics;
    /**
     * Copied in onCreate before any ad request, which reads it to decide whether to add the
     * non-personalized extra.
     */
    ConsentStatus consentStatus;
    int counter = 0;

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called from onCreate on SDK 19 and above regardless of the feature flag, so
        // sendViaConsumerIr never sees a null manager there.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Only called below SDK 19, and only when the "irda" service exists. The "irda" service is
     * fetched by name and its write_irsend(String) method by reflection, since the code has no
     * compile-time type for either.
     */
    public void initIrda(){
        //get irda service
        irdaService = getSystemService("irda");

        //get service class
        Class clazz = irdaService.getClass();

        //setup service arguments
        Class[] types = new Class[1];
        // The lookup asks for a method taking exactly one String, which is the form
        // convertIrPattern produces.
        types[0] = String.class;

        //get the send method
        try {
            // A missing method leaves irSendMethod null; onCreate then sets hasConsumerIr to false
            // and sendViaIrda sends nothing.
            irSendMethod = clazz.getMethod("write_irsend", types);
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a space-separated Pronto hex code into "frequency,duration,duration,...," with a
     * trailing comma. Example: "0000 0064 0001 0000 0010 0020" drops the first word, reads 0x64 =
     * 100 as the frequency word, drops the two counts, turns 0x10 and 0x20 into 416 and 832 on SDK
     * 19+ (times 26), and yields "41451,416,832,". Fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException, both out of
     * onCreate.
     */
    protected String convertIrPattern(String irPattern) {
        //Split into array by spaces
        List<String> commandPieces =
                new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        //Drop the leading Pronto format word
        commandPieces.remove(0);
        //Grab frequency and convert to decimal
        int frequency =
                Integer.parseInt((commandPieces.remove(0)), 16);
        //Remove the two burst pair counts
        commandPieces.remove(0);
        // After these four removals index 0 is the first duration, so the loop below converts only
        // durations.
        commandPieces.remove(0);

        //SDK 19 before 4.4.3 takes the raw pulse counts, 4.4.3 and above and HTC
        //devices take the period in microseconds. Other devices take the raw counts too.
        for (int i=0; i<commandPieces.size(); i++) {

            // The SDK level is the same for every piece, so all durations in one code get the same
            // unit. Below 19 on a non-HTC device the pieces become plain decimal counts, which the
            // irda path passes on unchanged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Release strings are compared as text, so for example "4.4.2" sorts before
                // "4.4.3" and takes this branch.
                commandPieces.set(i, Integer.toString
                        ((Integer.parseInt(commandPieces.get(i),16))));

            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Also reached on HTC devices below 19. Example: "0010" parses to 16 and becomes
                // 416.
                commandPieces.set(i, Integer.toString
                        ((Integer.parseInt(commandPieces.get(i),16)*26)));

            }else {
                // Below 19 on other devices the value is only converted from hex to decimal, so
                // "0010" becomes 16.
                commandPieces.set(i, Integer.toString
                        ((Integer.parseInt(commandPieces.get(i),16))));
            }
        }

        //Convert the Pronto frequency word to the carrier frequency in Hz
        double calculatedFreq = 1000000 / (frequency * 0.241246);
        // The cast truncates, so 41451.46 becomes 41451. Putting it at index 0 is what lets
        // sendViaConsumerIr read freqAndPattern[0] as the frequency.
        commandPieces.add(0, Integer.toString((int) calculatedFreq));

        // Built by repeated concatenation, which is fine for codes of this length, since the
        // conversion runs once per button in onCreate.
        String output = "";

        //Now build string output from arrayList.
        for (String part : commandPieces) {
            // Leaves a trailing comma; String.split(",") drops trailing empty strings, so the
            // sender does not parse an empty piece.
            output += part + ",";
        }
        //return the IR command with frequency now inserted.
        return output;
    }

    /**
     * The pressed view's id selects the code. The SDK level picks the back end, and the press is
     * counted first on either path.
     */
    public void irSend(View v){
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendViaConsumerIr(v);

            // Resetting to zero makes one analytics event per seven presses. The count is checked
            // only on the SDK 19+ path.
            if (clickCount == 7) {
                //analytics - grouping button clicks by remote
                clickCount = 0;
                Bundle param = new Bundle();
                param.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
                // The item id carries this activity's local class name, so events from different
                // remote screens can be told apart within one group.
                param.putString(FirebaseAnalytics.Param.ITEM_ID,this.getLocalClassName()+ "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, param);
            }
        }else {
            sendViaIrda(v);
        }
    }

    //This is for SDK Levels below 19
    private void sendViaIrda(View v) {
        // SparseArray.get gives null for an id that has no entry, which the check below treats as
        // "nothing to send".
        String command = buttonCodes.get(v.getId());
        //If there is a code entered for the button
        //and it is an irda compatible device
        //pass the command through the irda service
        if (command != null && hasConsumerIr && irSendMethod != null) {
            try {
                irSendMethod.invoke(irdaService, command);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    //This is for SdkLevels Of 19 or higher
    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View v) {

        // Same lookup as sendViaIrda; a press on an unmapped button or on a device without the IR
        // feature does nothing.
        String commandPhrase = buttonCodes.get(v.getId());
        if (commandPhrase != null && hasConsumerIr) {
            //If there is a code entered for the button
            //and the device has the ConsumerIrManager
            //then let's send the Frequency and pattern into the airwaves

            //The first line splits the array into pieces by comma,
            //then puts into a string array
            String[] freqAndPattern = commandPhrase.split(",");
            //In the second line, an int array is created based
            //on how many segments the assigned string has to hold the digits
            int[] parsed = new int[freqAndPattern.length - 1];
            //In line 3, A loop is created to build a temporary integer
            //array with those values
            for (int i = 0; i < parsed.length; i++) {
                // i + 1 because we do not want to include frequency
                parsed[i] = Integer.parseInt(freqAndPattern[i + 1]);
                // debug
                Log.d("PATTERN", Integer.toString(parsed[i]));
            }
            //Send the command as the frequency, then the array
            //of patterns afterward

            try {
                // A piece that is not a decimal number would throw NumberFormatException before
                // this call, and it is not caught here. An IllegalArgumentException from transmit
                // is only printed, so that press sends nothing.
                consumerIrManager.transmit(Integer.parseInt(freqAndPattern[0]), parsed);
                //debug
                Log.d("FREQ", freqAndPattern[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    //Shows the trigger interstitial if it has loaded.
    final void showTriggerAd() {
        // If no ad has finished loading, the call does nothing and is not queued for later.
        if (triggerAdInterstitial.isLoaded()) {
            triggerAdInterstitial.show();
        }
    }


    //Shows the back press interstitial if it has loaded.
    private void showBackPressAd() {
        // Same rule as showTriggerAd: the back-press ad is shown only if its single load has
        // finished.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * The ad is asked to show before the activity is finished, so a loaded interstitial appears as
     * the remote screen closes.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        // super.onBackPressed already finishes an Activity by default; the extra call has no
        // further effect in that case.
        finish();
	}

	/**
	 * Creates a new interstitial object, so each call replaces any earlier back-press ad. onCreate
	 * calls it once, after consentStatus is set.
	 */
	private void loadBackPressAd() {
	    // Create the interstitial.
        backPressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id must be set before loadAd, which is why it comes right after
        // construction.
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest;
        // The "npa" = "1" extra on the AdMob adapter asks for non-personalized ads. Any other
        // status, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // Begin loading your interstitial.
        backPressInterstitial.loadAd(adRequest);
    }

	/**
	 * Reuses the existing triggerAdInterstitial, so it must be constructed and given its unit id
	 * first. KonkaAdListener calls this again after each close to have the next ad ready.
	 */
	final void loadTriggerAd() {
        // Create ad request.
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // Begin loading your interstitial.
        triggerAdInterstitial.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The same key is read on each branch with "themeBlack" as the default. A stored value
        // matching none of the four leaves the theme from the manifest.
        SharedPreferences prefCheck = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(prefCheck.getString("selected_theme", "themeBlack").equals("themeChoco")){
            // setTheme runs before super.onCreate and setContentView, so the layout is inflated
            // with the chosen theme.
            setTheme(R.style.ChocoTheme);
        } else if(prefCheck.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if(prefCheck.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if(prefCheck.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        //Extra large screens run in landscape mode
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Only extra-large screens are locked to landscape; other sizes keep the default
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        // Every findViewById below depends on this layout; calling them before it would return
        // null.
        setContentView(R.layout.full_remote_viewflipper);

        // Needed before the first seventh press, since irSend logs through this instance.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must come before requestAds and loadBackPressAd, which both read consentStatus when they
        // build their requests.
        consentStatus = _LogoScreen.consentStatus;
        // Asks for both native formats, so the builder in requestAds registers both loaded-ad
        // listeners.
        requestAds(true, true);
        //Load the exit ad.
        loadBackPressAd();

        // Looked up from the inflated layout; a layout without this id would give null and fail at
        // the setOnClickListener call below.
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);

        // Construction and the unit id must come before loadTriggerAd, which only calls loadAd on
        // this object.
        triggerAdInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAdInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        // The listener is attached after the load call. KonkaAdListener reruns showTriggerAd when
        // a load fails and loads a new ad when the ad is closed.
        triggerAdInterstitial.setAdListener(new KonkaAdListener());
        // Pressing the trigger button shows the interstitial only if it has loaded.
        triggerButton.setOnClickListener(new KonkaTVClickListener());

        // Each press of this button moves the flipper to its next child with a fade.
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper)
                findViewById(R.id.viewflipper);

        // The same pair of animations is reused for every flip.
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // ViewFlipper.showNext wraps from the last child back to the first, so the button cycles
        // endlessly.
        viewFlipperButton.setOnClickListener(new KonkaNextClickListener());

        // Read here; both send paths depend on it, and the IR setup below resets it below 19.
        hasConsumerIr = this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Read from a private preferences file with mode 0; a missing key gives 0.
        SharedPreferences prefsFileNoAds =
                getSharedPreferences("noAds_KEY_SP",0);

        noAdsState = prefsFileNoAds.getInt("noAds_KEY", 0);
        // Filled once here so each press only looks up a string that is already converted.
        // Conversion uses the current SDK level, so the units match the back end chosen below.
        buttonCodes = new SparseArray<String>();

        // Each entry pairs a layout button id with its Pronto code; editing a code means keeping
        // the four-word header and hex-only durations that convertIrPattern expects.
        buttonCodes.put(R.id.powerOnOff, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.mute, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.buttonAV,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 036E 014F 00A7 0015 0D7B"));//AV
        buttonCodes.put(R.id.button1, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button2, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button3, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button4, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button5, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button6, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button7, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button8, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button9, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.button0, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.volume_UP,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.volume_DOWN, convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.channel_UP,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.channel_DOWN,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.menu_full,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.Ok,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.Ok_left,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.Ok_right,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.Ok_Up,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));
        buttonCodes.put(R.id.OK_Down,convertIrPattern("0000 006D 002C 0002 014F 00A7 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014F 00A7 0015 0D7B"));

        // Runs after hasConsumerIr is known. On SDK 19+ the manager is fetched whatever the
        // feature says; below 19 the irda service is set up only when it exists, and the flag
        // then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Fetches the manager used by sendViaConsumerIr; the feature flag read earlier still
            // decides whether anything is sent.
            initConsumerIr();
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
            //setup the irda service
            initIrda();
            // Overwrites the feature flag read earlier, so below 19 sending depends on the
            // reflected method, not on the feature.
            hasConsumerIr = irSendMethod != null;
        }

    }

    /*****************************************************************************
     * Ads Methods - Ad Helpers                                                  *
     *****************************************************************************/

    public void requestAds(boolean installAdsEnabled, boolean contentAdsEnabled) {
        // With both formats off the loader would have nothing to request, so the method shows a
        // short toast and returns before building anything.
        if (!installAdsEnabled && !contentAdsEnabled) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The native ad unit id comes from a string resource.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        // Each enabled format gets its own loaded-ad listener on the same builder.
        if (installAdsEnabled) {
            //Setup Ad Install Listener
            builder.forAppInstallAd(new KonkaInstallAdListener());
        }

        if (contentAdsEnabled) {
            //Setup content ad content Listener
            builder.forContentAd(new KonkaNativeAdListener());
        }

        // Creates the video options for the ad.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        // Native video ads start muted through these options.
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // A failed native load falls back to trying the trigger interstitial, which shows only if
        // it has already loaded.
        builder.withAdListener(new KonkaAdListener2());

        // The loader is built after every option and listener is attached; later changes to the
        // builder would not reach it.
        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        /**
         * Add NPA to Ad Request For Consent Options.
         */
        com.google.android.gms.ads.AdRequest request;
        // Same non-personalized extra as the interstitial requests, so all ad types follow one
        // consent choice.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            request = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            request = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // The result arrives through the listeners registered above.
        adLoader.loadAd(request);
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link com.google.android.gms.ads.formats.NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        // Get the video controller for the ad.
        com.google.android.gms.ads.VideoController videoController = nativeAppInstallAd.getVideoController();

        // The callbacks are attached before the content check below decides whether to play a
        // video.
        videoController.setVideoLifecycleCallbacks(new KonkaAdEventListener());

        // Each asset view must be registered with the ad view before setNativeAd so the SDK can
        // match clicks and assets.
        TextView headlineView = adView.findViewById(R.id.appinstall_headline_lg);

        adView.setHeadlineView(headlineView);

        Button actionButton = adView.findViewById(R.id.appinstall_call_to_action1_lg);

        adView.setCallToActionView(actionButton);
        // The price and star-rating views are looked up unconditionally, so the layout must
        // contain both or the checks below throw NullPointerException.
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // A video starts playing as soon as the ad is filled, and it starts muted because of the
        // options set in requestAds.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // Assets that may or may not be in every app install ad.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the layout does not
            // shift between ads.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is only ever hidden, and only when both the value is missing and the view
        // exists, because no store view is registered above.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A missing rating hides the bar; otherwise the Double is narrowed to a float for
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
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
                                   NativeContentAdView adView) {
        // The image, body, action and logo views are registered before setNativeAd, in the same
        // way as for install ads.
        ImageView imageView = adView.findViewById(R.id.contentad_image_lg);

        adView.setImageView(imageView);
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves the image view as it was.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo isn't guaranteed and should be checked.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden with INVISIBLE so the space stays reserved.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Listener for the trigger interstitial. A failed load calls showTriggerAd again, which
     * still shows nothing unless an ad has loaded. A closed ad loads the next one.
     */
    private class KonkaAdListener extends com.google.android.gms.ads.AdListener {

        /**
         * Attached to the trigger interstitial in onCreate.
         */
        KonkaAdListener(){}

        @Override
        public void onAdFailedToLoad(int i) {
            // This calls showTriggerAd again, but that only shows an ad when isLoaded is true.
            showTriggerAd();
        }

        @Override
        public void onAdClosed() {
            // Reloading on close means the next trigger press can show a fresh ad, given that the
            // load succeeds in time.
            loadTriggerAd();
        }
    }


    /**
     * Passed to each install ad's video controller; the end-of-video callback does nothing.
     */
    private class KonkaAdEventListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

        KonkaAdEventListener(){}

        @Override
        public void onVideoEnd() {
        }
    }

    private class KonkaAdListener2 extends com.google.android.gms.ads.AdListener {

        KonkaAdListener2(){}

        @Override
        public void onAdFailedToLoad(int i) {
            // A native ad that fails to load falls back to showing the trigger interstitial if one
            // is loaded.
            showTriggerAd();
        }
    }

    /**
     * Called when an app install ad has loaded successfully.
     */
    private class KonkaInstallAdListener implements com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener {
        /**
         * Registered for the install format in requestAds.
         */
        KonkaInstallAdListener(){}

        @Override
        public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd) {
        }
    }

    /**
     * Called when a content ad has loaded successfully.
     */
    private class KonkaNativeAdListener implements com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener {
        /**
         * Registered for the content format in requestAds.
         */
        KonkaNativeAdListener(){}

        @Override
        public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        }
    }

    private class KonkaNextClickListener implements Button.OnClickListener {

        KonkaNextClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Uses the fade animations set on the flipper in onCreate.
            viewFlipper.showNext();
        }
    }

    private class KonkaTVClickListener implements Button.OnClickListener {

        KonkaTVClickListener(){}

        @Override
        public void onClick(View v) {
            // Shows the trigger interstitial if it is loaded; after it closes, KonkaAdListener
            // starts the next load.
            showTriggerAd();
        }
    }
}
