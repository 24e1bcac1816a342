/*
 * Activity for a full-screen TV remote: it keeps a table from button view ids to IR codes,
 * converts each code once in onCreate, and sends the matching code when irSend runs for a tapped
 * view. The send path is chosen by SDK level. From KitKat it uses ConsumerIrManager, and below
 * that a write_irsend method found by reflection on the irda service. onCreate sets up only the
 * backend that irSend will use. The activity also loads native ads, a back-press interstitial and
 * a tap-triggered interstitial, and each request picks non-personalized or default targeting from
 * the consent status copied in onCreate.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Singer extends Activity
{

    /**
     * Counts irSend calls; it is checked and reset only in the KitKat branch of irSend.
     */
    int clickCount;
    int noAdsValue;
    Button viewFlipperButton;
    /**
     * Boxed flag that both send methods unbox in their first test, so it must be assigned in
     * onCreate before any button can reach irSend.
     */
    Boolean hasIrEmitter;
    ViewFlipper viewFlipper;
    ConsentStatus consentStatus;
    FirebaseAnalytics analytics;
    /**
     * Set only on SDK 19 and above by initConsumerIr; irdaService and irSendMethod are set only
     * below SDK 19, when an irda service exists.
     */
    ConsumerIrManager mCIR;
    Object irdaService;
    Method irSendMethod;
    /**
     * Maps a button's view id to its converted string "frequency,pulse,pulse,...,", as built by
     * convertIrCode; an id missing from the map sends nothing.
     */
    SparseArray<String> irCodes;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    com.google.android.gms.ads.InterstitialAd triggerAd;
    com.google.android.gms.ads.InterstitialAd backPressAd;
    int pendingCount = 0;

    public void irSend(View view)
    {
        clickCount++;
        // This is the same KITKAT test onCreate uses to choose the backend, so the path taken here
        // is the one that was initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendViaConsumerIr(view);
            // Every seventh press (7, 14, 21, ...) logs one join_group event and restarts the
            // count; the code is sent first either way.
            if (clickCount == 7)
            {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group",params);
            }
        }

        else
        {
            sendViaIrda(view);
        }
    }

    private void sendViaIrda(View view)
    {
        // A view id with no entry yields null and nothing is sent; irSendMethod stays null when
        // initIrda found no write_irsend.
        String code = irCodes.get(view.getId());
        if (code != null && hasIrEmitter && irSendMethod != null)
            try
            {
                // The whole converted string, commas included, is passed as the single String
                // argument.
                irSendMethod.invoke(irdaService, code);
            }
            catch (IllegalArgumentException e)
            {
                // Failures of the reflective call are printed and swallowed, so the press simply
                // has no effect.
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
    }

    @TargetApi(23)
    private void sendViaConsumerIr(View view)
    {
        String irCode = irCodes.get(view.getId());

        if (irCode != null && hasIrEmitter)
        {
            // split drops the empty token after convertIrCode's final comma, so "41451,416,416,"
            // gives three parts: the frequency and two pattern values.
            String[] irCodeSplit = irCode.split(",");
            int pattern[] = new int[irCodeSplit.length - 1];

            for (int i = 0; i < pattern.length; i++)
            {
                // These parses sit outside the try, so a non-numeric pattern part throws out of
                // this method.
                pattern[i] = Integer.parseInt(irCodeSplit[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try
            {
                // A bad frequency throws NumberFormatException, which is an
                // IllegalArgumentException, so it is caught here along with any pattern that
                // transmit rejects.
                mCIR.transmit(Integer.parseInt(irCodeSplit[0]), pattern);
                Log.d("FREQ", irCodeSplit[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * The back-press interstitial is shown only when isLoaded() reports true. Otherwise back navigation
     * goes ahead with no ad.
     */
    private void showBackInterstitial()
    {
        if (backPressAd.isLoaded())
        {
            backPressAd.show();
        }
    }

    final void showTriggerInterstitial()
    {
        // Same guard as the back-press ad: with no loaded ad the call returns without showing
        // anything.
        if (triggerAd.isLoaded())
        {
            triggerAd.show();
        }
    }

    private void loadBackInterstitial()
    {
        // A new InterstitialAd is built on every call, replacing any earlier back-press ad.
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;

        // A null status takes the else branch, so only an explicit NON_PERSONALIZED choice adds
        // the extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            // npa set to "1" in the AdMob network extras requests non-personalized ads.
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }

        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Load ads into Interstitial Ads
        backPressAd.loadAd(adRequest);

    }

    /**
     * Unlike the back-press loader, this reuses triggerAd, so triggerAd must already exist with
     * its ad unit id set, as onCreate arranges before calling it.
     */
    final void loadTriggerInterstitial()
    {
        com.google.android.gms.ads.AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }

        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Load ads into Interstitial Ads
        triggerAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed()
    {
        // The interstitial is launched before the default back handling finishes the activity;
        // finish() afterwards closes the activity in any case.
        showBackInterstitial();
        super.onBackPressed();
        finish();
    }

    // Converts a hex IR code into a comma-separated frequency and pulse list.
    protected String convertIrCode(String irCode)
    {
        // The copy into an ArrayList is needed because the list from Arrays.asList cannot shrink.
        // Doubled spaces would give empty tokens that parseInt rejects.
        List irCodeList = new ArrayList(Arrays.asList(irCode.split(" ")));
        // Of the four header tokens, the first, third and fourth are discarded and only the
        // second, read as hex, is kept as freq; fewer than four tokens throws
        // IndexOutOfBoundsException.
        irCodeList.remove(0);
        int freq = Integer.parseInt((String) irCodeList.remove(0), 16);
        irCodeList.remove(0);
        irCodeList.remove(0);


        // Each remaining token is replaced in place by its decimal value, scaled by the rule
        // below; for example, on SDK 21 the token 0010 (16) becomes 416.
        for (int i = 0; i < irCodeList.size(); i++)
        {
            int irCodeInt;
            int sdkVersion = Build.VERSION.SDK_INT;
            // On SDK 19 before 4.4.3 the raw value is kept (0x22 -> 34). From 4.4.3 or on any HTC
            // device it is multiplied by 26 (0x22 -> 884). Below SDK 19 on other makers the raw
            // value is kept too.
            if (sdkVersion == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                irCodeInt = Integer.parseInt((String) irCodeList.get(i), 16);
            else if (sdkVersion >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                irCodeInt = Integer.parseInt((String) irCodeList.get(i), 16) * 26;
            else
                irCodeInt = Integer.parseInt((String) irCodeList.get(i), 16);

            irCodeList.set(i, Integer.toString(irCodeInt));
        }

        // Turns the header value into a carrier frequency: freq 100 gives 1000000 / 24.1246 =
        // 41451.46, stored as 41451 after the int cast truncates it. A freq of 0 gives Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        double newFreq = 1000000.0 / (freq * 0.241246);

        // The frequency goes back to index 0 so that sendViaConsumerIr reads it as the first
        // comma-separated part.
        irCodeList.add(0, Integer.toString((int) newFreq));

        String finalCodeString = "";
        Iterator iterator = irCodeList.iterator();

        while (iterator.hasNext())
        {
            String s = (String) iterator.next();
            // Every element, the last included, is followed by a comma, for example
            // "41451,416,416,".
            finalCodeString = finalCodeString + s + ",";
        }

        return finalCodeString;
    }

    /**
     * Used only below SDK 19 with the "irda" service present. A missing write_irsend method is
     * only logged and leaves irSendMethod null.
     */
    public void initIrda()
    {
        // getSystemService returns null when no irda service exists, and getClass would then
        // throw; onCreate calls this only after checking for non-null.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class paramTypes[] = {String.class};

        try
        {
            // Looks up a public write_irsend(String) on the service's runtime class.
            irSendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        }

        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // sendViaConsumerIr uses this field with no null check, so this must run before any send
        // on SDK 19 and above.
        mCIR = (ConsumerIrManager) getSystemService("consumer_ir");
    }

    /**
     * Registers the child views with adView first, then fills the headline, button, price and
     * rating. setNativeAd is called last so that the views registered earlier are bound to this
     * ad.
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView)
    {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new SingerAdListener(Singer.this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Video starts as soon as the view is filled; loadNativeAds asks for it to start muted.
        if (vc.hasVideoContent())
        {
            vc.play();
        }

        // Hidden assets keep their layout space, so the card does not shift.
        if (nativeAppInstallAd.getPrice() == null)
        {
            // Hidden assets keep their layout space, so a missing price leaves the card's layout
            // unchanged.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method registers no store view, so getStoreView may be null; the second test keeps
        // that case from throwing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null)
            adView.getStoreView().setVisibility(View.INVISIBLE);

        // A missing rating hides the bar; otherwise the Double is narrowed to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null)
            adView.getStarRatingView().setVisibility(View.INVISIBLE);

        else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Counterpart of populateAppInstallAd for content ads: it registers the image, body,
     * call-to-action and logo views, fills them, and binds the ad last.
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView)
    {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves the image view as laid out.
        if (images.size() > 0)
        {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null)
        {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        }

        else
        {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Asks for native ads in each format whose flag is true, with each format sent to its own
     * listener and SingerAdListener2 as the general ad listener; onCreate passes true for both.
     */
    public void loadNativeAds(boolean installAdsCheckBoxChecked, boolean contentAdsCheckboxChecked)
    {
        // With both formats off, no request is built and a toast is shown instead.
        if (!installAdsCheckBoxChecked && !contentAdsCheckboxChecked)
        {
            String toastMessage = "At least one ad format must be checked to request an ad.";
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (installAdsCheckBoxChecked)
        {
            builder.forAppInstallAd(new SingerNativeAdListener(Singer.this));
        }

        if (contentAdsCheckboxChecked)
        {
            builder.forContentAd(new SingerAdLoadedListener(Singer.this));
        }

        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder =
                new com.google.android.gms.ads.VideoOptions.Builder();
        // Video assets start muted; populateAppInstallAd calls play on them.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new SingerAdListener2(Singer.this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }

        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Loading is asynchronous, so the results arrive through the listeners registered above.
        adLoader.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme must be set before super.onCreate and setContentView so the layout inflates
        // with it. A missing value counts as themeBlack; an unrecognised value sets no theme here.
        SharedPreferences prefs = getSharedPreferences(
                "SelectThemePrefsFile", MODE_PRIVATE);

        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
        {
            setTheme(R.style.BlackTheme);
        }

        // 4 is Configuration.SCREENLAYOUT_SIZE_XLARGE, so only extra-large screens are locked to
        // landscape.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                4)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied from _LogoScreen's static field before any ad request below is built, since every
        // request branches on it.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        //Initialise Back Interstitial
        loadBackInterstitial();
        //Trigger Interstitial
        final Button tv_trigger = (Button) findViewById(R.id.trigger_ad);
        // triggerAd must exist with its ad unit id before loadTriggerInterstitial, which only
        // calls loadAd on it.
        this.triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        triggerAd.setAdListener(new SingerAdClosedListener(Singer.this));
        tv_trigger.setOnClickListener(new SingerClickListener(Singer.this));


        viewFlipperButton = (Button) this.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // The flipper fades between its child views, and viewFlipperButton's listener drives it.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new SingerNextClickListener(Singer.this));
        // Both send paths read this flag; below SDK 19 the irda setup below replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // Defaults to 0 when the preference was never written.
        noAdsValue = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);
        // Every code is converted once here, so a press only splits and parses the stored decimal
        // string.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        irCodes.put(R.id.mute, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
        irCodes.put(R.id.button1, convertIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.button2, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        irCodes.put(R.id.button3, convertIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        irCodes.put(R.id.button4, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        irCodes.put(R.id.button5, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        irCodes.put(R.id.button6, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        irCodes.put(R.id.button7, convertIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        irCodes.put(R.id.button8, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        irCodes.put(R.id.button9, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        irCodes.put(R.id.button0, convertIrCode("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0044 0D78"));
        irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0043 0022 0022 0022 0D56"));
        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0000 000A 0044 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0044 0D78"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        irCodes.put(R.id.red, convertIrCode("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0022 0022 0D56"));
        irCodes.put(R.id.green, convertIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0044 0D78"));
        irCodes.put(R.id.blue, convertIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0021 0022 0D78"));
        irCodes.put(R.id.yellow, convertIrCode("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0044 0D78"));

        // Exactly one IR backend is set up: ConsumerIrManager from SDK 19, otherwise irda only
        // when the "irda" service exists. irSend splits on the same SDK version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null)
        {
            // If irda exists but write_irsend is not found, hasIrEmitter becomes false and
            // sendViaIrda sends nothing.
            initIrda();
            hasIrEmitter = irSendMethod != null;
        }

    }
}
