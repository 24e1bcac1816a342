/*
 * Drives a TV remote screen. onCreateView inflates the layout, sets this fragment as click
 * listener on the remote buttons, and fills irCodes with one pulse string per button id, built by
 * buildPulseTimings from a hex code. A click looks up the clicked view's id in irCodes and sends
 * the code one of two ways, chosen by API level. On 19 and up, transmitIr splits the string into a
 * carrier frequency and an int pattern for ConsumerIrManager. Below 19, transmitIrReflective hands
 * the whole string to a write_irsend method found by reflection on the irda service. Both paths
 * read hasIrFeature, irCodes and the service fields that onCreateView sets, and on API 19 and up
 * every seventh click also logs an analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.hardware.ConsumerIrManager;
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the click listener for the remote buttons in its own layout, while the flipper button
 * gets a separate listener object.
 */
public class IrRemoteFragment76 extends Fragment
        implements View.OnClickListener
{

    /**
     * Set once in onCreateView, before any listener can fire. Both send paths check it, so devices without
     * the IR feature never reach a transmit call.
     */
    Boolean hasIrFeature;
    /**
     * Maps a button's view id to the comma-separated string from buildPulseTimings. Ids with no
     * entry, such as Ch_list and the four colour buttons, give null and send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Below API 19 only: the object returned for the irda system service, and the target that
     * irsendMethod is invoked on.
     */
    Object irService;
    /**
     * Stays null on API 19 and up, or when the service class has no public write_irsend(String)
     * method. transmitIrReflective checks it before invoking.
     */
    Method irsendMethod;
    /**
     * Set by initConsumerIr on API 19 and up, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Counts clicks handled by onClick, and is reset to zero only after the seventh click on the
     * API 19 and up path.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    View rootView;
    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    private void transmitIrReflective(View v)
    {
        // The stored string is passed on unchanged, trailing comma included, so the service
        // receives exactly the text buildPulseTimings produced.
        String s = irCodes.get(v.getId());
        // Each check guards a separate case: null for buttons without a code, the flag for devices
        // without IR, and the method for services where the reflective lookup failed.
        if(s != null && hasIrFeature.booleanValue() && irsendMethod != null)
            try
            {
                // The string is the single argument, matching the one-String parameter list looked
                // up in initIrdaService.
                irsendMethod.invoke(irService, new Object[] {
                    s
                });
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                // Each reflection failure is printed and swallowed, so the click handler returns
                // normally even when nothing was sent.
                illegalargumentexception.printStackTrace();
            }
            catch(IllegalAccessException illegalaccessexception)
            {
                illegalaccessexception.printStackTrace();
            }
            catch(InvocationTargetException invocationtargetexception)
            {
                invocationtargetexception.printStackTrace();
            }
    }

    @TargetApi(23)
    private void transmitIr(View v)
    {
        // Index of the frequency field. It is always 0, so parts[0] is the frequency and every
        // later part is a pulse length.
        int i = 0;
        String s = irCodes.get(v.getId());
        if(s != null && hasIrFeature.booleanValue())
        {
            // String.split drops trailing empty strings, so the trailing comma adds no empty
            // element; for example "41451,546,546," gives three parts.
            String parts[] = s.split(",");
            // Holds one slot fewer than the parts because the first part is the frequency. The
            // example above gives the pattern [546, 546].
            int pattern[] = new int[-1 + parts.length];
            for(int j = 0; j < pattern.length; j++)
            {
                int k = 1 + j;
                // Each pulse is read one index past its slot, skipping the frequency. A part that
                // is not a decimal integer throws NumberFormatException, which is not caught here.
                pattern[j] = Integer.parseInt(parts[k]);
                Log.d("PATTERN", parts[k]);
            }

            try
            {
                // ConsumerIrManager.transmit throws IllegalArgumentException on input it rejects.
                // That exception is caught and printed, and the frequency log below is then
                // skipped.
                consumerIrManager.transmit(Integer.parseInt(parts[i]), pattern);
                Log.d("FREQ", parts[i]);
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Inflated without attaching, because the fragment manager attaches the returned view
        // itself, and no listener can fire before this method returns.
        rootView = layoutinflater.inflate(R.layout.poweronoff_seperate_fragment, viewgroup, false);
        // The analytics instance is kept for the event that onClick logs on every seventh click.
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);
        // Both animations are loaded by fixed resource id through the application context, then
        // set on the flipper as its in and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 0x10a0000);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), 0x10a0001);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button gets its own listener object rather than this fragment, so its clicks
        // neither send IR nor count toward clickCount.
        flipperButton.setOnClickListener(new FirstFlipperNextListener3(this));
        // On API 19 and up the package manager is asked for the consumer IR feature, while older
        // versions treat a non-null irda service as IR support.
        hasIrFeature = Boolean.valueOf(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                ? getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir")
                : getActivity().getSystemService("irda") != null);
        // Each id is looked up in rootView; if one were missing, the lookup would give null and
        // the matching setOnClickListener call below would throw.
        Button button = (Button)rootView.findViewById(R.id.mute);
        Button button1 = (Button)rootView.findViewById(R.id.powerOn);
        Button button2 = (Button)rootView.findViewById(R.id.powerOff);
        Button button3 = (Button)rootView.findViewById(R.id.buttonAV);
        Button button4 = (Button)rootView.findViewById(R.id.button0);
        Button button5 = (Button)rootView.findViewById(R.id.button1);
        Button button6 = (Button)rootView.findViewById(R.id.button2);
        Button button7 = (Button)rootView.findViewById(R.id.button3);
        Button button8 = (Button)rootView.findViewById(R.id.button4);
        Button button9 = (Button)rootView.findViewById(R.id.button5);
        Button button10 = (Button)rootView.findViewById(R.id.button6);
        Button button11 = (Button)rootView.findViewById(R.id.button7);
        Button button12 = (Button)rootView.findViewById(R.id.button8);
        Button button13 = (Button)rootView.findViewById(R.id.button9);
        Button button14 = (Button)rootView.findViewById(R.id.index);
        Button button15 = (Button)rootView.findViewById(R.id.Ch_list);
        Button button16 = (Button)rootView.findViewById(R.id.Ok_Up);
        Button button17 = (Button)rootView.findViewById(R.id.volume_UP);
        Button button18 = (Button)rootView.findViewById(R.id.channel_UP);
        Button button19 = (Button)rootView.findViewById(R.id.Ok_left);
        Button button20 = (Button)rootView.findViewById(R.id.Ok);
        Button button21 = (Button)rootView.findViewById(R.id.Ok_right);
        Button button22 = (Button)rootView.findViewById(R.id.volume_DOWN);
        Button button23 = (Button)rootView.findViewById(R.id.channel_DOWN);
        Button button24 = (Button)rootView.findViewById(R.id.OK_Down);
        Button button25 = (Button)rootView.findViewById(R.id.menu_full);
        Button button26 = (Button)rootView.findViewById(R.id.red);
        Button button27 = (Button)rootView.findViewById(R.id.green);
        Button button28 = (Button)rootView.findViewById(R.id.blue);
        Button button29 = (Button)rootView.findViewById(R.id.yellow);
        // All these buttons share this fragment as listener, so onClick tells them apart only by
        // view id, the same key used in irCodes.
        button.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        button12.setOnClickListener(this);
        button13.setOnClickListener(this);
        button14.setOnClickListener(this);
        button15.setOnClickListener(this);
        button16.setOnClickListener(this);
        button17.setOnClickListener(this);
        button18.setOnClickListener(this);
        button19.setOnClickListener(this);
        button20.setOnClickListener(this);
        button21.setOnClickListener(this);
        button22.setOnClickListener(this);
        button23.setOnClickListener(this);
        button24.setOnClickListener(this);
        button25.setOnClickListener(this);
        button26.setOnClickListener(this);
        button27.setOnClickListener(this);
        button28.setOnClickListener(this);
        button29.setOnClickListener(this);
        // Filled after the listeners are set, which still works because clicks only arrive once
        // the returned view is shown.
        irCodes = new SparseArray();
        // Each entry is converted once here, so a click only splits and parses a ready string. The
        // conversion depends on the device's API level and maker, read inside buildPulseTimings.
        irCodes.put(R.id.powerOn, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F6 0156 0055 0016 06F6"));
        irCodes.put(R.id.powerOff, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 06F7 0156 0055 0016 06F7"));
        irCodes.put(R.id.mute, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        irCodes.put(R.id.buttonAV, buildPulseTimings("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0015 0016 0015 0016 0016 0015 0016 0015 0041 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0016 0016 0016 0015 0015 0015 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0017 0015 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0040 0015 0041 0015 06FA 0157 0056 0016 06FA"));
        irCodes.put(R.id.button1, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0155 0055 0016 0E45"));
        irCodes.put(R.id.button2, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E42"));
        irCodes.put(R.id.button3, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0015 0E46"));
        irCodes.put(R.id.button4, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E46"));
        irCodes.put(R.id.button5, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
        irCodes.put(R.id.button6, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        irCodes.put(R.id.button7, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F6 0156 0055 0016 0E45"));
        irCodes.put(R.id.button8, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 06F8 0156 0055 0016 06F8"));
        irCodes.put(R.id.button9, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0054 0016 0E43"));
        irCodes.put(R.id.button0, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 06F8 0156 0055 0016 0E49"));
        irCodes.put(R.id.index, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 06F6 0156 0055 0015 0E46"));
        irCodes.put(R.id.volume_UP, buildPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        irCodes.put(R.id.volume_DOWN, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 0E44"));
        irCodes.put(R.id.channel_UP, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 06F5 0156 0055 0016 06F5"));
        irCodes.put(R.id.channel_DOWN, buildPulseTimings("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        irCodes.put(R.id.menu_full, buildPulseTimings("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F8 0156 0055 0016 0E47"));
        irCodes.put(R.id.Ok, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 06F5 0155 0055 0016 06F5"));
        irCodes.put(R.id.Ok_left, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0157 0055 0016 06F6"));
        irCodes.put(R.id.Ok_right, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F7 0156 0055 0016 0E47"));
        irCodes.put(R.id.Ok_Up, buildPulseTimings("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 06F4 0155 0055 0016 06F4"));
        irCodes.put(R.id.OK_Down, buildPulseTimings("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06F6 0156 0055 0016 0E45"));
        // On API 19 and up the manager is always fetched. The irda service is looked up only when
        // it is present, because initIrdaService calls getClass() on the result.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT && hasIrFeature.booleanValue())
            initIrdaService();
        // Returns the view with listeners, codes and the IR service for this API level already set
        // up.
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,...," for the IR transmitter.
    protected String buildPulseTimings(String s)
    {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and the
        // removes below would throw on it.
        ArrayList tokens = new ArrayList(Arrays.asList(s.split(" ")));
        // After this first remove the frequency word sits at index 0, so the next remove returns
        // it. The two removes after that drop the next two header words, leaving only pulse
        // counts.
        tokens.remove(0);
        // Parsed as hex. A code with fewer than four words throws IndexOutOfBoundsException from
        // one of these removes.
        int i = Integer.parseInt((String)tokens.remove(0), 16);
        tokens.remove(0);
        tokens.remove(0);
        for(int j = 0; j < tokens.size(); j++)
        {
            int k;
            // The API level decides the unit. On 19 before 4.4.3, raw counts are kept as decimal.
            // From 4.4.3 on, or on HTC devices, each count is multiplied by 26, so 0x15 = 21
            // becomes 546. In every other case raw counts are kept as decimal too.
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                k = Integer.parseInt((String)tokens.get(j), 16);
            else
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                k = 26 * Integer.parseInt((String)tokens.get(j), 16);
            else
                k = Integer.parseInt((String)tokens.get(j), 16);
            // Each hex word is replaced in place by its decimal value, so the list keeps its order
            // and length.
            tokens.set(j, Integer.toString(k));
        }

        // The frequency goes to the front, and the cast truncates the double result. For a
        // frequency word of 100 this gives 1000000 / 24.1246 = 41451.46, stored as 41451.
        tokens.add(0, Integer.toString((int)(1000000D / ((double)i * 0.241246D))));
        Iterator iterator = tokens.iterator();
        String s1 = "";
        while(iterator.hasNext()) 
        {
            String s2 = (String)iterator.next();
            StringBuilder stringbuilder = new StringBuilder();
            // Every value, the last one included, is followed by a comma, and transmitIr relies on
            // split to drop the empty tail this leaves.
            s1 = stringbuilder.append(s1).append(s2).append(",").toString();
        }
        // An input of exactly four words yields only the frequency and a comma, which transmitIr
        // turns into an empty pattern.
        return s1;
    }

    /**
     * Only called below API 19 when the irda service is present. If write_irsend is missing, the
     * exception is printed and irsendMethod stays unset.
     */
    public void initIrdaService()
    {
        // onCreateView calls this only after hasIrFeature showed that this same service lookup
        // returned non-null.
        irService = getActivity().getSystemService("irda");
        Class serviceClass = irService.getClass();
        Class paramTypes[] = new Class[1];
        paramTypes[0] = java.lang.String.class;
        try
        {
            // getMethod finds only public methods, inherited ones included, whose parameter list
            // is exactly one String.
            irsendMethod = serviceClass.getMethod("write_irsend", paramTypes);
        }
        catch(NoSuchMethodException nosuchmethodexception)
        {
            nosuchmethodexception.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // Cast from the generic system service lookup, then stored for transmitIr without a null
        // check here.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v)
    {

        // Incremented before the API check, so on both paths it also counts clicks on buttons that
        // have no code.
        clickCount = 1 + clickCount;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            transmitIr(v);
            // An equality test is enough because the counter is reset right here, which logs one
            // event per seven clicks.
            if(clickCount == 7)
            {
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The event is sent as join_group with group_id and item_id parameters, and
                // item_id carries the hosting activity's local class name plus _RC.
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            transmitIrReflective(v);
    }
}
