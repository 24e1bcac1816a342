/*
 * Turns taps on an infrared remote screen into IR transmissions. onCreateView inflates a flipper
 * layout, makes this fragment the click listener of every remote button, converts a fixed table of
 * Pronto hex strings into comma-separated frequency and duration strings keyed by view id, and
 * picks a send path by API level. On API 19 and up a click goes through ConsumerIrManager, which
 * gets the string split back into a carrier frequency and an int array. Below 19 the whole string
 * is passed by reflection to write_irsend on the "irda" system service. onCreateView must fill
 * hasIrEmitter, irPatterns and the chosen backend before any click arrives, and every seventh
 * click on the API 19+ path also logs a Firebase Analytics event.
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
 * One listener serves all remote buttons, so the only thing that tells them apart is the view id,
 * which is the key into irPatterns.
 */
public class IrRemoteFragment19 extends androidx.fragment.app.Fragment implements View.OnClickListener
{
    /**
     * Set to the "irda" system service by setupIrda. It stays null on API 19 and up, and whenever
     * that service is absent.
     */
    Object irService;
    /**
     * The write_irsend(String) method found on irService by reflection. It stays null until
     * setupIrda finds it, and below API 19 whether it was found decides hasIrEmitter.
     */
    Method irsendMethod;

    /**
     * Maps a button's view id to the string built by toIrPattern. A clicked id with no entry makes
     * both send methods return without sending.
     */
    SparseArray<String> irPatterns;

    /**
     * Assigned only by setupConsumerIr on API 19 and up, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * A boxed flag that starts null. onCreateView first sets it from the consumer IR system
     * feature, and below API 19 replaces it with whether write_irsend was found.
     */
    Boolean hasIrEmitter;

    /**
     * Reassigned on every onCreateView, and all button lookups go through it.
     */
    View rootView;

    /**
     * Its click handler is SansuiFlipperNextListener, which receives this fragment.
     */
    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Both animations come from the platform fade resources and are installed as the flipper's in
     * and out animations.
     */
    Animation fadeIn;
    Animation fadeOut;

    /**
     * Counts clicks for the analytics event in onClick. It is reset whenever onCreateView builds the view.
     */
    int clicks;

    /**
     * Obtained in onCreateView and used only by onClick for the every-seventh-click event.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The pre-KitKat send path. It looks up the clicked button's string and hands it, trailing
     * comma included, to write_irsend in one reflective call, with no splitting or parsing here.
     * Any reflection failure is printed and swallowed, so a click that fails simply sends nothing.
     */
    private void sendViaIrda(View v)
    {
        String pattern = irPatterns.get(v.getId());

        if (pattern != null && hasIrEmitter)
        {

            try {
                // InvocationTargetException wraps whatever write_irsend itself throws, while the
                // other two catches cover a bad argument or an inaccessible method.
                irsendMethod.invoke(irService, pattern);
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
     * Parses a string from toIrPattern into a frequency and a duration array, then sends them. For
     * example, "38000,416,208," splits into three tokens, because String.split drops the trailing
     * empty token. That gives irSignal {416, 208} and a call of transmit(38000, irSignal).
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View v)
    {
        String pattern = irPatterns.get(v.getId());

        // A button id with no entry in irPatterns, such as index, sends nothing. hasIrEmitter is
        // set in onCreateView before any listener can fire, so unboxing it here cannot meet null.
        if (pattern != null && hasIrEmitter)
        {
            String[] intPattern = pattern.split(",");

            // The first token is the frequency, so the array gets one slot fewer than there are
            // tokens. A string holding only a frequency yields an empty array.
            int[] irSignal = new int[intPattern.length - 1];

            for (int i = 0; i < irSignal.length; i++)
            {
                // The offset of one skips the frequency token. A token that is not a decimal
                // integer throws NumberFormatException, which the catch below does not cover.
                irSignal[i] = Integer.parseInt(intPattern[i + 1]);
                Log.d("PATTERN", intPattern[i + 1]);
            }

            try {
                // transmit can raise IllegalArgumentException for a pattern it rejects. That
                // failure is only printed, and the FREQ log line is then skipped.
                consumerIrManager.transmit(Integer.parseInt(intPattern[0]), irSignal);
                Log.d("FREQ", intPattern[0]);

            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }


        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The order of work matters: the layout is inflated first so buttons can be found, then
     * hasIrEmitter and irPatterns are filled, and the backend is set up last. Listeners are
     * attached before irPatterns exists, but clicks cannot be delivered until the view is
     * returned, so every field is ready by the first click. Each call rebuilds all of this state,
     * and the pattern table is rebuilt with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        // The analytics instance is fetched each time the view is built, and onClick uses it on
        // the seventh click.
        this.mFirebaseAnalytics=FirebaseAnalytics.getInstance(getContext());
        clicks = 0;

        flipButton=(Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=(ViewFlipper) rootView.findViewById(R.id.viewflipper);
        // The animations are loaded through the application context rather than the fragment's own
        // context.
        this.fadeIn= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        this.fadeOut= AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        flipButton.setOnClickListener(new SansuiFlipperNextListener(this));



        // The literal is the platform's consumer IR feature name. On API 19 and up this value
        // alone gates sending, while below 19 the line at 210 replaces it when the irda service
        // exists.
        hasIrEmitter = this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");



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


        // Each string is converted once here, so a click only has to split and parse it.
        // toIrPattern reads the SDK level at this point, so the stored format matches the backend
        // chosen just below.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.buttonAV, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ch_list, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.Ok_Up,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.OK_Down,toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.red, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.green, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.blue, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));
        irPatterns.put(R.id.yellow, toIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));


        // determine the version of Android

        int sdkVersion = Build.VERSION.SDK_INT;

        // On API 19+ the manager is always set up; below 19 the irda path is set up only when the
        // irda service exists. Below 19 without it, neither backend is set up.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT)
        {
            // This is the only place the manager is assigned. transmitConsumerIr relies on it
            // whenever hasIrEmitter is true on this path.
            setupConsumerIr(); // Android 4.4 and above
        }
        else if (sdkVersion < Build.VERSION_CODES.KITKAT && this.getActivity().getSystemService("irda") != null)
        {
            // Reaching this branch means getSystemService("irda") already returned non-null once,
            // and setupIrda asks for the same service again.
            setupIrda(); // older Android with an irda service
            // This overwrites the system-feature result, so below API 19 sending depends only on
            // whether the reflective lookup succeeded.
            hasIrEmitter = irsendMethod != null;
        }



        return rootView;



    }

    /**
     * Converts a space-separated Pronto hex string into "frequency,d1,d2,...," with a trailing
     * comma. The copy into an ArrayList is needed because the fixed-size list from Arrays.asList
     * would reject remove. The frequency becomes Hz through 1000000 / (value * .241246). For a
     * second token of 0064 (100) that is 1000000 / 24.1246 = 41451.46, truncated to 41451. A
     * frequency token of zero divides a double by zero, giving Infinity, which casts to
     * Integer.MAX_VALUE. Input with fewer than four tokens makes a remove throw
     * IndexOutOfBoundsException, and a non-hex token throws NumberFormatException out of
     * onCreateView.
     */
    protected String toIrPattern(String prontoHex)
    {
// split pronto hex into array elements
        List<String> pronto = new ArrayList<String>(Arrays.asList(prontoHex
                .split(" ")));

// delete first element
        pronto.remove(0);

// extract carrier frequency
        int carrierFreq = Integer.parseInt(pronto.remove(0), 16);

// delete the next two header elements
        pronto.remove(0);

        // After this the list holds only the duration tokens, with indices starting at 0.
        pronto.remove(0);

// convert rest of elements to decimal

        for (int i = 0; i < pronto.size(); i++)
        {

            int microSeconds;

            // RELEASE.compareTo works on strings, not numbers, so "4.4" sorts below "4.4.3"
            // because it is a prefix and gets the raw branch, while "4.4.4" sorts above it.
            int sdkVersion = Build.VERSION.SDK_INT;

            // The version test is repeated for every element, but the branch taken is the same for
            // the whole string. Only API 19 before 4.4.3 keeps the raw value.
            if (sdkVersion != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0)
            {
// below KitKat only HTC devices get scaled; other elements become plain decimal counts
                if (sdkVersion < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER
                        .equalsIgnoreCase("HTC"))
                {
                    // Converted only from hex, matching the decimal frequency that is added at the
                    // front.
                    pronto.set(i, Integer.toString(Integer.parseInt(pronto.get(i), 16)));
                    // continue skips the shared set below, because the element has already been
                    // replaced.
                    continue;
                }
                // This runs on API 19 at 4.4.3 or later, on API 20 and up, and on HTC devices
                // below 19. For example, token "0010" gives 16 * 26 = 416, where the other
                // branches would store 16. Four hex digits at most give 65535 * 26 = 1703910,
                // which is well within int.
                microSeconds = Integer.parseInt(pronto.get(i), 16) * 26;
            }
            else
            {
// on KitKat before 4.4.3 the raw value is used as it is
                microSeconds = Integer.parseInt(pronto.get(i), 16);
            }

// update array element
            pronto.set(i, Integer.toString(microSeconds));
        }

// convert carrier frequency to Hz and add to the beginning of the list
        pronto.add(
                0,
                Integer.toString((int) (1000000 / (carrierFreq * .241246))));

// build IR-pattern string from List elements
        String irPattern = "";
        // By now the list begins with the decimal frequency, followed by every converted duration
        // in input order.
        for (String s : pronto)
        {
            // A comma is appended after every element, including the last, so the result always
            // ends in ",".
            irPattern += s + ",";
        }

        // The string is stored in irPatterns unchanged. The ConsumerIr path splits it again on
        // each click, and the irda path sends it as is.
        return irPattern;
    }


    /**
     * Looks up the "irda" service and its public write_irsend(String) method. getMethod finds only
     * public methods, including inherited ones. On success irsendMethod is set; otherwise it keeps
     * its previous value.
     */
    public void setupIrda()
    {
// obtain the "irda" system service
        irService = this.getActivity().getSystemService("irda");
        // If the service is absent, return without touching irsendMethod or hasIrEmitter.
        if (irService == null)
        {
            return;
        }

// obtain its write_irsend method by reflection
        Class irdaClass = irService.getClass();
        // The one-element parameter list makes the lookup match only the single-String overload.
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // onCreateView later sets hasIrEmitter from irsendMethod anyway, so on this path the
            // flag ends up false either way.
            hasIrEmitter = false;
        }
    }

    /**
     * Fetches the platform ConsumerIrManager, using the activity's context, into the field that
     * transmitConsumerIr uses.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr()
    {

        consumerIrManager = (ConsumerIrManager) this.getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Counts the click, then sends by the same API split that onCreateView used to pick the
     * backend. Only the API 19+ branch checks the counter and logs analytics; on the irda path the
     * count keeps rising with no event.
     */
    @Override
    public void onClick(View view)
    {

        // The count goes up before sending, so a click whose id has no pattern still counts toward
        // the event.
        clicks++;
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.KITKAT)
        {
            transmitConsumerIr(view);

            // Resetting to zero makes the event fire on clicks 7, 14, 21 and so on until the view
            // is rebuilt, which resets the count too.
            if (clicks == 7) {
                clicks=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                // The item id is the activity's package-relative class name with "_RC" appended.
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        }
        else if (sdkVersion < Build.VERSION_CODES.KITKAT)
        {
            // This relies on setupIrda having run in onCreateView. When the irda service was
            // missing, hasIrEmitter keeps the system-feature value.
            sendViaIrda(view);
        }
    }
    }
