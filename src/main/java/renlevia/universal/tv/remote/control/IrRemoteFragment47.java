/*
 * Shows a flippable TV remote whose buttons each send a fixed infrared code through whichever IR
 * path the device offers. onCreateView wires every remote button to this fragment, fills
 * commandCodes with one encoded string per button id via encodeIrPattern, then binds
 * ConsumerIrManager on KitKat and above or the reflected irda service below it. onClick looks up
 * the clicked view's id and hands it to transmitViaConsumerIr or transmitViaIrda by SDK level. On
 * KitKat and above it also logs a Firebase event every seventh click.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment47 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Maps a button's view id to its encoded code: the carrier frequency, then the durations, each
     * followed by a comma. Filled once per onCreateView; ids without an entry send nothing.
     */
    SparseArray<String> commandCodes;
    ViewFlipper flipper;
    View v;
    Button flip;
    Animation fadeIn;
    Animation fadeOut;
    /**
     * Reflected write_irsend(String) method of the irda service; stays null on KitKat and above,
     * when no irda service was found, or when the lookup fails.
     */
    Method writeIrsendMethod;
    /**
     * The irda system service object the reflected method is invoked on; set only by
     * bindIrdaService.
     */
    Object irService;
    /**
     * Boxed, but set in onCreateView before any remote button gets this listener, so clicks never see null.
     */
    Boolean hasIrBlaster;
    /**
     * Set by bindConsumerIrService on KitKat and above only; transmitViaConsumerIr reaches it only
     * after the hasIrBlaster check passes.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Counts clicks toward the analytics event. It is reset in onCreateView and after every seventh click
     * on KitKat and above.
     */
    int clickCount;


    @Override
    public void onClick(View view) {
        clickCount++;

        // Picks the send path by SDK level at click time, the same test encodeIrPattern and the
        // service binding in onCreateView used, so the stored string matches the path that reads
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitViaConsumerIr(view);
            // Logs on the seventh click and then starts over, so clicks 7, 14 and 21 each log one
            // event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the hosting activity's class name, relative to the package, plus
                // _RC, so events from different remote screens can be told apart.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            transmitViaIrda(view);
    }

    /**
     * Passes the stored string unchanged to the reflected write_irsend method. Buttons without a
     * code, and devices without an IR emitter or send method, do nothing.
     */
    private void transmitViaIrda(View button) {
        String frequencyAndPattern = commandCodes.get(button.getId());
        // The flag check also keeps irService from being used, since bindIrdaService runs only
        // when the irda service exists.
        if (null == frequencyAndPattern || !hasIrBlaster || writeIrsendMethod == null) {
            return;
        } else
            try {
                // The whole stored string, trailing comma included, is the single String argument;
                // an exception thrown inside the service arrives wrapped in
                // InvocationTargetException and is only printed.
                writeIrsendMethod.invoke(irService, frequencyAndPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitViaConsumerIr(View button) {

        String frequencyAndPattern = commandCodes.get(button.getId());
        if (null == frequencyAndPattern || !hasIrBlaster) {
            return;
        } else {
            // String.split drops the empty string after the final comma, so for
            // 36044,832,832,1664, parts holds four numbers: the frequency and three durations.
            String[] parts = frequencyAndPattern.split(",");
            // Every part after the first is a duration; in the example above patternLength is 3
            // and pattern becomes 832, 832, 1664.
            int patternLength = parts.length - 1;
            int[] pattern = new int[patternLength];
            int i = 0;
            while (i < pattern.length) {
                pattern[i] = Integer.parseInt(parts[(i + 1)]);
                Log.d("PATTERN", parts[(i + 1)]);
                i++;
            }
        /* Carrier frequency is first number in parts */
            try {

                // The same frequency and pattern are transmitted twice in a row per click. A
                // NumberFormatException from parsing parts[0] is also an IllegalArgumentException,
                // so it is caught here along with transmit's own rejection.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the returned view to container
        // itself.
        v = inflater.inflate(R.layout.view_flipper, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        clickCount = 0;

        flip = (Button) v.findViewById(R.id.view_flipper_button);
        flipper = (ViewFlipper) v.findViewById(R.id.viewflipper);

        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The two animations are loaded once and reused for every flip.
        flipper.setInAnimation(fadeIn);
        flipper.setOutAnimation(fadeOut);


        // The flip button gets its own listener rather than this fragment, so its clicks neither
        // transmit nor count toward clickCount.
        flip.setOnClickListener(new NextFlipperClickListener2(this));
        Context context = getActivity().getApplicationContext();
        PackageManager manager = context.getPackageManager();

        // On KitKat and above the platform feature flag decides; below it, the presence of the
        // irda system service does. Clicks are handled on the main thread only after this method
        // returns, so the flag is always set before onClick reads it.
        hasIrBlaster = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)
                : getActivity().getSystemService("irda") != null;

        // Every remote button below shares this fragment as listener, and onClick tells them apart
        // only by view id, so the id, not the local variable name, decides which code is sent.
        Button mute = (Button) v.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button OffOn = (Button) v.findViewById(R.id.powerOnOff);
        OffOn.setOnClickListener(this);

        Button avTv = (Button) v.findViewById(R.id.buttonAV);
        avTv.setOnClickListener(this);

        Button zero = (Button) v.findViewById(R.id.button0);
        zero.setOnClickListener(this);

        Button one = (Button) v.findViewById(R.id.button1);
        one.setOnClickListener(this);

        Button two = (Button) v.findViewById(R.id.button2);
        two.setOnClickListener(this);

        Button three = (Button) v.findViewById(R.id.button3);
        three.setOnClickListener(this);

        Button four = (Button) v.findViewById(R.id.button4);
        four.setOnClickListener(this);


        Button five = (Button) v.findViewById(R.id.button5);
        five.setOnClickListener(this);

        Button six = (Button) v.findViewById(R.id.button6);
        six.setOnClickListener(this);

        Button seven = (Button) v.findViewById(R.id.button7);
        seven.setOnClickListener(this);

        Button eight = (Button) v.findViewById(R.id.button8);
        eight.setOnClickListener(this);

        Button nine = (Button) v.findViewById(R.id.button9);
        nine.setOnClickListener(this);

        Button index = (Button) v.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button chUp = (Button) v.findViewById(R.id.Ch_list);
        chUp.setOnClickListener(this);

        Button volUp = (Button) v.findViewById(R.id.Ok_Up);
        volUp.setOnClickListener(this);

        Button chMu = (Button) v.findViewById(R.id.volume_UP);
        chMu.setOnClickListener(this);

        Button chPl = (Button) v.findViewById(R.id.channel_UP);
        chPl.setOnClickListener(this);

        Button okLeft = (Button) v.findViewById(R.id.Ok_left);
        okLeft.setOnClickListener(this);

        Button ok = (Button) v.findViewById(R.id.Ok);
        ok.setOnClickListener(this);

        Button okRight = (Button) v.findViewById(R.id.Ok_right);
        okRight.setOnClickListener(this);

        Button volMi = (Button) v.findViewById(R.id.volume_DOWN);
        volMi.setOnClickListener(this);

        Button volPl = (Button) v.findViewById(R.id.channel_DOWN);
        volPl.setOnClickListener(this);

        Button zXY = (Button) v.findViewById(R.id.OK_Down);
        zXY.setOnClickListener(this);

        Button menu = (Button) v.findViewById(R.id.menu_full);
        menu.setOnClickListener(this);

        Button red = (Button) v.findViewById(R.id.red);
        red.setOnClickListener(this);

        Button green = (Button) v.findViewById(R.id.green);
        green.setOnClickListener(this);

        Button blue = (Button) v.findViewById(R.id.blue);
        blue.setOnClickListener(this);

        Button yellow = (Button) v.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        //Initialize the commandCodes SparseArray which holds the frequency and
        //The pattern for each of the buttons/device features
        //The pattern is not stored as an array but as a String that gets
        //Decoded before it is sent
        commandCodes = new SparseArray<>();
        // Each key is a view id registered above. The encoding is computed now for this device's
        // SDK and maker, so the stored strings are only valid for the path chosen on this same
        // device.
        commandCodes.put(R.id.powerOnOff,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0040 0020 0020 0040 0020 0020 0CC8"));

        commandCodes.put(R.id.mute,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0040 0020 0020 0040 0040 0020 0CA8"));

        commandCodes.put(R.id.buttonAV,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));


        commandCodes.put(R.id.button1,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        commandCodes.put(R.id.button2,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0020 0020 0040 0040 0CC8"));

        commandCodes.put(R.id.button3,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));

        commandCodes.put(R.id.button4,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0040 0040 0020 0020 0CC8"));

        commandCodes.put(R.id.button5,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0040 0040 0040 0020 0CA8"));

        commandCodes.put(R.id.button6,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0040 0020 0020 0040 0CC8"));

        commandCodes.put(R.id.button7,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));

        commandCodes.put(R.id.button8,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0040 0040 0020 0020 0020 0020 0CC8"));

        commandCodes.put(R.id.button9,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0040 0040 0020 0020 0040 0020 0CA8"));

        commandCodes.put(R.id.button0,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 " +
                        "0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        commandCodes.put(R.id.index,
                encodeIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0020 0020 0040 0040 0CC8"));

        commandCodes.put(R.id.Ch_list,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));

        commandCodes.put(R.id.volume_UP,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0020 0020 0020 0020 0020 0020 0CC8"));

        commandCodes.put(R.id.volume_DOWN,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0020 0020 0020 0020 0040 0020 0CA8"));

        commandCodes.put(R.id.channel_UP,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        commandCodes.put(R.id.channel_DOWN,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        commandCodes.put(R.id.menu_full,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        commandCodes.put(R.id.Ok,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0040 0040 0040 0020 0CA8"));

        commandCodes.put(R.id.Ok_left,
                encodeIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0040 0040 0040 0020 0CA8"));

        commandCodes.put(R.id.Ok_right,
                encodeIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0040 0020 0020 0040 0CC8"));

        commandCodes.put(R.id.Ok_Up,
                encodeIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0040 0040 0020 0020 0CC8"));

        commandCodes.put(R.id.OK_Down,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 " +
                        "0040 0020 0020 0040 0020 0020 0020 0CA8"));

        commandCodes.put(R.id.red,
                encodeIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));

        commandCodes.put(R.id.green,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0040 0020 0020 0040 0CC8"));

        commandCodes.put(R.id.blue,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0040 0040 0020 0020 0CC8"));

        commandCodes.put(R.id.yellow,
                encodeIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 " +
                        "0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 " +
                        "0020 0020 0040 0020 0020 0040 0040 0CC8"));
        //Android 4.4 and above use the ConsumerIrManager service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            bindConsumerIrService();
            //Below 4.4, bind the irda service only if the device reports an IR emitter
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasIrBlaster)
            bindIrdaService();

        return v;
    }


    /**
     * Encodes a Pronto hex IR code into the carrier frequency followed by the pattern,
     * which is decoded again for ConsumerIrManager's transmit method.
     *
     * @param irString The string of hex values which make up the IR pattern
     * @return A string of the integer values of the IR Pattern which is separated by the , character
     */
    protected String encodeIrPattern(String irString){

        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // the removals below.
        List<String> irPattern = new ArrayList<>(Arrays.asList(irString.split(" ")));
        //Remove the first element in the List, the format word, assumed to be 0000
        irPattern.remove(0);
        //Remove and parse the frequency word
        int frequency = Integer.parseInt(irPattern.remove(0), 16);
        //Remove the two sequence length words
        irPattern.remove(0);
        irPattern.remove(0);
        // Every word left after the four header words is a duration and is rewritten in place as a
        // decimal string; the version test gives the same branch for each word.
        for(int i=0; i<irPattern.size(); i++){
            int value;
            // API 19 before 4.4.3 keeps the raw count, so 0020 becomes 32. 4.4.3 and above, or HTC
            // devices, multiply by 26, so 0020 becomes 832.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                //Get the integer equivalent of the string
                value = Integer.parseInt(irPattern.get(i), 16);
            }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                //4.4.3 and above, and HTC devices, take the value multiplied by 26
                value = Integer.parseInt(irPattern.get(i), 16) * 26;
            }else{
                // Below KitKat on non-HTC devices the word becomes its plain decimal count, so
                // 0020 reaches write_irsend as 32.
                value = Integer.parseInt(irPattern.get(i), 16);
            }
            //And code it back into the String array to be encoded afterwards
            irPattern.set(i, Integer.toString(value));
        }

        // The frequency goes first so decoders can split it off. For 0073, 115 * 0.241246 =
        // 27.74329 and 1000000 / 27.74329 = 36044.7, which the int cast truncates to 36044.
        irPattern.add(0, Integer.toString((int) (1000000/ (frequency * 0.241246))));
        // Joins every value with a comma after each, so the power code on 4.4.3 and above becomes
        // 36044,832,832,832,832,1664, and so on, ending 85072, with a trailing comma.
        Iterator<String> i = irPattern.iterator();
        String encodedPattern = "";
        while (i.hasNext()){
            encodedPattern += i.next() + ",";
        }

        return encodedPattern;

    }

    /**
     * binds the irda service via reflection, this is for versions of android 4.3 and below
     */
    public void bindIrdaService(){
        // Runs only when the irda service exists; a null service here would fail at getClass.
        irService = getActivity().getSystemService("irda");
        // If the service has no public write_irsend taking one String, the exception is only
        // printed and writeIrsendMethod stays null, which makes transmitViaIrda return without
        // sending.
        Class classRemote = irService.getClass();
        Class[] args = new Class[1];
        args[0] = String.class;
        try {
            writeIrsendMethod = classRemote.getMethod("write_irsend", args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }
    //use a consumer ir manager, this is for android 4.4 and above, since KitKat has the service added

    /**
     * binds the consumer ir service for android 4.4 and above using getSystemService
     */
    @TargetApi(23)
    public void bindConsumerIrService(){
        // Called only on KitKat and above from onCreateView, before any click can reach
        // transmitViaConsumerIr.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

}
