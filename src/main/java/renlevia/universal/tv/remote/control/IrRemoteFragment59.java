/*
 * Turns a TV remote layout into an IR sender. onCreateView inflates the flipper layout, makes this
 * fragment the click listener for each remote key, and fills codesById with one comma-separated
 * frame per key, built by buildIrFrame from a space-separated hex code. It then picks a backend by
 * API level: ConsumerIrManager from KITKAT on, or the irda system service's write_irsend method
 * through reflection below it. onClick looks up the pressed key's frame and hands it to the
 * matching transmit method. On KITKAT and later it also sends a Firebase Analytics event every
 * seventh press, so onCreateView must have run before any press arrives.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Handles every remote key itself through onClick; only the flipper button has a separate
 * listener.
 */
public class IrRemoteFragment59 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Created in onCreateView and read only on the KITKAT path of onClick.
     */
    FirebaseAnalytics analytics;
    /**
     * Set only by initIrdaService below KITKAT, and used as the receiver for writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Stays null if the irda service has no public write_irsend(String), and transmitLegacy then
     * sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Maps a key's view id to its buildIrFrame string, for example "39857,260,520,": the first
     * field is the carrier value and the rest are burst counts. A missing id makes get return
     * null, which both transmit paths skip.
     */
    SparseArray<String> codesById;
    /**
     * Unboxed in both transmit paths, so it must be set in onCreateView before any press is handled.
     */
    Boolean hasIrSupport;

    /**
     * Counts presses handled by onClick; only the KITKAT path resets it at 7, so below KITKAT it
     * only grows.
     */
    int clickCount;
    /**
     * Both fades come from the framework animations and are installed on flipper as its in and out
     * transitions.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper flipper;
    Button flipperButton;
    /**
     * Inflated anew on each onCreateView and returned to the framework; every button lookup goes
     * through it.
     */
    View rootView;

    /**
     * Null below KITKAT; set by initConsumerIr from KITKAT on and used only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    // Call this if consumerIr is not available
    private void transmitLegacy(View v) {
        // Below KITKAT the frame holds plain counts, or counts times 26 on HTC, with the carrier
        // value first and a trailing comma.
        String frame = codesById.get(v.getId());
        // Here hasIrSupport comes from the irda service check in onCreateView; a failed method
        // lookup leaves writeIrsendMethod null and the press is dropped silently.
        if (frame != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                // The whole comma-separated string, trailing comma included, is passed as the
                // single String argument; any exception is only printed, so a failed send leaves
                // no other trace.
                writeIrsendMethod.invoke(irdaService, frame);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Call this if consumerIr manager available
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v) {


        String frame = codesById.get(v.getId());
        if (frame != null && hasIrSupport) {

            // split drops the trailing empty field that buildIrFrame leaves, so "39857,260,520,"
            // gives three fields: pattern[0] is the carrier value and the rest are counts.
            String[] pattern = frame.split(",");


            // One slot per count after the carrier field; for the example above len is 2 and
            // ajusteDosPulsos becomes {260, 520}.
            int len = pattern.length - 1;
            int[] ajusteDosPulsos = new int[len];
            for (int i = 0; i < ajusteDosPulsos.length; i++) {
                // This parse is outside the try, so a non-decimal field here is not caught.
                // buildIrFrame writes every word in decimal.
                ajusteDosPulsos[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", pattern[i + 1]   );
            }

            // NumberFormatException is a subclass of IllegalArgumentException, so a bad carrier
            // field is caught here along with transmit's own IllegalArgumentException, and the
            // press sends nothing.
            try {
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), ajusteDosPulsos);
                // Logged only after transmit returns without throwing.
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onResume() {


        super.onResume();


    }

    /**
     * Setup runs in order: views and listeners, then the code table, then the IR backend.
     * buildIrFrame reads Build values, so the stored strings already suit the backend picked at
     * the end. The table is rebuilt whenever the view is recreated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        this.rootView = inflater.inflate(R.layout.view_flipper, paramViewGroup, false);
        this.analytics = FirebaseAnalytics.getInstance(this.getContext());
        this.clickCount = 0;
        this.flipperButton = ((Button)this.rootView.findViewById(R.id.view_flipper_button));
        this.flipper = ((ViewFlipper)this.rootView.findViewById(R.id.viewflipper));
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        this.flipper.setInAnimation(this.fadeInAnimation);
        this.flipper.setOutAnimation(this.fadeOutAnimation);
        // The flipper button gets its own listener, which holds this fragment, so its presses
        // never reach onClick or clickCount.
        this.flipperButton.setOnClickListener(new MmFlipListener(this));
        // Taken from the consumer IR system feature first. From KITKAT on this value stands; below
        // KITKAT the irda check further down replaces it.
        this.hasIrSupport = Boolean.valueOf(this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        ((Button)this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // Each of the 29 keys wired to onClick above gets an entry here, so every onClick lookup
        // finds a frame. A hex word that fails to parse, or a code with fewer than four words,
        // throws from buildIrFrame and aborts onCreateView.
        codesById = new SparseArray<String>();
        codesById.put(
                R.id.powerOnOff,
                buildIrFrame("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        codesById.put(
                R.id.mute,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.buttonAV,
                buildIrFrame("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));

        codesById.put(
                R.id.button1,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.button2,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));


        codesById.put(
                R.id.button3,
                buildIrFrame("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.button4,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.button5,
                buildIrFrame("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.button6,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.button7,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.button8,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.button9,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.button0,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.index,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.Ch_list,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.volume_UP,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.volume_DOWN,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.channel_UP,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.channel_DOWN,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.menu_full,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.Ok,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.Ok_left,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.Ok_right,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4E"));

        codesById.put(
                R.id.Ok_Up,
                buildIrFrame("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.OK_Down,
                buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

        codesById.put(
                R.id.red,
                buildIrFrame("0000 006D 0000 0024 0157 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));

        codesById.put(
                R.id.green,
                buildIrFrame("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));

        codesById.put(
                R.id.blue,
                buildIrFrame("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));

        codesById.put(
                R.id.yellow,
                buildIrFrame("0000 006D 0000 0024 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));


// ConsumerIrManager on KitKat and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched. hasIrSupport keeps the feature check value, and
            // transmitConsumerIr relies on it to skip devices without an emitter.
            initConsumerIr();
        }

// Reflection on the irda service on older devices with an IR emitter
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The consumer IR feature is not reported below KITKAT, so the irda service decides.
            hasIrSupport = Boolean.valueOf(getActivity().getSystemService("irda") != null);
            if (hasIrSupport) {
                // Below KITKAT without the irda service, neither backend is set up. transmitLegacy
                // then returns early on hasIrSupport.
                initIrdaService();
            }
        }
        return this.rootView;
    }

    /**
     * Converts a space-separated hex code into the comma-separated decimal string stored in
     * codesById. Trace on 4.4.3 or later for "0000 0068 0000 0001 000A 0014": the first word is
     * removed, 0x68 gives frequency 104, and the two length words are removed. The counts become
     * 260 and 520, and 1000000 / (104 * 0.241246) truncates to 39857, giving "39857,260,520,". A
     * double space yields an empty word, whose parse throws NumberFormatException.
     */
    protected String buildIrFrame(String irCode) {
//drop the preamble word, read the frequency word and drop the two sequence lengths
        List<String> frame = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        // Each removal shifts the list, so every remove(0) takes the next leading word; the order
        // of the four removals matters.
        frame.remove(0);

// the frequency word is hex
        int frequency = Integer.parseInt(frame.remove(0), 16);
        double period;
        // The two length words are discarded unchecked, so the number of counts sent is simply the
        // number of remaining words.
        frame.remove(0);
        frame.remove(0);

//convert the burst pairs for this API level; other devices get the plain decimal counts
        for (int i = 0; i < frame.size(); i++) {

            // The branch depends only on Build values, so every word of every code takes the same
            // branch on one device. The KITKAT test below compares RELEASE as text: "4.4" and
            // "4.4.2" sort before "4.4.3", "4.4.4" does not.
            int pattern = 0;

            // On 19 before 4.4.3 each hex word becomes its decimal count unchanged, for example
            // "000A" becomes 10.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                pattern = Integer.parseInt(frame.get(i), 16) ;
            } else if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {


                // From 4.4.3 on, or on HTC below 19, the count is scaled, for example "000A"
                // becomes 10 * 26 = 260.
                pattern = Integer.parseInt(frame.get(i), 16) * 26;

            } else {
                // Other devices get the decimal count unchanged, for example "000A" becomes 10.
                pattern = Integer.parseInt(frame.get(i), 16);
            }

            // Replaces the hex word in place, so the list keeps its length and i visits each burst
            // word once.
            frame.set(i, Integer.toString(pattern));
        }


        // The value named period is computed from frequency alone and is placed first, so both
        // transmit paths find it at index 0; transmitConsumerIr passes it to transmit as the
        // carrier frequency. A frequency word of 0000 gives Infinity, which the int cast clamps to
        // Integer.MAX_VALUE.
        period = (1000000.0 / (frequency * 0.241246));
        frame.add(0, Integer.toString((int) period));

        // Every field, the last included, is followed by a comma. transmitConsumerIr's split
        // ignores the trailing one, while transmitLegacy passes it on unchanged.
        String builtFrame = "";
        for (Iterator<String> i = frame.iterator(); i.hasNext(); ) {
            builtFrame += i.next() + ",";
        }
        return builtFrame;
    }

    /**
     * Reached only below KITKAT and only with the irda service present.
     */
    public void initIrdaService() {
        // onCreateView calls this only after the same service lookup has returned non-null.
        irdaService = getActivity().getSystemService("irda");
        Class<? extends Object> irdaServiceClass = irdaService.getClass();
        Class[] paramsClsArray = new Class[1];
        paramsClsArray[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included. If none named
            // write_irsend takes one String, the exception is printed and writeIrsendMethod stays
            // null.
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", paramsClsArray);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. The result is cast and stored
        // without a null check, and transmitConsumerIr reaches it only when hasIrSupport is true.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View view) {

        // Counted before sending, for every key press, whether or not the send succeeds.
        this.clickCount += 1;

        // Uses the same split as onCreateView's backend setup, so each path touches only the
        // fields that path initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(view);

            // Fires once at presses 7, 14, 21 and so on, because the counter restarts at 0 after
            // each event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // item_id is the host activity's class name relative to its package, with _RC
                // appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KITKAT no event is logged and clickCount is never reset.
            transmitLegacy(view);

        }
    }
}
