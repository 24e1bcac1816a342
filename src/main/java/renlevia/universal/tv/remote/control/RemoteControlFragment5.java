/*
 * Shows a two-page TV remote keypad and sends an infrared code for each pressed key. onCreateView
 * inflates the layout, wires a page-flip button and routes every key to this fragment's onClick.
 * It also converts a fixed Pronto hex string per key into a "frequency,pulse,pulse,..." string
 * stored by view id, then picks an IR path by API level. On KitKat and later, onClick transmits
 * through ConsumerIrManager and logs an analytics event every seventh click. Below KitKat it calls
 * a "write_irsend" method found by reflection on the "irda" system service. hasIrSupport, the
 * pattern map and the IR handles are all set in onCreateView, and the send methods only read them.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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
 * Acts as the single click listener for every keypad button, so onClick tells keys apart only by
 * view id, and that id is also the key into irPatterns.
 */
public class RemoteControlFragment5 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * The object returned by the "irda" system service; writeIrMethod is invoked on it. It stays
     * null unless the pre-KitKat branch ran setupLegacyIr.
     */
    Object irService;

    /**
     * Maps a button's view id to its converted code string, which starts with the frequency and
     * ends with a trailing comma. Ids with no entry make both send methods do nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Fetched only on KitKat and later; below that it stays null and is never read, because
     * onClick then takes the reflective path.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed and filled in onCreateView before either IR setup runs, so it is set before any click can reach
     * the send methods.
     */
    Boolean hasIrSupport;
    /**
     * Stays null when the service has no public write_irsend(String) or the legacy setup never
     * ran; sendIrReflective checks it before invoking.
     */
    Method writeIrMethod;
    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Counts keypad clicks between analytics events; onClick resets it to zero at seven, but only
     * on the KitKat path.
     */
    int click_count = 0;
    FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false leaves attaching the view to the fragment machinery, which adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        // Needs a Context, so the fragment must already be attached; getContext() would be null
        // otherwise and this would throw.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        click_count = 0;
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);

        // The application context is used to load the stock fade animations, so the loaded
        // animations keep no reference to the activity.
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_in);

        // outAnimation object
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
                android.R.anim.fade_out);

        // Set the animation on the ViewFlipper
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Handled separately from the keypad, so page flips neither send IR nor count toward
        // click_count.
        flipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ViewFlipper wraps back to its first child after the last one, so repeated
                // presses cycle through the pages.
                viewFlipper.showNext();

                // The label is toggled by comparing its current text. Any label other than
                // "Samsung", including the one set in the layout, becomes "Samsung" on the first
                // press.
                if (flipperButton.getText().toString().equals("Samsung")) {
                    flipperButton.setText("Sony");
                } else flipperButton.setText("Samsung");


            }
        });

        // Must run before the version branch below: the legacy setup overwrites it, and both send
        // paths read it on every click.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");

        // Each keypad button is registered with this fragment, so every press ends up in onClick
        // below.
        final Button button_mute = (Button) rootView.findViewById(R.id.mute);
        button_mute.setOnClickListener(this);
        final Button button_power = (Button) rootView.findViewById(R.id.powerOnOff);
        button_power.setOnClickListener(this);
        final Button button_AV = (Button) rootView.findViewById(R.id.buttonAV);
        button_AV.setOnClickListener(this);

        final Button button_0 = (Button) rootView.findViewById(R.id.button0);
        button_0.setOnClickListener(this);
        final Button button_1 = (Button) rootView.findViewById(R.id.button1);
        button_1.setOnClickListener(this);
        final Button button_2 = (Button) rootView.findViewById(R.id.button2);
        button_2.setOnClickListener(this);
        final Button button_3 = (Button) rootView.findViewById(R.id.button3);
        button_3.setOnClickListener(this);
        final Button button_4 = (Button) rootView.findViewById(R.id.button4);
        button_4.setOnClickListener(this);

        final Button button_5 = (Button) rootView.findViewById(R.id.button5);
        button_5.setOnClickListener(this);
        final Button button_6 = (Button) rootView.findViewById(R.id.button6);
        button_6.setOnClickListener(this);
        final Button button_7 = (Button) rootView.findViewById(R.id.button7);
        button_7.setOnClickListener(this);
        final Button button_8 = (Button) rootView.findViewById(R.id.button8);
        button_8.setOnClickListener(this);
        final Button button_9 = (Button) rootView.findViewById(R.id.button9);
        button_9.setOnClickListener(this);


        final Button button_index = (Button) rootView.findViewById(R.id.index);
        button_index.setOnClickListener(this);
        final Button button_ch_list = (Button) rootView.findViewById(R.id.Ch_list);
        button_ch_list.setOnClickListener(this);
        final Button button_OK_UP = (Button) rootView.findViewById(R.id.Ok_Up);
        button_OK_UP.setOnClickListener(this);
        final Button button_volume_up = (Button) rootView.findViewById(R.id.volume_UP);
        button_volume_up.setOnClickListener(this);
        final Button button_channel_up = (Button) rootView.findViewById(R.id.channel_UP);
        button_channel_up.setOnClickListener(this);

        final Button button_OK_Left = (Button) rootView.findViewById(R.id.Ok_left);
        button_OK_Left.setOnClickListener(this);
        final Button button_OK = (Button) rootView.findViewById(R.id.Ok);
        button_OK.setOnClickListener(this);
        final Button button_OK_Right = (Button) rootView.findViewById(R.id.Ok_right);
        button_OK_Right.setOnClickListener(this);
        final Button button_volume_down = (Button) rootView.findViewById(R.id.volume_DOWN);
        button_volume_down.setOnClickListener(this);
        final Button button_channel_down = (Button) rootView.findViewById(R.id.channel_DOWN);
        button_channel_down.setOnClickListener(this);

        final Button button_OK_down = (Button) rootView.findViewById(R.id.OK_Down);
        button_OK_down.setOnClickListener(this);
        final Button button_menu_full = (Button) rootView.findViewById(R.id.menu_full);
        button_menu_full.setOnClickListener(this);
        final Button button_red = (Button) rootView.findViewById(R.id.red);
        button_red.setOnClickListener(this);
        final Button button_green = (Button) rootView.findViewById(R.id.green);
        button_green.setOnClickListener(this);
        final Button button_blue = (Button) rootView.findViewById(R.id.blue);
        button_blue.setOnClickListener(this);

        final Button button_yellow = (Button) rootView.findViewById(R.id.yellow);
        button_yellow.setOnClickListener(this);


        // Rebuilt on each onCreateView; each entry is converted once here, so the per-version
        // pulse scaling in parseIrCode is fixed for the life of the view.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOnOff, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irPatterns.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irPatterns.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));

        irPatterns.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0040 0016 003F 0016 0040 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0041 0015 0015 0016 0016 0016 0040 0016 0040 0016 003F 0016 0040 0016 05FA 0156 0056 0015 0E4B"));
        irPatterns.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0054 0016 05F9"));
        irPatterns.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0017 0015 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0015 0015 0016 0016 0016 0016 0015 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0015 0E4E"));

        irPatterns.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0015 0015 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0016 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0015 05FC"));
        irPatterns.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0158 00AC 0016 0015 0015 0016 0016 0016 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0015 0016 0040 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0017 0015 0016 0016 0016 0016 0040 0016 0015 0015 0016 0016 0016 0016 0040 0016 0040 0016 0040 0016 05FC 0157 0056 0016 05FC"));
        irPatterns.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0015 0016 0015 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0015 0041 0015 0016 0016 0040 0016 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0015 0016 0016 0016 0040 0016 0015 0015 0017 0015 0016 0016 0015 0016 0040 0016 0040 0016 0040 0016 05FC 0156 0056 0016 05FC"));
        irPatterns.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0157 00AD 0015 0016 0016 0015 0016 0015 0015 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0040 0016 0015 0015 0016 0016 0016 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FE 0156 0056 0016 05FE"));
        irPatterns.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0016 0015 0016 0016 0040 0016 0016 0016 0015 0015 0017 0015 0015 0016 0016 0016 0040 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 05FE 0157 0056 0016 05FE"));
        irPatterns.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0157 00AC 0016 0016 0016 0016 0015 0016 0016 0016 0016 0040 0016 0016 0016 0040 0016 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0016 0040 0016 0016 0016 0040 0016 0040 0016 0015 0015 0041 0015 0015 0016 0016 0016 0016 0015 0016 0016 0016 0016 0015 0015 0041 0015 0017 0015 0041 0015 0041 0015 0040 0016 0040 0016 0040 0016 05FC 0158 0056 0016 05FC"));
        irPatterns.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        irPatterns.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0015 0016 0015 0016 0016 0015 0016 0016 0015 0041 0015 0015 0016 0015 0016 0016 0015 0040 0015 0041 0015 0041 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FB 0157 0056 0015 05FB"));
        irPatterns.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0016 0016 0016 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        irPatterns.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 003F 0016 0015 0016 0040 0016 0040 0016 0015 0015 0040 0015 0016 0016 003F 0016 0016 0016 0016 0016 0015 0015 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0040 0015 0041 0015 05FD 0156 0056 0016 05FD"));
        irPatterns.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        irPatterns.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));

        irPatterns.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0157 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0015 0041 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0041 0015 0040 0015 0016 0016 003F 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4B"));

        irPatterns.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irPatterns.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irPatterns.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 05FA 0157 0056 0015 05FA"));
        irPatterns.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0016 0016 0015 0015 0015 0016 0016 0016 003F 0016 0015 0015 0040 0015 0016 0016 003F 0016 0040 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 0016 0016 0015 0015 0041 0015 0041 0015 0040 0015 0015 0016 0040 0016 003F 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FA 0157 0056 0015 05FA"));
        irPatterns.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0015 0016 0015 0016 0040 0015 0040 0015 0041 0015 0016 0015 0016 0016 0040 0016 0040 0016 0040 0016 0015 0016 0015 0015 0015 0016 0040 0016 05FB 0157 0056 0015 05FB"));

        irPatterns.put(R.id.red, parseIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irPatterns.put(R.id.green, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0016 05F9"));
        irPatterns.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0016 05FC"));
        irPatterns.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 05F8"));

        // On KitKat and later the manager is fetched even without the IR feature; sendIrConsumer
        // checks hasIrSupport before touching it. Below KitKat the reflective lookup runs only
        // when the "irda" service is present.
        int version = Build.VERSION.SDK_INT;
        // Only one of the two setups runs, and the choice matches the one onClick makes on every
        // click. On KitKat and later, the feature flag read above stays as the only support check.
        if (version >= Build.VERSION_CODES.KITKAT) {
            setupConsumerIr();
        } else if (version < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            // Reached only below KitKat with an "irda" service present. Below KitKat without one,
            // neither handle is set, and sendIrReflective then skips every send because
            // writeIrMethod is null.
            setupLegacyIr();
            // Replaces the feature flag with whether the reflective lookup succeeded, so a failed
            // lookup turns sending off even on hardware that reports IR.
            hasIrSupport = writeIrMethod != null;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Converts a Pronto hex code into a comma-separated "frequency,pulse,pulse,..." string
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<String> irCodes = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        // Drops the leading word without looking at it.
        irCodes.remove(0);
        // The second word is kept as the carrier value; it is converted to a frequency only after
        // the loop, so the loop sees pulse words alone.
        String mHex = irCodes.remove(0);
        int frequency = Integer.parseInt(mHex, 16);
        // The next two header words are discarded too. The loop then converts every word left,
        // without using those counts to split the sequence.
        irCodes.remove(0);
        irCodes.remove(0);
        for (int x = 0; x < irCodes.size(); x++) {
            int pattern;
            int codeVersion = Build.VERSION.SDK_INT;
            // On KitKat before 4.4.3, and below KitKat on makers other than HTC, each word is kept
            // as its raw count, written back in decimal.
            if (codeVersion == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern = Integer.parseInt(irCodes.get(x), 16);
            } else if (codeVersion < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern = Integer.parseInt(irCodes.get(x), 16);
            } else {
                // Scaled case, for example word "000A" becomes 10 * 26 = 260, stored as the string
                // "260".
                pattern = Integer.parseInt(irCodes.get(x), 16) * 26;
            }
            // Each word is overwritten in place with its decimal form, so the list keeps its
            // length and order.
            irCodes.set(x, Integer.toString(pattern));
        }
        // Inserted at index 0 after the loop so the frequency is not scaled. For example, carrier
        // word "0064" is 100, 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 truncates to 41451.
        irCodes.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Every value is followed by a comma, so the result ends with one, for example
        // "41451,260,520,". Both send paths accept this, because String.split drops the trailing
        // empty field.
        String finalIr = "";
        for (String irCodeValue : irCodes) {
            finalIr += irCodeValue + ",";
        }
        return finalIr;
    }

    /**
     * Must run only when the "irda" service exists; if it is null, getClass throws a
     * NullPointerException.
     */
    public void setupLegacyIr() {
        irService = getActivity().getSystemService("irda");
        Class<?> irClass = irService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // getMethod finds only public methods taking exactly one String. On
            // NoSuchMethodException the stack trace is printed and writeIrMethod stays null, which
            // makes hasIrSupport false in onCreateView.
            writeIrMethod = irClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        // The cast assumes the service is a ConsumerIrManager, which holds for the "consumer_ir"
        // service name. It may still be null on devices without IR, a case sendIrConsumer covers
        // with its hasIrSupport check.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // Counted before sending, so keys without a stored code or clicks on devices without IR
        // still advance the counter.
        click_count = click_count + 1;

        // Same version split as in onCreateView, so each path only touches the handle its own
        // setup filled in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrConsumer(v);


            // Fires on every seventh keypad click and then starts over, for example clicks 7, 14
            // and 21 each log one event.
            if (click_count == 7) {
                click_count = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // Tags the event with the hosting activity's class name relative to its package,
                // plus "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                firebaseAnalytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat, click_count keeps growing and no analytics event is logged.
            sendIrReflective(v);
        }


    }


    private void sendIrReflective(View v) {
        String code = irPatterns.get(v.getId());
        // Ids missing from irPatterns return null and are skipped silently.
        if (code != null) {
            // Both checks are needed: hasIrSupport can be true from the feature flag while
            // writeIrMethod is still null when the "irda" service was absent.
            if (hasIrSupport && writeIrMethod != null) {
                try {
                    // Passes the whole converted string, frequency first and trailing comma
                    // included, as the method's single String argument.
                    writeIrMethod.invoke(irService, code);
                } catch (IllegalArgumentException e) {
                    // Failures inside the invoked method arrive wrapped in
                    // InvocationTargetException. All three failures are printed and the click is
                    // otherwise ignored.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrConsumer(View v) {
        String irCode = irPatterns.get(v.getId());
        if (irCode != null) {
            // Unboxes the Boolean set in onCreateView; when the device lacks the IR feature,
            // consumerIrManager is never touched.
            if (hasIrSupport) {
                String[] values = irCode.split(",");
                // Sized one less than the fields because field 0 is the frequency. For example,
                // "41451,260,520," splits into three fields and gives a two-element pattern.
                int[] pattern = new int[values.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    // Offset by one to skip the frequency field. These parseInt calls run outside
                    // the try below, so a bad pulse field is not caught there.
                    pattern[i] = Integer.parseInt(values[i + 1]);
                    Log.d("PATTERN", values[i + 1]);
                }
                try {
                    // Integer.parseInt throws NumberFormatException, a subclass of
                    // IllegalArgumentException, so a bad frequency field is caught by the same
                    // handler as transmit's own argument errors.
                    int irFrequency = Integer.parseInt(values[0]);
                    // Sends the carrier frequency in hertz and the alternating on/off durations in
                    // the order they were stored.
                    consumerIrManager.transmit(irFrequency, pattern);
                    Log.d("FREQ", values[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
