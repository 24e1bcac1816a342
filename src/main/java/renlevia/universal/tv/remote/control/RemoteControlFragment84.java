/*
 * Turns presses on a TV remote layout into infrared transmissions, with a view flipper and a click
 * counter for analytics alongside. onCreateView inflates the layout and makes this fragment the
 * click listener of the remote buttons. It then builds irCodes by running each hex code string
 * through parseIrCode, and picks a transmitter by API level: ConsumerIrManager from API 19, or a
 * reflected write_irsend method on the "irda" service below it. onClick sends the pressed view's
 * id to transmitConsumerIr or sendLegacyIr, which look up the stored "frequency,duration,..."
 * string and send it. Both send methods rely on onCreateView having already set hasIrSupport,
 * irCodes and the chosen transmitter.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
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

public class RemoteControlFragment84 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Object returned by getSystemService("irda"); it is only the receiver for irSendMethod and
     * stays null on API 19 and above, where initIrda is never called.
     */
    Object irService;
    /**
     * Public write_irsend(String) method found on irService by reflection; null when the service
     * or the method is missing, which makes sendLegacyIr send nothing.
     */
    Method irSendMethod;
    /**
     * Keyed by button view id; each value is a comma-separated string whose first field is the
     * carrier frequency and whose other fields are burst durations, as built by parseIrCode.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr only on API 19 and above, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIr;
    /**
     * Boxed and unboxed in every send check, so it must be set in onCreateView before any click arrives; a
     * null here would throw on the first button press.
     */
    Boolean hasIrSupport;
    /**
     * Root view inflated in onCreateView; in onClick and the two send methods a parameter also
     * named v shadows it and is the clicked button instead.
     */
    View v;
    /**
     * Button that advances the view flipper; it has its own listener, so pressing it neither
     * transmits IR nor changes count.
     */
    Button flipkart;
    ViewFlipper vf;
    /**
     * Fade-in and fade-out animations the flipper plays when it switches children.
     */
    Animation in,out;
    /**
     * Number of remote button clicks since the last analytics event; set to zero when a view is
     * created and after each logged event.
     */
    int count;
    FirebaseAnalytics analytics;
    /**
     * Pre-API-19 path: passes the stored string unchanged, frequency field and trailing comma
     * included, as the only argument of write_irsend. Nothing is sent when the id has no code, the
     * flag is false or the method was not found, and reflection errors are printed and the click
     * otherwise ignored.
     */
    private void sendLegacyIr(View v) {
        String irSignal = irCodes.get(v.getId());
        if (irSignal != null && hasIrSupport && irSendMethod != null) {
            try {
                // irService is the receiver and the comma string is the single String argument; a
                // failure inside write_irsend arrives wrapped as InvocationTargetException.
                irSendMethod.invoke(irService, irSignal);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
        }
    }
    /**
     * API 19+ path: splits the stored string on commas, reads field 0 as the frequency and the
     * remaining fields as the pattern. Because String.split drops trailing empty strings, the
     * trailing comma from parseIrCode adds no empty field, so the pattern length is the field
     * count minus one.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String irSignal = irCodes.get(v.getId());
        if (irSignal != null && hasIrSupport) {
            String[] irString = irSignal.split(",");
            // Example: "38028,546,546," splits into three fields, giving frequency 38028 and the
            // two-value pattern {546, 546}; each value is logged under PATTERN as it is parsed.
            int[] irPattern = new int[irString.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(irString[i + 1]);
                Log.d("PATTERN", irString[i + 1]);
            }
            try {
                // A malformed frequency field is caught here too, since NumberFormatException is
                // an IllegalArgumentException; the pattern parses in the loop above sit outside
                // this try.
                consumerIr.transmit(Integer.parseInt(irString[0]), irPattern);
                Log.d("FREQ", irString[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (!hasIrSupport) {
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Sets up the layout, the flipper, the listeners, the IR code table and the transmitter, in
     * that order, and returns the view only after all of them exist, so no click reaches onClick
     * with irCodes or hasIrSupport still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v=inflater.inflate(R.layout.view_flipper, container, false);

        //obtain the instance of FirebaseAnalytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        // The count starts again whenever the view is recreated.
        count=0;
        //Find the button and add click listner.
        flipkart = (Button) v.findViewById(R.id.view_flipper_button);
        vf=(ViewFlipper)v.findViewById(R.id.viewflipper);
        // The application context is used to load the stock platform fade animations.
        in= AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        out= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        vf.setInAnimation(in);
        vf.setOutAnimation(out);
        flipkart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showNext wraps from the last child back to the first, so repeated presses cycle
                // through the flipper's children.
                vf.showNext();

            }
        });

        //A WAY TO DETECT IR SUPPORT
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);

        //SET CLICK LISTENERS FOR WIDGETS PROGRAMMATICALLY
        ((Button) v.findViewById(R.id.mute)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.powerOnOff)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.buttonAV)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button0)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button1)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button2)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button3)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button4)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button5)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button6)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button7)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button8)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.button9)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.index)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.Ch_list)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.Ok_Up)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.volume_UP)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.channel_UP)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.Ok_left)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.Ok)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.Ok_right)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.volume_DOWN)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.channel_DOWN)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.OK_Down)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.menu_full)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.red)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.green)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.blue)).setOnClickListener(this);

        ((Button) v.findViewById(R.id.yellow)).setOnClickListener(this);


        // The table is filled after the listeners are attached; that order works because clicks
        // are delivered on the main thread only after onCreateView returns. Every button given
        // this fragment as its listener above gets an entry below, and an id left out would make
        // both send methods skip it.
        irCodes = new SparseArray<String>();

        // Trace of one code: "0000" is dropped, "006D" (109) becomes the frequency field 38028,
        // "0022" and "0002" are dropped, and on a scaled device each "0015" becomes 546 and each
        // "0040" becomes 1664.
        irCodes.put(R.id.powerOnOff,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.mute,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.buttonAV,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button1,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button2,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button3,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button4,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button5,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button6,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0055 0015 0E42"));
        irCodes.put(R.id.button7,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button8,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button9,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.button0,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.index,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.Ch_list,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));

        irCodes.put(R.id.volume_UP,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.volume_DOWN,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.channel_UP,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0616 0155 0056 0015 0E42"));
        irCodes.put(R.id.channel_DOWN,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));

        irCodes.put(R.id.menu_full,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));
        irCodes.put(R.id.Ok,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.Ok_left,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0055 0015 0E42"));

        irCodes.put(R.id.Ok_right,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.Ok_Up,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));

        irCodes.put(R.id.OK_Down,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0616 0155 0056 0015 0E42"));
        // The four colour keys differ from the others in their first and last words but go through
        // parseIrCode in the same way.
        irCodes.put(R.id.red,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
        irCodes.put(R.id.green,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0611 0154 0056 0015 0E52"));
        irCodes.put(R.id.blue,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0611 0154 0056 0015 0E52"));
        irCodes.put(R.id.yellow,
                parseIrCode(
                        "0000 006D 0022 0002 " + "0154 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0611 0154 0056 0015 0E52"));
        // This API split chooses the transmitter and has to agree with the KITKAT test in onClick,
        // which decides which send method reads the fields set here.
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 19) {
            // On API 19 and up, hasIrSupport keeps the FEATURE_CONSUMER_IR answer from above.
            initConsumerIr();
        } else if (apiVersion < 19 && getActivity().getSystemService("irda") != null) {
            // Below API 19 the legacy service is looked up only when it exists, and the flag then
            // says whether write_irsend was found; otherwise irService and irSendMethod stay null.
            initIrda();
            hasIrSupport = irSendMethod != null;
        }

        // Below API 19 with no "irda" service, neither transmitter is set and hasIrSupport keeps
        // the feature-flag value; sendLegacyIr still sends nothing because irSendMethod is null.
        return v;

    }
    // Converts a Pronto hex code into "frequency,duration,duration,...": durations stay
    // in carrier cycles on API 19 before 4.4.3 and are scaled by 26 on later API 19+ or HTC devices
    protected String parseIrCode(String shortIRCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove and add calls below would throw UnsupportedOperationException. Splitting on one
        // space means words must be separated by exactly one space.
        List<String> irData = new ArrayList<String>(Arrays.asList(shortIRCode.split(" ")));
        // Drops the first header word, which is never read.
        irData.remove(0);
        // The second header word is read as hex; for "006D" that gives 109.
        int freq = Integer.parseInt(irData.remove(0), 16); //Get the frequency
        // The next two header words are dropped unchecked, so the loop converts every remaining
        // word, whichever sequence it belongs to.
        irData.remove(0); //seq1
        irData.remove(0); //Get seq2
        // The words are scaled on API 19 from 4.4.3 and up, or on HTC devices; anywhere else
        // they become plain decimal counts.
        for (int i = 0; i < irData.size(); i++) {
            //Detecting api level and specific devices
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Release strings compare lexically, so "4.4.2" and "4.4" sort below "4.4.3" and
                // take this unscaled branch; for example "0015" becomes "21".
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Scaled branch, e.g. "0015" is 21 and becomes "546"; it covers API 19 from 4.4.3,
                // all later APIs, and HTC devices below API 19.
                irData.set(i, Integer.toString((Integer.parseInt(irData.get(i), 16) * 26)));
            } else {
                // Below API 19 on other makers, hex to decimal with no scaling.
                irData.set(i, Integer.toString(Integer.parseInt(irData.get(i), 16)));
            }
        }
        // The frequency is put in front as field 0. With freq 109, 109 * 0.241246 is about
        // 26.2958, and 1000000 divided by that is about 38028.87, which the int cast truncates to
        // 38028. A frequency word of 0 divides by zero in double arithmetic, and the cast then
        // yields Integer.MAX_VALUE.
        irData.add(0, Integer.toString(((int) (1000 * 1000 / (freq * 0.241246)))));
        String finalIrData = "";
        // Every value, the last included, is followed by a comma, so the result always ends in
        // ","; transmitConsumerIr depends on split discarding that trailing empty field.
        for (String s : irData)
            finalIrData += s + ",";
        return finalIrData;
    }

    //INITIALIZE IRDA
    public void initIrda() {
        // The service is fetched again here instead of reusing the lookup in onCreateView; a null
        // result returns before any reflection and leaves irSendMethod null.
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        // getMethod finds only public methods, inherited ones included, that take exactly one
        // String parameter.
        Class cls = irService.getClass();
        Class[] paramTypes = {String.class};
        try {
            irSendMethod = cls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            // A missing method is printed and swallowed; irSendMethod stays null, and onCreateView
            // then sets hasIrSupport to false.
            e.printStackTrace();
        }
    }
    //INITIALIZE CONSUMER IR
    @TargetApi(23)
    public void initConsumerIr() {
        // CONSUMER_IR_SERVICE needs API 19, and onCreateView calls this only from its API 19
        // branch.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    /**
     * Shared handler for every remote button that has this fragment as its listener: it counts the
     * click, transmits through the path for the device's API level, and on API 19+ logs an
     * analytics event on every seventh click.
     */
    @Override
    public void onClick(View v) {

        // Incremented on both paths, but only the API 19+ branch checks and resets it.
        count++;

        // KITKAT is API 19, the same cut-off used in onCreateView to choose which IR object to initialise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Example: clicks 1 to 6 only transmit; click 7 transmits, resets count to 0 and logs
            // one event, so the next event comes at click 14.
            if (count==7){
                count = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's class name relative to its package, with
                // "_RC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (getActivity().getLocalClassName())+"_RC");
                // Logged as the standard JOIN_GROUP event together with the group id set above.
                this.analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,bundle);


            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 no analytics event is logged, however high count climbs.
            sendLegacyIr(v);
        }
    }
}
