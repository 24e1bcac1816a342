/*
 * Runs a TV remote screen that sends infrared codes when its buttons are pressed. onCreateView
 * inflates a flipper layout, makes this fragment the click listener of each remote button, and
 * fills irCodes by running each button's hex code through toIrSequence. It then picks a
 * transmitter by API level: ConsumerIrManager from KitKat on, or below KitKat a write_irsend
 * method found by reflection on the irda system service. onClick sends on the same API split
 * through transmitIr or sendIrLegacy, which both look up the clicked view's id in irCodes.
 * onCreateView must run before any click, since it fills the map and sets the transmitter fields
 * both send methods read.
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

    /**
     * Serves as the click listener for every remote button it registers, so each press arrives in
     * onClick with the pressed view.
     */
    public class IrRemoteFragment26 extends androidx.fragment.app.Fragment implements View.OnClickListener {

        /**
         * Maps a button's view id to its converted "frequency,duration,...," string. A lookup for
         * an id with no entry returns null, and both send paths then send nothing.
         */
        SparseArray<String> irCodes;

        /**
         * Set only by initConsumerIr, which runs only on KitKat and later; transmitIr is the only
         * reader.
         */
        ConsumerIrManager consumerIrManager;

        /**
         * Set, together with irsendMethod, only below KitKat and only when the device has the
         * irda service.
         */
        Object irService;

        /**
         * Set from FEATURE_CONSUMER_IR during view creation, below KitKat from the irda lookup.
         * Both send paths check it before touching a transmitter field.
         */
        Boolean hasIrEmitter;

        View rootView;
        Button compose_Button;

        /**
         * The reflected write_irsend(String) method of irService. It stays null when the lookup
         * fails, and onCreateView then turns hasIrEmitter off.
         */
        Method irsendMethod;
        ViewFlipper v_flipper;
        Animation fadeIn;
        Animation fadeOut;
        FirebaseAnalytics firebaseAnalytics;
        /**
         * Counts clicks for analytics. It is reset to zero on each onCreateView and, on KitKat and
         * later, after the seventh click.
         */
        int count;

        /**
         * Pre-KitKat send. The whole comma string is passed unparsed to the reflected method, with
         * duration words in whatever form toIrSequence left them: plain decimal on non-HTC
         * devices, scaled decimal on HTC.
         */
        private void sendIrLegacy(View view) {
            String irString = irCodes.get(view.getId());
            // The null check comes first so a view with no code never reaches the invoke; the
            // irsendMethod check stops the send when reflection found nothing.
            if (irString != null && hasIrEmitter && irsendMethod != null) {

                try {
                    // irService is the receiver and the whole string is the single argument. The
                    // trailing comma left by toIrSequence is passed as is.
                    irsendMethod.invoke(irService, irString);
                } catch (IllegalArgumentException e) {
                    // Each reflection failure is only printed, so a failed send leaves the screen
                    // unchanged.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            } else {
                if (hasIrEmitter) {

                } else {

                }
            }
        }

        /**
         * Turns the stored string back into numbers for ConsumerIrManager. For example,
         * "41451,416,416," splits into three tokens, because String.split drops the trailing empty
         * one. 41451 becomes the frequency and [416, 416] the pattern.
         */
        @TargetApi(23)
        private void transmitIr(View view) {
            String irString = irCodes.get(view.getId());
            if (irString != null && hasIrEmitter) {
                String[] irStrings = irString.split(",");
                // One slot fewer than the tokens, because token 0 is the frequency and not part of
                // the pattern.
                int[] pattern = new int[irStrings.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(irStrings[i + 1]);
                    Log.d("PATTERN", irStrings[i+1]);
                }
                try {
                    // NumberFormatException is a subclass of IllegalArgumentException. So a bad
                    // frequency token is caught here, as is an IllegalArgumentException from
                    // transmit; both are only printed.
                    int freq = Integer.parseInt(irStrings[0]);
                    consumerIrManager.transmit(freq, pattern);
                    Log.d("FREQ", irStrings[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            } else {
                if (hasIrEmitter) {

                } else {

                }
            }
        }

        /**
         * Adds nothing to the superclass behaviour; all setup happens in onCreateView.
         */
        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.view_flipper, container, false);
            firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            // A new view starts the analytics click count from zero.
            count = 0;
            // The view that is searched below and returned at the end is this second inflation.
            rootView = inflater.inflate(R.layout.view_flipper, container, false);
            compose_Button = (Button) rootView.findViewById(R.id.view_flipper_button);
            v_flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
            fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
            fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
            v_flipper.setInAnimation(fadeIn);
            v_flipper.setOutAnimation(fadeOut);
            // The flipper's own button gets a separate listener that is handed this fragment; it
            // does not go through onClick.
            compose_Button.setOnClickListener(new SecondPanelFlipperNextListener(this));

            // Must be set before the legacy branch at the end of this method, which overwrites it.
            // ConsumerIrManager is fetched on KitKat and later whatever this value is.
            hasIrEmitter = getActivity().getApplicationContext().getPackageManager()

                    .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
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

            // Rebuilt on every view creation, so the codes always match the Build values read by
            // toIrSequence.
            irCodes = new SparseArray<>();

            // Every code goes through the same conversion. Its second hex word becomes the leading
            // frequency value, its first, third and fourth words are dropped, and the rest become
            // durations.
            irCodes.put(R.id.powerOnOff, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.mute, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.buttonAV, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button1, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button2, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button3, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button4, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button5, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button6, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button7, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button8, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button9, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.button0, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.index, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.Ch_list, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

            irCodes.put(R.id.volume_UP, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.volume_DOWN, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.channel_UP, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.channel_DOWN, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

            irCodes.put(R.id.menu_full, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));

            irCodes.put(R.id.Ok, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.Ok_left, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.Ok_right, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.Ok_Up, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0650 0155 0055 0015 0E4C"));
            irCodes.put(R.id.OK_Down, toIrSequence("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0651 0155 0055 0015 0E4C"));
            irCodes.put(R.id.red, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.green, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0651 0156 0055 0015 04D7"));
            irCodes.put(R.id.blue, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0650 0156 0055 0015 04D7"));
            irCodes.put(R.id.yellow, toIrSequence("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0651 0156 0055 0015 04D7"));
            // From KitKat on, hasIrEmitter keeps the FEATURE_CONSUMER_IR value set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                initConsumerIr();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Without an irda service, the legacy fields stay null and hasIrEmitter keeps the
                // feature flag.
                if (getActivity().getSystemService("irda") != null) {
                    initLegacyIr();
                    // With an irda service, sending is enabled only when reflection found
                    // write_irsend, whatever the feature flag said.
                    hasIrEmitter = irsendMethod != null;
                }
            }

            // The returned view is the one whose buttons were wired above.
            return rootView;
        }

        // Converts a hex IR code into "frequency,duration,duration,..." for the transmitter.
        // Durations stay unscaled on API 19 before 4.4.3 and below 19 on devices other than HTC.
        protected String toIrSequence(String irCodes) {
            // Splits on single spaces and copies into an ArrayList, because the list from
            // Arrays.asList is fixed-size and the removes and add below would throw.
            List<String> irSeq = new ArrayList<>(Arrays.asList(irCodes.split(" ")));
            // Drops the first word. Input with fewer than four words makes one of these removes
            // throw IndexOutOfBoundsException.
            irSeq.remove(0);
            // The second word is read as hex; for example, "0064" gives 100.
            int freq = Integer.parseInt(irSeq.remove(0), 16);
            // With freq 100 this is (int)(1000000 / 24.1246), which truncates 41451.8 to 41451. A
            // freq of 0 divides by a double zero, giving Infinity, which the int cast turns into
            // Integer.MAX_VALUE.
            int pulses = (int) (1000000 / (freq * 0.241246));
            // The third and fourth words are dropped too, so the loop sees only duration words.
            irSeq.remove(0);
            irSeq.remove(0);

            for (int i = 0; i < irSeq.size(); i++) {
                int val;

                // API 19 before 4.4.3 is tested first, so an HTC device there gets the unscaled
                // value, not the one multiplied by 26.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                    val = Integer.parseInt(irSeq.get(i), 16);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    // On KitKat 4.4.3 and later, and on HTC below KitKat, each word is multiplied
                    // by 26. For example, "0010" is 16 and becomes 416.
                    val = Integer.parseInt(irSeq.get(i), 16) * 26;


                } else {
                    // The word is only converted from hex, as on API 19 before 4.4.3.
                    val = Integer.parseInt(irSeq.get(i), 16);
                }

                // Each word is replaced in place with its decimal text, which is what both send
                // paths parse or pass on.
                irSeq.set(i, Integer.toString(val));

            }
            // Puts the frequency-derived value first, where transmitIr reads it as the frequency.
            irSeq.add(0, Integer.toString(pulses));
            String s = "";
            for (String k : irSeq) {
                // Every element gets a comma after it, so ["41451", "416"] becomes "41451,416,"
                // with a trailing comma.
                s += k + ",";
            }
            // Any input that survives the removes yields at least the frequency and a trailing
            // comma, for example "41451," for exactly four words.
            return s;
        }

        /**
         * Looks up write_irsend on the irda service's runtime class and stores both for
         * sendIrLegacy.
         */
        public void initLegacyIr() {
            // This method is only called when the irda service exists.
            irService = getActivity().getSystemService("irda");
            // getMethod searches the runtime class, including inherited members, but finds only
            // public methods.
            Class IRclass = irService.getClass();
            Class[] argClasses = new Class[1];
            argClasses[0] = String.class;

            try {
                // When the lookup fails, irsendMethod keeps its earlier value, which is null on a
                // fresh fragment.
                irsendMethod = IRclass.getMethod("write_irsend", argClasses);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the platform consumer IR service for transmitIr.
         */
        @TargetApi(23)
        public void initConsumerIr() {
            consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
        }

        @Override
        public void onClick(View v) {
            // The count goes up on both API paths, but it is checked and reset only on KitKat and
            // later.
            count++;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The code is sent before the analytics check, so the seventh press is transmitted
                // before its event is logged.
                transmitIr(v);
                // Every seventh button press is reported to analytics.
                if (count == 7){
                    count = 0;
                    Bundle params = new Bundle();
                    params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                    // The item id is the hosting activity's local class name with "_RC" added, so
                    // events can be told apart by screen.
                    params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                    // The event is logged under the JOIN_GROUP name with the params above.
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
                }

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

                // Below KitKat, clicks go only to the reflected send; no analytics event is logged
                // on this path.
                sendIrLegacy(v);


            }
        }

    }
