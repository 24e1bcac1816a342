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
 * Fragment showing one TV remote layout inside a ViewFlipper. Each button's view id maps to an IR
 * code. A click sends that code through ConsumerIrManager on KitKat and above, and through the
 * reflected "irda" service below KitKat.
 */
public class RemoteControlFragment67 extends androidx.fragment.app.Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Boxed and assigned in onCreateView before any listener is registered. Clicks unbox it, so it must
     * stay non-null once the view exists.
     */
    Boolean hasIrBlaster;


    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Set only by initIrdaService(), so it stays null on KitKat and above, and also when the
     * "write_irsend" lookup fails.
     */
    Method irsendMethod;
    Object irService;
    /**
     * Keyed by view id. Each value is the comma-joined string from toIrPattern: carrier frequency
     * first, then durations, with a trailing comma.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on KitKat and above. It is assigned even when the feature check fails, so
     * transmitConsumerIr relies on hasIrBlaster before touching it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Restarts at zero whenever the layout is inflated again. It is reset only in the
     * KitKat-and-above branch of onClick.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    /**
     * Transmit the pattern stored for the clicked view as a sequence of alternating carrier On and Off signals
     * through {@link ConsumerIrManager}.
     *
     * @param view The clicked view
     */
    @TargetApi( 23 )
    private void transmitConsumerIr(View view) {

        // Get the pattern string we previously added to an array at the corresponding R.id position
        String pattern = irCodes.get(view.getId());
        // Views with no entry in irCodes get null here and send nothing. Devices without the
        // consumer IR feature also send nothing.
        if (pattern != null && hasIrBlaster) {
            // Break down the pattern string. Each number separated by a "," is known as a pulse
            String[] arr_string = pattern.split(",");
            // Create an array of integers for the length of the pattern string length minus one.
            int[] arr_pattern = new int[arr_string.length - 1];
            // Index 0 of arr_string holds the frequency, so element i of the pattern comes from
            // arr_string[i + 1]. The trailing comma adds no empty entry, because String.split
            // drops trailing empty strings.
            for (int i = 0; i < arr_pattern.length; i++) {
                // This sits outside the try below, so a non-numeric entry throws
                // NumberFormatException to the click handler instead of being logged.
                arr_pattern[i] = Integer.parseInt(arr_string[i + 1]);
                Log.d("PATTERN", arr_string[i + 1]);
            }
            // Only IllegalArgumentException from transmit is caught and printed, and that click
            // sends nothing. Any other exception propagates.
            try {
                // The first element is the carrier frequency
                consumerIrManager.transmit(Integer.parseInt(arr_string[0]), arr_pattern);
                Log.d("FREQ", arr_string[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Send the pattern stored for the clicked view through the irda service's "write_irsend" method.
     *
     * @param view The clicked view
     */
    private void sendIrdaCode(View view) {
        String pattern = irCodes.get(view.getId());
        if (pattern != null && hasIrBlaster && irsendMethod != null) {
            try {
                // The whole formatted string is passed as is, frequency included. Below KitKat,
                // toIrPattern gives the durations as decimal counts unless the manufacturer is HTC.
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
     * Looks up the "irda" system service and its "write_irsend" method by reflection
     */
    public void initIrdaService() {
        // Called only below KitKat and only when the "irda" service exists. If getSystemService
        // returns null, nothing is set up.
        irService = getActivity().getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class<?> c = irService.getClass();
        Class<?>[] parameter = {String.class};
        try {
            // The looked-up method takes a single String argument, matching the pattern string
            // passed in sendIrdaCode.
            irsendMethod = c.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android KitKat API 19 and above interface to Consumer Infrared
     */
    @TargetApi( 23 )
    public void initConsumerIrService() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(
                Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Formats a pronto hex string into the carrier frequency followed by the pattern values, all separated
     * by a comma. e.g. 38000,1221,2123,1211,1101,
     *
     * @param pattern_string Takes a HEX string of format: 0000 006D 0022 0003 00A9 00A8 0015 0016 004...004F
     * @return Returns a string of format: 38000,1221,2123,1211,1101,.....
     */
    protected String toIrPattern(String pattern_string) {

        // From the hex string at the top of this method, convert to an array
        // by breaking each string if there is a space.
        List<String> pattern = new ArrayList<>( Arrays.asList( pattern_string.split( " " ) ) );
        // Get rid of the first element as it isnt needed.
        pattern.remove( 0 );
        // Take the carrier frequency word and convert from hex to int.
        int frequency_hex = Integer.parseInt( pattern.remove( 0 ), 16 );
        // Remove next two as they arent needed.
        pattern.remove( 0 );
        // The input needs at least four space-separated words, otherwise remove(0) throws
        // IndexOutOfBoundsException. Words must be split by single spaces, since a double space
        // yields an empty word that parseInt rejects. After these removals only the duration words
        // remain, and all of them are converted. The two pronto burst-pair counts are not used to
        // limit the length.
        pattern.remove( 0 );
        // For each element in the array, depending on the sdk and manufacturer the value is
        // taken as is or multiplied by 26.
        for (int index = 0; index < pattern.size(); index++) {
            int pulses;
            // The branch depends on the running device, not on the code. The same pronto string
            // can yield different numbers on different devices.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo( "4.4.3" ) < 0) {
                pulses = Integer.parseInt( pattern.get( index ), 16 );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase( "HTC" )) {
                // Example: the word 0010 is 16, which becomes 16 * 26 = 416.
                pulses = Integer.parseInt( pattern.get( index ), 16 ) * 26;
            } else {
                // Below KitKat on a non-HTC device, the word becomes its plain decimal count, e.g.
                // "0010" becomes "16".
                pulses = Integer.parseInt( pattern.get( index ), 16 );
            }
            pattern.set( index, Integer.toString( pulses ) );
        }

        // Convert the pronto frequency word to the carrier frequency in Hz.
        int frequency_int = (int) (1000000 / (frequency_hex * 0.241246));

        // Add the frequency to the front of the array.
        pattern.add( 0, Integer.toString( frequency_int ) );

        // Join the elements into a string with each one followed by a ","
        String pattern_str = "";
        // The frequency added above uses the Pronto formula. Example: a frequency word of 0064
        // (100) gives 1000000 / (100 * 0.241246) = 41451 after truncation.
        for (String inte : pattern) {
            // Every element, the last one included, is followed by a comma. The split in
            // transmitConsumerIr tolerates this.
            pattern_str += inte + ",";
        }
        return pattern_str;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates the remote layout, wires up the buttons and builds the IR code table.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate( R.layout.view_flipper, container, false );

        analytics = FirebaseAnalytics.getInstance(getContext());
        // The analytics counter counts clicks from this inflation onward.
        clickCount = 0;
        /*
         * Button that flips between the views
         */
        flipButton = (Button) rootView.findViewById( R.id.view_flipper_button );
        viewFlipper = (ViewFlipper) rootView.findViewById( R.id.viewflipper );
        // One fade-in and one fade-out animation are loaded once and reused for every flip.
        fadeInAnimation = AnimationUtils.loadAnimation( getContext().getApplicationContext(), android.R.anim.fade_in );
        fadeOutAnimation = AnimationUtils.loadAnimation( getContext().getApplicationContext(), android.R.anim.fade_out );
        viewFlipper.setInAnimation( fadeInAnimation );
        viewFlipper.setOutAnimation( fadeOutAnimation );

        // The flip button is not registered with this fragment's onClick, so it never sends IR or
        // counts toward analytics.
        flipButton.setOnClickListener( new FlipperNextListener4( this ) );


        // Check whether the device reports the consumer IR feature
        hasIrBlaster = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature( "android.hardware.consumerir" );





        // Set the On click listener for each of the View IDs

        Button mute = (Button) rootView.findViewById( R.id.mute );
        // Every button registered here needs an entry in irCodes below, or its clicks do nothing.
        // The same listener handles every button and dispatches by view id.
        mute.setOnClickListener( this );
        Button power = (Button) rootView.findViewById( R.id.powerOnOff );
        power.setOnClickListener( this );
        Button button_AV = (Button) rootView.findViewById( R.id.buttonAV );
        button_AV.setOnClickListener( this );


        Button button_0 = (Button) rootView.findViewById( R.id.button0 );
        button_0.setOnClickListener( this );
        Button button_1 = (Button) rootView.findViewById( R.id.button1 );
        button_1.setOnClickListener( this );
        Button button_2 = (Button) rootView.findViewById( R.id.button2 );
        button_2.setOnClickListener( this );
        Button button_3 = (Button) rootView.findViewById( R.id.button3 );
        button_3.setOnClickListener( this );
        Button button_4 = (Button) rootView.findViewById( R.id.button4 );
        button_4.setOnClickListener( this );
        Button button_5 = (Button) rootView.findViewById( R.id.button5 );
        button_5.setOnClickListener( this );
        Button button_6 = (Button) rootView.findViewById( R.id.button6 );
        button_6.setOnClickListener( this );
        Button button_7 = (Button) rootView.findViewById( R.id.button7 );
        button_7.setOnClickListener( this );
        Button button_8 = (Button) rootView.findViewById( R.id.button8 );
        button_8.setOnClickListener( this );
        Button button_9 = (Button) rootView.findViewById( R.id.button9 );
        button_9.setOnClickListener( this );


        Button index = (Button) rootView.findViewById( R.id.index );
        index.setOnClickListener( this );
        Button Ch_List = (Button) rootView.findViewById( R.id.Ch_list );
        Ch_List.setOnClickListener( this );

        Button ok_Up = (Button) rootView.findViewById( R.id.Ok_Up );
        ok_Up.setOnClickListener( this );
        Button volume_UP = (Button) rootView.findViewById( R.id.volume_UP );
        volume_UP.setOnClickListener( this );
        Button channel_Up = (Button) rootView.findViewById( R.id.channel_UP );
        channel_Up.setOnClickListener( this );

        Button ok_left = (Button) rootView.findViewById( R.id.Ok_left );
        ok_left.setOnClickListener( this );
        Button ok = (Button) rootView.findViewById( R.id.Ok );
        ok.setOnClickListener( this );
        Button ok_Right = (Button) rootView.findViewById( R.id.Ok_right );
        ok_Right.setOnClickListener( this );

        Button volume_Down = (Button) rootView.findViewById( R.id.volume_DOWN );
        volume_Down.setOnClickListener( this );
        Button channel_Down = (Button) rootView.findViewById( R.id.channel_DOWN );
        channel_Down.setOnClickListener( this );
        Button ok_Down = (Button) rootView.findViewById( R.id.OK_Down );
        ok_Down.setOnClickListener( this );


        Button menu_full = (Button) rootView.findViewById( R.id.menu_full );
        menu_full.setOnClickListener( this );




        Button red = (Button) rootView.findViewById( R.id.red );
        red.setOnClickListener( this );
        Button green = (Button) rootView.findViewById( R.id.green );
        green.setOnClickListener( this );
        Button blue = (Button) rootView.findViewById( R.id.blue );
        blue.setOnClickListener( this );
        Button yellow = (Button) rootView.findViewById( R.id.yellow );
        yellow.setOnClickListener( this );



        // A SparseArray stores the patterns at their corresponding button IDs
        // above. This would allow you to add/change patterns easily.
        irCodes = new SparseArray<>();

      //signa power
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        // All codes are converted once here, using the SDK and manufacturer of the running device.
        // They are not recomputed per click.
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));



       //signa number for comon comndes
        irCodes.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        irCodes.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E4F"));

        irCodes.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        irCodes.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //signal index
        irCodes.put(R.id.index, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        //sngnal  Ch list

        irCodes.put(R.id.Ch_list, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        //signal volume +
        irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //signal volume -

        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        //signal channel +
        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        //signal channel -
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));


        // singal for MENU_FULL
        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //singnalok
        irCodes.put(R.id.Ok, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        //ok  left
        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E4F"));
        //ok right
        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0155 0055 0015 0E4F"));
        //ok up
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        // ok down

        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));

        //signal red
        irCodes.put(R.id.red, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //singal for green
        irCodes.put(R.id.green, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //singhet for blue
        irCodes.put(R.id.blue, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));
        //signal yellow
        irCodes.put(R.id.yellow, toIrPattern("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0688 0154 0055 0015 0E4F"));


        /*
         * Check if we are running at least KitKat or whether we still need IrdaService for older devices
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The IR manager is obtained on KitKat and above regardless of hasIrBlaster. Sending
            // is still gated on hasIrBlaster.
            initConsumerIrService();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService( "irda" ) != null) {
            // Below KitKat the irda lookup is skipped when that service is missing. irService and
            // irsendMethod then stay null, and sendIrdaCode returns before using them.
            initIrdaService();
            hasIrBlaster = irsendMethod != null;
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {

        // The counter increases on every SDK, but it is compared and reset only in the
        // KitKat-and-above branch.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The IR send happens before the analytics check, so a failed send still counts as a
            // click.
            transmitConsumerIr(view);
            // Every seventh click is reported to analytics
            if(clickCount==7) {
                clickCount = 0;
                Bundle val = new Bundle();
                val.putString("group_id","Remote_Button_Clicks");
                val.putString("item_id",getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group",val);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat no analytics event is logged.
            sendIrdaCode(view);
        }

    }
}
