/*
 * Turns clicks on a TV remote layout into infrared transmissions. onCreateView must run before any
 * click: it inflates the layout, registers this fragment as the listener for the remote buttons,
 * fills irCodes with each button's pronto hex code converted by parseIrCode, and picks the IR
 * backend by API level. On KitKat and later, onClick sends through ConsumerIrManager in
 * transmitConsumerIr. Below KitKat, it calls a write_irsend method found by reflection on the
 * "irda" system service. onClick also counts clicks and, on KitKat and later, logs an analytics
 * event on every seventh one.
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

public class RemoteControlFragment12 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    Button flipButton;
    ViewFlipper viewFlipper;
    /**
     * Clicks since onCreateView or since the last analytics event; onClick resets it at 7 on
     * KitKat and later.
     */
    int clickCount ;
    FirebaseAnalytics analytics;
    /**
     * Keyed by button view id. Each value is the comma-separated string from parseIrCode, whose
     * first field is the frequency value and the rest are durations. Buttons with no entry send
     * nothing.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed, so it must be assigned in onCreateView before any click is handled, or unboxing throws
     * NullPointerException.
     */
    Boolean hasIrSupport;
    /**
     * Set only below KitKat, when the "irda" system service exists; writeIrsendMethod is invoked
     * on it.
     */
    Object irService;
    /**
     * Stays null unless the irda service exposes a public write_irsend(String) method;
     * sendIrReflective returns early while it is null.
     */
    Method writeIrsendMethod = null;
    View rootView;
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Sends the clicked button's code with ConsumerIrManager: field 0 of the stored string is
     * passed as the frequency, and the remaining fields are passed as the pattern. A button
     * without a code, or a device without the IR feature, sends nothing.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String irSignal = irCodes.get(v.getId());
        if(irSignal!= null && hasIrSupport) {
            String[] signalSplits = irSignal.split(",");
            // One less than the field count because field 0 is the frequency. The trailing comma
            // from parseIrCode yields no empty field, since String.split drops trailing empty
            // strings.
            int[] signalInt = new int[signalSplits.length-1];
            for (int i = 0; i < signalInt.length; i++)
            {
                signalInt[i] = Integer.parseInt(signalSplits[i+1]);

                Log.d("PATTERN",signalSplits[i+1]);
            }

            try {
                // consumerIrManager comes from initConsumerIr in onCreateView on KitKat and later.
                // An IllegalArgumentException is printed and the click has no other effect; this
                // includes a NumberFormatException from parsing field 0.
                consumerIrManager.transmit(Integer.parseInt(signalSplits[0]),signalInt);
                Log.d("FREQ", signalSplits[0]);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below-KitKat path: passes the whole stored string, trailing comma included, to write_irsend
     * on irService. When the method was not found it returns without sending, and reflection
     * failures are printed and swallowed.
     */
    private void sendIrReflective(View v)
    {
        String irSignal = irCodes.get(v.getId());
        if(irSignal!= null && hasIrSupport) {
            try {
                if (writeIrsendMethod == null) {
                    return;
                }
                writeIrsendMethod.invoke(irService, irSignal);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
            {


                // attachToRoot is false because the fragment returns this view and the container
                // adds it.
                rootView = inflater.inflate(R.layout.poweronoff_seperate_fragment, container, false);
                analytics = FirebaseAnalytics.getInstance(getContext());

               // Each new view starts a fresh count toward the seven-click analytics event.
               clickCount= 0 ;





        flipButton = (Button)rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);

        // The fade animations are loaded once here and shared by every page change of the flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext() , android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipButton.setOnClickListener(new FlipperNextListenerD(this));
        // Feature check for consumer IR hardware; below KitKat it may be overwritten by the irda
        // lookup further down.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOn)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOff)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);

        ((Button)rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.yellow)).setOnClickListener(this);

        // Filled before onCreateView returns, and no click can be delivered before then, so the map is
        // ready for onClick.
        irCodes = new SparseArray<String >();
                // Codes are converted once per view creation, so the duration scaling that
                // parseIrCode picks for this device applies to every button. Buttons registered
                // above but missing here have no code and send nothing when clicked; these include
                // Ok, menu_full and the colour keys.
                irCodes.put(R.id.powerOn,parseIrCode("0000 0048 0001 001a 047d 00d9 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0070 001d 0070 001d 0070 001d 0037 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0070 001d 0037 001d 0070 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.powerOff,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.mute,parseIrCode("0000 0048 0001 001a 047d 00d9 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0070 001d 0070 001d 0070 001d 0070 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0070 001d 0070 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.buttonAV,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.button1,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button2,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button3,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.button4,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.button5,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button6,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button7,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button8,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button9,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.button0,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.index,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 003f 01ca 00e8 00d8"));

                irCodes.put(R.id.volume_UP,parseIrCode("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.channel_UP,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 003f 01c9 00e8 00d8"));
                irCodes.put(R.id.volume_DOWN,parseIrCode("0000 0048 0001 001a 047d 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 0037 001d 006f 003f 01ca 00e8 00d8"));
                irCodes.put(R.id.channel_DOWN,parseIrCode("0000 0048 0001 001a 0481 00d9 001d 006f 001d 006f 001d 006f 001d 006f 001d 0037 001d 0037 001d 006f 001d 0037 001d 006f 001d 006f 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 0037 001d 006f 001d 006f 001d 0037 001d 006f 001d 0037 001d 0037 001d 006f 001d 006f 003f 01ca 00e8 00d8"));


        // Below KitKat the irda service is only looked up when it is present, and hasIrSupport
        // then says whether writeIrsendMethod was found; otherwise it stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // transmitConsumerIr checks hasIrSupport on every click, so the manager is fetched
            // here regardless of it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                hasIrSupport = writeIrsendMethod != null;
            }

        }








        return rootView;





            }


    /**
     * Converts a space-separated pronto hex code into a comma-separated string. It puts a value
     * derived from the second word first, then each word from the fifth on as a decimal duration.
     * Words must be separated by single spaces, and any non-hex word throws NumberFormatException.
     */
    protected String parseIrCode(String pronto) {
        String[] arr = pronto.split(" ");
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(arr));


        /*first element: ignored*/
        list.remove(0);
        /*second element: frequency*/
        int frequency = Integer.parseInt(list.remove(0), 16);

        /*third element: ignored*/
        list.remove(0);

        /*4th element: ignored*/
        list.remove(0);

        /*the remaining elements are durations, converted from hex*/
        for (int i = 0; i < list.size(); i++) {
            int ii;
            // On KitKat before 4.4.3 durations go from hex to decimal. From 4.4.3 on, or HTC
            // below KitKat, they are also multiplied by 26, so "000a" gives 10 or 260.
            // Other devices below KitKat only go from hex to decimal too.
            if ((Build.VERSION.SDK_INT ==Build.VERSION_CODES.KITKAT) &&
                    (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                ii = Integer.parseInt(list.get(i), 16);
                list.set(i, Integer.toString(ii));
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ||
                        (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                    // Example: "001d" is 29, which gives 754 here and 29 in the other two
                    // branches.
                    ii = Integer.parseInt(list.get(i), 16) * 26;
                    list.set(i, Integer.toString(ii));
                } else {
                    ii = Integer.parseInt(list.get(i), 16);
                    list.set(i, Integer.toString(ii));
                }
            }
        }

        // Example: a second word of "0048" is 72, and 72 * 0.241246 is about 17.37. 1000000
        // divided by that truncates to 57571.
        int pulseintervall = (int) (1000000 / (frequency * 0.241246));
        // Placed first, so transmitConsumerIr reads it as field 0, the frequency argument.
        list.add(0, Integer.toString(pulseintervall));

        String resultstring = "";
        for (String element : list) {
            // Every element, the last included, is followed by a comma, so the result ends in one.
            resultstring += element + ",";
        }
        // Callers get the string with its trailing comma; transmitConsumerIr splits it and
        // sendIrReflective passes it on unchanged.
        return resultstring;
    }
    /**
     * Looks up a public write_irsend(String) method on the runtime class of the irda service.
     * irService must be non-null, which onCreateView checks before calling. If the method is
     * missing, the exception is printed and writeIrsendMethod stays null, which onCreateView turns
     * into hasIrSupport being false.
     */
    public void initIrdaService()
    {
        irService = getActivity().getSystemService("irda");
        Class<?> IrdaManagerClass = irService.getClass();
        Class<?>[] parmString = new Class<?>[1];
        parmString[0] = String.class;
        try {
            writeIrsendMethod = IrdaManagerClass.getMethod("write_irsend", parmString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr()
    {
        // Stores the manager that transmitConsumerIr sends through.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Every click on a registered button is counted, even one with no code. On KitKat and later,
     * the code is sent, and on the seventh click the count resets and one join-group event is
     * logged. Below KitKat, only the reflective send runs, and the count is never reset or logged.
     */
    @Override
    public void onClick(View v) {


        clickCount=clickCount+1;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);

            // Resetting to 0 makes the event fire on clicks 7, 14, 21 and so on since the view was
            // created.
            if(clickCount==7) {
                clickCount=0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }








        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            sendIrReflective(v);
        }


    }
  }
