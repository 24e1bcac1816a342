/*
 * Activity that acts as an infrared TV remote and also shows ads. onCreate applies the saved
 * theme, copies the consent status, starts loading native, back-press and trigger ads, wires the
 * flipper and trigger buttons, and fills buttonCodes with each button's code as converted by
 * parseIrCode. irSend looks up the clicked view's ID in buttonCodes. On API 19 and up it transmits
 * through ConsumerIrManager; below that it uses a vendor method found by reflection. buttonCodes,
 * hasIrEmitter and the IR handles are set only in onCreate, so sending depends on onCreate having
 * run first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class VivaxTV extends Activity {
/**
 * Copied from _LogoScreen in onCreate. When it is NON_PERSONALIZED, each of the three ad loads
 * adds the "npa"="1" extra; any other value, null included, gives a plain request.
 */
ConsentStatus consentStatus;

/**
 * Send path below API 19. It looks up the button's converted code and passes it to the vendor
 * method. It does nothing when the button has no code, there is no emitter, or the method was not
 * found. Reflection errors are printed and not rethrown.
 */
private void sendIrdaCode(View view)
{
final String code = buttonCodes.get(view.getId());

if (code != null && hasIrEmitter && irsendMethod != null)
{
try
{
// The whole parseIrCode string is passed as the single String argument, frequency first and
// trailing comma included.
irsendMethod.invoke(irService, code);
}
catch(IllegalArgumentException e)
{
e.printStackTrace();
}
catch(IllegalAccessException e) 
{
e.printStackTrace();
}
catch(InvocationTargetException e)
{
e.printStackTrace();
}
}
}



/**
 * Created and given its unit ID in onCreate before loadTriggerAd runs, which reuses this same
 * instance.
 */
InterstitialAd triggerAd;	
/**
 * Replaced by a new instance on every loadBackPressAd call.
 */
InterstitialAd backPressAd;

ViewFlipper viewFlipper;
Button viewFlipperButton;
Animation fadeInAnimation;
Animation fadeOutAnimation;				
/**
 * Read from the noAds_KEY_SP preferences in onCreate, with 0 when the key is absent.
 */
int noAds;			
/**
 * Counts irSend calls; it is reset to 0 after the seventh call on API 19 and up.
 */
int clickCount;
int adRequestCount = 0;

// Let the separate ad listener classes reach the private populate methods.
static void bindAppInstallAd(VivaxTV activity, NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
activity.populateAppInstallAd(appInstallAd, adView);
}

/**
 * Same forwarding for content ads. The view must already contain the contentad_*_lg children,
 * because populateContentAd finds them by ID.
 */
static void bindContentAd(VivaxTV activity, NativeContentAd contentAd, NativeContentAdView adView) {
activity.populateContentAd(contentAd, adView);
}

/**
 * Maps the inflated layout's children to the ad's asset roles, fills the text, starts any video,
 * and hides the price and rating when the ad lacks them. It registers the ad on the view last.
 */
private void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {

VideoController videoController = appInstallAd.getVideoController();    

// Registers AdCallbackListener for this ad's video lifecycle events.
videoController.setVideoLifecycleCallbacks(new AdCallbackListener(VivaxTV.this));

// The getters used below return exactly the views registered here, so these setters must come
// first, or the casts would act on null.
adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));


((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());

((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
// Playback starts only when the ad carries video. loadNativeAds requests that video start muted.
if (videoController.hasVideoContent()) 
{
    videoController.play();
}

// INVISIBLE rather than GONE keeps the view's space, so the other assets don't shift when the
// price is missing.
if (appInstallAd.getPrice() == null) {
    adView.getPriceView().setVisibility(View.INVISIBLE);
} 

else {
    adView.getPriceView().setVisibility(View.VISIBLE);
    ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
}

// No store view is registered above, so getStoreView is null-checked before it is hidden.
if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
    adView.getStoreView().setVisibility(View.INVISIBLE);
} 

// getStarRating returns a Double, so it is hidden when null; otherwise floatValue feeds the
// RatingBar, for example 4.5 gives 4.5 stars.
if (appInstallAd.getStarRating() == null) {
    adView.getStarRatingView().setVisibility(View.INVISIBLE);
} 

else {
    ((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
    adView.getStarRatingView().setVisibility(View.VISIBLE);    	
}


// Called after every asset view is set, so the view is tied to the ad with all its assets in
// place.
adView.setNativeAd(appInstallAd);


}

/**
 * Fills a content ad view: image, body, call to action and logo are registered by ID, then the ad
 * is attached last. Unlike the app-install path, no headline view is set here.
 */
private void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {

adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

((TextView) adView.getBodyView()).setText(contentAd.getBody());
((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

// These assets aren't guaranteed to be in every NativeContentAd, so it's
// important to check before trying to display them.

List<NativeAd.Image> images = contentAd.getImages();

// Only the first image is shown. An empty list leaves the image view as it was inflated.
if (images.size() > 0) {
    ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());

}

// The logo is optional. When it is missing, the view is made INVISIBLE, keeping its space.
NativeAd.Image logoImage = contentAd.getLogo();

if (logoImage == null) {
	adView.getLogoView().setVisibility(View.INVISIBLE);
} 

else {
	((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
    adView.getLogoView().setVisibility(View.VISIBLE);
     
}

adView.setNativeAd(contentAd);

}

/**
 * Splits the parseIrCode output on commas: element 0 is the frequency and the rest are pulse
 * durations. split drops the trailing empty string, so "38028,2964,2990," gives three parts.
 */
@TargetApi(23)
private void transmitConsumerIr(View view) 
{
final String code = buttonCodes.get(view.getId());

if (code != null && hasIrEmitter) 
{
String[] irdata = code.split(",");
// One slot fewer than the split parts, because index 0 holds the frequency; the example above
// yields a pattern of length 2.
int[] pattern = new int[irdata.length - 1];
int i;
for(i = 0; i < pattern.length; i++) 
{
    // Pulses are shifted by one index to skip the frequency. A non-numeric entry throws
    // NumberFormatException, which is not caught here.
    pattern[i] = Integer.parseInt(irdata[i + 1]);
    Log.d("PATTERN",Integer.toString(pattern[i]));
}

try 
{
    // The frequency is parsed from element 0. An IllegalArgumentException from transmit is printed
    // and the press is dropped.
    consumerIrManager.transmit(Integer.parseInt(irdata[0]), pattern);
    Log.d ("FREQ", irdata[0]);
}
catch (IllegalArgumentException e) {
e.printStackTrace();
}
}
}





/**
 * Vendor service object from getSystemService("irda"), set only by initIrda.
 */
Object irService;
/**
 * Reflected write_irsend(String) method; it stays null when the service or the method is absent.
 */
Method irsendMethod;
/**
 * Keyed by view ID; each value is the comma-joined frequency and pulses built by parseIrCode.
 */
SparseArray<String> buttonCodes;
/**
 * Starts as the CONSUMER_IR feature flag. Below API 19, when the irda service exists, it is
 * replaced by whether irsendMethod was found.
 */
Boolean hasIrEmitter;
/**
 * Set by initConsumerIr on API 19 and up; used only by transmitConsumerIr.
 */
ConsumerIrManager consumerIrManager;  


/**
 * Builds a new back-press interstitial, sets its unit ID and starts loading it. The request
 * follows the consent status as in the other two ad loads.
 */
private void loadBackPressAd()
{
backPressAd = new InterstitialAd(this);

backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

AdRequest adRequest;

// Non-personalized consent adds the "npa"="1" network extra for AdMobAdapter. Every other status
// sends a request without extras.
if(consentStatus== ConsentStatus.NON_PERSONALIZED)
{
Bundle extras = new Bundle();
extras.putString("npa", "1");

AdRequest.Builder extrasBuilder = new AdRequest.Builder();
extrasBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

adRequest = extrasBuilder.build();
}
else
{
AdRequest.Builder builder = new AdRequest.Builder();
adRequest = builder.build();	
}

backPressAd.loadAd(adRequest);
}


/**
 * Shows the ad only if it has finished loading; otherwise the back press proceeds without an ad.
 */
private void showBackPressAd() 
{
	if (backPressAd.isLoaded()) 
{
	backPressAd.show();
}

}

/**
 * Reloads the existing triggerAd, so it must already be constructed with a unit ID, as onCreate
 * does before calling this.
 */
final void loadTriggerAd() 
{

AdRequest adRequest;

if(consentStatus== ConsentStatus.NON_PERSONALIZED)
{
Bundle extras = new Bundle();
extras.putString("npa", "1");

AdRequest.Builder extrasBuilder = new AdRequest.Builder();
extrasBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

adRequest = extrasBuilder.build();
}
else
{
AdRequest.Builder builder = new AdRequest.Builder();
adRequest = builder.build();	
}

triggerAd.loadAd(adRequest);
}

/**
 * Shows the trigger interstitial only once it is loaded; an early call does nothing.
 */
final void showTriggerAd() 
{
	if (triggerAd.isLoaded()) 
{
	triggerAd.show();
}


}




/**
 * Shows the back-press ad if it is ready, then closes the activity through the base handler and
 * finish().
 */
@Override
public void onBackPressed() 
{  
showBackPressAd(); 
super.onBackPressed();  

finish();
}


/**
 * Takes space-separated hex words. It drops the first word, reads the second as the frequency
 * value f, and drops the next two. It converts every remaining word to a decimal pulse, prepends
 * the derived frequency, and joins everything with trailing commas. Fewer than four words throw
 * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
 */
protected String parseIrCode(String irCode) 
{
List<String> irArr = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
String irOut = "";

irArr.remove(0);
// For example, "006D" parses to 109.
int f = Integer.parseInt (irArr.remove(0), 16);

// These two removals make index 0 the first pulse word, such as "0072" in the codes built in
// onCreate.
irArr.remove(0);
irArr.remove(0);
for(int i = 0; i < irArr.size(); i++) 
{
	// On API 19 before 4.4.3, pulses are only converted from hex to decimal, e.g. "0072" becomes
	// 114. From 4.4.3, or HTC below 19, they are also multiplied by 26, so "0072" becomes 2964. On
	// other makers below 19 they are only converted to decimal too.
	if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) 
{
    irArr.set(i, Integer.toString(Integer.parseInt(irArr.get(i), 16)));
}
else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
{
    // For example, "0013" is 19, which becomes 494.
    irArr.set(i, Integer.toString(Integer.parseInt(irArr.get(i), 16) * 26));
}
else
{
    irArr.set(i, Integer.toString(Integer.parseInt(irArr.get(i), 16)));
}
}

// Placed at index 0 so transmitConsumerIr reads it first. With f = 109: 109 × 0.241246 = 26.2958,
// and 1000000 / 26.2958 = 38028.8, which truncates to 38028. When f is 0 the double division gives
// Infinity, which the cast turns into Integer.MAX_VALUE.
irArr.add(0, Integer.toString((int)(1000000.0 / (f * 0.241246))));

Iterator<String> iterator = irArr.iterator();
// Every element, the last included, gets a trailing comma, for example "38028,2964,2990,...,".
while(iterator.hasNext()) 
{
    irOut += iterator.next() + ",";
}

return irOut;
}

/**
 * Fetches the vendor "irda" service and returns early, leaving irsendMethod null, when it is
 * absent. It then looks up a public write_irsend method that takes one String. A failed lookup is
 * printed and also leaves irsendMethod null, which onCreate turns into hasIrEmitter = false.
 */
public void initIrda() 
		{
		irService = getSystemService("irda");
		if (irService == null)
		{
		return;
		}
		Class serviceClass = irService.getClass();
		Class[] cArg = new Class[1];
		cArg[0] = String.class;
		try 
		{
		irsendMethod = serviceClass.getMethod("write_irsend", cArg);
		} 
		catch (NoSuchMethodException e) 
		{
		e.printStackTrace();
		}
			

}


/**
 * Requests native ads of the chosen formats through one AdLoader, giving each format its own
 * listener. When both flags are false it shows a toast and sends no request. onCreate passes true
 * for both.
 */
public void loadNativeAds(boolean loadApps, boolean loadContent) {

    if (!loadApps && !loadContent) {

        Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                Toast.LENGTH_SHORT).show();

        return;
    }

    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this,
            getString(R.string.native_advanced_remote));

    if (loadApps) {
        adLoaderBuilder.forAppInstallAd(new NativeAppInstallAdListener2(this));
    }

    if (loadContent) {

        adLoaderBuilder.forContentAd(new NativeContentAdListener5(this));

    }
    VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();

    // The options apply to every native format this loader requests, so their video assets begin
    // muted.
    videoOptionsBuilder.setStartMuted(true);

    VideoOptions videoOptions = videoOptionsBuilder.build();

    NativeAdOptions.Builder appInstallOptionsBuilder =
            new NativeAdOptions.Builder();

    appInstallOptionsBuilder.setVideoOptions(videoOptions);

    adLoaderBuilder.withNativeAdOptions(appInstallOptionsBuilder.build());

    // Register the AdListener with the AdLoader.
    adLoaderBuilder.withAdListener(new VivaxAdListener2(this));

    // Build the AdLoader.
    AdLoader adLoader = adLoaderBuilder.build();

 // Request non-personalized ads when consent was not given.
AdRequest adRequest;
    
// Same consent rule as the interstitial loads: "npa"="1" only for NON_PERSONALIZED.
if(consentStatus== ConsentStatus.NON_PERSONALIZED)
{
Bundle extras = new Bundle();
extras.putString("npa", "1");

AdRequest.Builder extrasBuilder = new AdRequest.Builder();
extrasBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

adRequest = extrasBuilder.build();
}
else
{
AdRequest.Builder builder = new AdRequest.Builder();
adRequest = builder.build();	
}

    adLoader.loadAd(adRequest);

}
/**
 * Caches the system IR manager for transmitConsumerIr; onCreate calls it only on API 19 and up.
 */
@TargetApi(23)
public void initConsumerIr()
		{
        //get an instance of ConsumerIrManager
		consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

}

/**
 * Entry point for a button press: the clicked view's ID selects the code. On API 19 and up, every
 * seventh call logs a "join_group" event whose item ID is the class name plus "_SRC", then resets
 * the count. Below 19 the count keeps rising and is never checked.
 */
public void irSend(View view) 
{
clickCount++;
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
{
transmitConsumerIr(view);
if(clickCount == 7)
{
clickCount = 0;
Bundle params = new Bundle();
params.putString("group_id", "Remote_Button_Clicks");
params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
analytics.logEvent("join_group", params);
}
} 
else 
{
sendIrdaCode(view);
}
}

/**
 * Created in onCreate before any irSend can log to it.
 */
FirebaseAnalytics analytics;

/**
 * Order matters here. The theme must be set before super.onCreate and setContentView so the
 * inflated views use it. consentStatus must be copied before the three ad loads that read it.
 * buttonCodes and hasIrEmitter are filled before the IR handles are initialised.
 */
@Override
protected void onCreate(Bundle savedInstanceState) 
{ 
SharedPreferences mPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

// With no stored key the default "themeBlack" applies. A stored value matching none of the four
// names leaves the manifest theme unchanged.
if (mPrefs.getString("selected_theme","themeBlack").equals("themeChoco")) 
{ 
setTheme(R.style.ChocoTheme); 
}

else if(mPrefs.getString("selected_theme","themeBlack").equals("themeGray")) 
{
setTheme(R.style.GrayTheme); 
}  

else if(mPrefs.getString("selected_theme","themeBlack").equals("themePink")) 
{
setTheme(R.style.PinkTheme); 
}  

else if(mPrefs.getString("selected_theme","themeBlack").equals("themeBlack")) 
{
setTheme(R.style.BlackTheme); 
} 

// Extra-large screens are locked to landscape before the layout is inflated.
if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
Configuration.SCREENLAYOUT_SIZE_XLARGE)
{
this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
}

super.onCreate(savedInstanceState);

setContentView(R.layout.full_remote_viewflipper);

analytics = FirebaseAnalytics.getInstance(this);	

clickCount = 0;

// Must come before loadNativeAds, loadBackPressAd and loadTriggerAd, since each of them branches
// on it.
consentStatus = _LogoScreen.consentStatus;

loadNativeAds(true, true);

loadBackPressAd();

Button triggerButton = (Button) findViewById(R.id.trigger_ad);

// Built here with its unit ID because loadTriggerAd only calls loadAd on the existing instance.
triggerAd = new InterstitialAd(this);
	
triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

loadTriggerAd();

triggerAd.setAdListener(new VivaxAdListener(this));

triggerButton.setOnClickListener(new VivaxTvClickListener(this));

viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

viewFlipper=(ViewFlipper) findViewById(R.id.viewflipper);


fadeInAnimation=AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
fadeOutAnimation=AnimationUtils.loadAnimation(this,android.R.anim.fade_out);

viewFlipper.setInAnimation(fadeInAnimation);
viewFlipper.setOutAnimation(fadeOutAnimation);

viewFlipperButton.setOnClickListener(new VivaxClickListener(this));

// May be overridden below API 19, where the vendor method lookup decides instead.
hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
noAds = noAdsPrefs.getInt("noAds_KEY", 0);

		// A SparseArray keeps the int view IDs as primitive keys for the lookups in both send
		// paths.
		buttonCodes = new SparseArray<String>();
	            // Each button ID maps to its hex IR code, converted by parseIrCode
	            // into a frequency followed by the pulse pattern.

//POWER
buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));//POWER

//Mute
buttonCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0039 0013 003A 0013 0095 0013 036B"));//Mute

//AV
buttonCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0013 0072 0072 0013 0039 0014 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 005F 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0060 0013 005F 0013 0039 0013 0039 0013 0095 0013 036A"));//AV

//1

buttonCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 0095 0013 036B"));//1


//2
buttonCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 003A 0013 0039 0013 003A 0013 003A 0013 0060 0013 0039 0013 0095 0013 036B"));//2


//3
buttonCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 005F 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 0095 0013 0368"));//3

//4
buttonCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 0095 0013 036B"));//4

//5
buttonCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 005F 0013 0095 0013 0368"));//5


//6
buttonCodes.put(R.id.button6, parseIrCode("0000 006E 0000 0013 0072 0072 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 0060 0013 0039 0013 0095 0013 0367"));//6

//7
buttonCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0060 0013 0060 0013 0095 0013 036A"));//7

//8
buttonCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0095 0013 0368"));//8

//9
buttonCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 0095 0013 0369"));//9

//0
buttonCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));//0

//Inex
buttonCodes.put(R.id.index, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0095 0013 036D"));//Index

//CH LIST
buttonCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0060 0013 005F 0013 003A 0013 0095 0013 0368"));//CH LIST

//Vol+
buttonCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 005F 0013 005F 0013 0095 0013 036A"));//Vol+

//Vol-
buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 003A 0013 0039 0013 003A 0013 005F 0013 003A 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 005F 0013 003A 0013 0095 0013 036B"));//Vol-

//CH+

buttonCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 0039 0013 0039 0013 0060 0013 0039 0013 0039 0013 0039 0013 003A 0013 0060 0013 0039 0013 0039 0013 0039 0013 0060 0013 0095 0013 0369"));//CH+

//CH-
buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 003A 0013 003A 0013 0039 0013 0060 0013 003A 0013 0039 0013 003A 0013 003A 0013 0095 0013 036B"));//CH-

//MENU

buttonCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0013 0072 0072 0013 0039 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 003A 0013 0039 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0095 0013 036A"));//MENU

//OK
buttonCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 005F 0013 0060 0013 005F 0013 0095 0013 0368"));//OK

//OK_Left
buttonCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 0013 0072 0073 0013 0039 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 005F 0013 0039 0013 003A 0013 0039 0013 0060 0013 0039 0013 0060 0013 0060 0013 003A 0013 0060 0013 0095 0013 036A"));//OK_Left

//OK_right
buttonCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 0013 0071 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0039 0013 0039 0013 0060 0013 003A 0013 0060 0013 0060 0013 0060 0013 0039 0013 0095 0013 036A"));//OK_right

//OK_Up
buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 0039 0013 0039 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 003A 0013 0039 0013 005F 0013 003A 0013 0060 0013 0039 0013 0060 0013 0060 0013 0095 0013 0369"));//OK_Up


//OK_Down
buttonCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 0013 0072 0073 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 003A 0013 0060 0013 003A 0013 0039 0013 003A 0013 0060 0013 003A 0013 0060 0013 0060 0013 003A 0013 003A 0013 0095 0013 0369"));//OK_Down

    	     
                // Depending on API level, initialize IRDA methods.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) 
{
        // API 19 and above: use ConsumerIrManager.
        initConsumerIr();
} 
                else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) 
{
        // Below API 19: use the vendor IRDA service when it exists.
        initIrda();
        // Below API 19 only the reflected method counts as an emitter. Without it, sendIrdaCode
        // stays a no-op whatever the package feature flag said.
        hasIrEmitter = irsendMethod != null;
}

}

}
