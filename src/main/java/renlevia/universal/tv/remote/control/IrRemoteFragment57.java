/*
 * Shows a TV remote layout inside a ViewFlipper and sends an infrared frame for each tapped key.
 * onCreateView wires the key buttons to this fragment and converts each key's hex timing string
 * with parseIrCode into a comma-separated "frequency,duration,..." string, stored by view id. It
 * then picks an IR backend by API level: ConsumerIrManager from KitKat on, or a reflected
 * write_irsend method on the "irda" service before it. onClick routes the tapped view to
 * transmitIrCode or sendIrReflective, which read the shared irCodes, hasIrEmitter and backend
 * fields, so onCreateView must have run before any click. On KitKat and later, every seventh tap
 * also logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Acts as the click listener for every remote key itself, so one onClick serves all of them and
 * tells them apart only by view id.
 */
public class IrRemoteFragment57 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its converted string from parseIrCode; a clicked view with no
     * entry sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * First set from the platform IR feature flag, then overwritten before KitKat with whether
     * write_irsend was found; both send paths do nothing while it is false.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on API 19 and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Assigned only before API 19: the "irda" system service object, whose write_irsend(String)
     * method is found by reflection and invoked on it in sendIrReflective.
     */
    Object irService;
    Method irSendMethod;

    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;

    Animation inAnimation;
    Animation outAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts key taps since the last analytics event; it is reset at 7 only on the KitKat path, so
     * before KitKat it only grows.
     */
    int clickCount;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reset on each view creation, so the seven-tap count restarts whenever the view is
        // rebuilt.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);


        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        // Both fades are applied each time the flipper changes its displayed child.
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);
        // The flip button is handled by a separate listener that is given this fragment, not by
        // this class's onClick.
        flipButton.setOnClickListener(new ViewFlipperNextClickListener(this));

        // cache device IR transmitter capability

        hasIrEmitter = getActivity().getApplicationContext()
            .getPackageManager().hasSystemFeature("android.hardware.consumerir");

        ((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // put IR codes in a map so onClick can look up the code by the view's resource id
        irCodes = new SparseArray<>();

        // populate map
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 038F"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0344"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 038E"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 03B4"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0358"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0343"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0013 0130 0099 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0099 0013 0039 0013 0039 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 031F"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0369"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 031F"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 02F8"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 0013 0131 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 0013 0130 0099 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0099 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0344"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 0013 0130 0098 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0098 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 031E"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0039 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0039 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0013 0130 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0013 0013 0013 0013 0013 0013 0098 0013 0013 0013 0013 0013 0039 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0358"));



        // From API 19 the system IR manager is fetched. Below it, the legacy path runs only when
        // an "irda" service exists, since getSystemService returns null for an unknown service
        // name and initLegacyIr calls getClass on the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            initConsumerIr();
        }else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if(getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                // Before API 19 the feature flag is replaced, so sending is allowed only if
                // write_irsend was found. With no "irda" service, hasIrEmitter keeps the
                // feature-flag value, but irSendMethod stays null and sendIrReflective still sends
                // nothing.
                hasIrEmitter = irSendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Needs at least four space-separated hex tokens: fewer throws IndexOutOfBoundsException and a
     * non-hex token throws NumberFormatException, both out of onCreateView. Example on API 21:
     * "0000 0064 0000 0001 0010 0020" gives frequency code 100 and durations 16*26=416 and
     * 32*26=832. The frequency is 1000000/(100*0.241246)=41451.7, truncated to 41451, so the
     * result is "41451,416,832," with a trailing comma.
     */
    protected String parseIrCode(String irPattern){

        // parse hex values in IR code timing and return a comma-separated string with the frequency followed by the timings

        List<String> text = new ArrayList<String>(Arrays.asList(irPattern.split(" ")));
        text.remove(0); // discard leading 0000

        // first remaining number is frequency code for calculating IR code Hz

        int frequencyCode = Integer.parseInt(text.remove(0), 16);

        // next two numbers are counters for each half of IR pattern, discard them and convert the rest in the loop

        text.remove(0); // discard half one counter
        text.remove(0); // discard half two counter

        // Converts the list in place, so index i covers only timing tokens; the frequency is
        // inserted at index 0 after the loop, so it is never scaled.
        for (int i = 0; i < text.size(); i++) {

            int value;

            // API 19 before 4.4.3 is tested first, so HTC devices on it also keep plain cycle
            // counts.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(text.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, and on HTC below 19, each count is scaled by a fixed 26
                // whatever the frequency code. For example, "0010" is 16, and 16 * 26 = 416.
                value = Integer.parseInt(text.get(i), 16) * 26;
            } else {
                // older non-HTC devices keep the raw count, in decimal
                value = Integer.parseInt(text.get(i), 16);
            }
            // Converted entries are decimal strings.
            text.set(i, Integer.toString(value));
        }

        // calculate frequency and add as first array element
        double thisFrequency = 1000000 / (frequencyCode * 0.241246); // calculated microseconds/pulse
        // The int cast truncates rather than rounds; with code 100, 41451.7 becomes 41451.
        text.add(0, Integer.toString((int)thisFrequency));

        // Every element, the last included, gets a trailing comma; split(",") in transmitIrCode
        // drops the trailing empty string, so no extra entry appears.
        String irSequence = "";

        for (String seq: text){
            irSequence += seq + ",";
        }

        return irSequence;
    }

    /**
     * Looks up write_irsend(String) on the runtime class of the "irda" service. The caller must
     * first check that the service is non-null, or getClass throws a NullPointerException.
     */
    public void initLegacyIr(){

        irService = getActivity().getSystemService("irda");
        Class<?> ConsumerIr = irService.getClass();
        Class paramTypes[] = new Class[1];
        paramTypes[0] = String.class;
        try {
            // On NoSuchMethodException, irSendMethod stays null, which onCreateView then turns
            // into hasIrEmitter false.
            irSendMethod = ConsumerIr.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the manager that transmitIrCode calls without a null check, so this must run before
     * any tap on API 19 and later.
     */
    @TargetApi(23)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {

        // Every tap is counted whatever the API level, but only the KitKat branch logs and resets.
        clickCount++;

        // Kit Kat devices
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            transmitIrCode(v);

            // Taps 1 to 6 only send IR. Tap 7 sends, logs one join_group event with group
            // Remote_Button_Clicks and the activity's local class name plus "_RC" as item, and
            // resets the count, so tap 14 logs again.
            if(clickCount == 7) {

                clickCount = 0;

                Bundle groupBundle = new Bundle();
                groupBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                groupBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", groupBundle);
            }
        }

        // Pre Kitkat devices
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Nothing is logged to analytics on this path.
            sendIrReflective(v);
        }
    }

    // send IR reflectively for pre-Kitkat devices

    private void sendIrReflective(View v){

        String irCode;

        // Does nothing if the view id has no code, if the device has no IR feature or if
        // write_irsend was not found.
        if((irCode = irCodes.get(v.getId())) != null && hasIrEmitter && irSendMethod != null) {

            try {
                // The whole comma-separated string from parseIrCode is passed as the single String
                // argument; any reflective failure is printed and the tap is dropped.
                irSendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the transmit arguments from the stored string: element 0 is the carrier frequency
     * in Hz, and the rest become the int duration pattern.
     */
    @TargetApi(23)
    private void transmitIrCode(View v) {

        String irCode;

        if ((irCode = irCodes.get(v.getId())) != null && hasIrEmitter) {

            String[] irPattern = irCode.split(",");

            // One shorter than the split array because index 0 is the frequency; "41451,416,832,"
            // splits into three elements and gives the pattern {416, 832}.
            int[] pattern = new int[irPattern.length - 1];

            for (int i = 0; i < pattern.length; i++) {

                pattern[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", irPattern[i + 1]);
            }

            try {
                // try here as certain frequencies will cause an IllegalArgumentException

                    consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern);
                    // The same frequency and pattern are transmitted twice in a row, so each tap
                    // emits the frame two times.
                    consumerIrManager.transmit(Integer.parseInt(irPattern[0]), pattern);
                    Log.d("FREQ", irPattern[0]);


            } catch (IllegalArgumentException iae) {
                // A rejected frequency or pattern is only printed; the tap sends nothing, and no
                // error reaches the user.
                iae.printStackTrace();
            }
        }
    }
}
