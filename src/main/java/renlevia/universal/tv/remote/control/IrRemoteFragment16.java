/*
 * Shows a paged remote-control layout and turns each button tap into an infrared transmission.
 * onCreateView inflates the flipper layout and makes this fragment the click listener of the
 * remote buttons. It then converts one Pronto hex string per button id, through buildIrPattern,
 * into a comma-separated frequency-and-durations string stored in irCodes. Finally it picks a
 * transmitter by API level: ConsumerIrManager from 19 up, or a reflected write_irsend method on
 * the irda system service below. onClick routes each tap to transmitConsumerIr or sendViaIrda by
 * the same API split. Both look up the tapped view's id in irCodes and check hasIrSupport.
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

public class IrRemoteFragment16 extends androidx.fragment.app.Fragment implements View.OnClickListener{
    /**
     * Set by setupConsumerIr on API 19 and up. It stays null below 19, where only the irda fields
     * are used.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the FEATURE_CONSUMER_IR check. Below API 19, when an irda service exists, it is
     * replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * write_irsend(String), looked up by reflection on irdaService. It is null when the service
     * lacks that method, which makes sendViaIrda skip sending.
     */
    Method writeIrsendMethod;
    /**
     * Used only below API 19, as the receiver on which writeIrsendMethod is invoked.
     */
    Object irdaService;

    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation inAnimation, outAnimation;
    View rootView;
    /**
     * Maps a button's view id to its buildIrPattern string: carrier frequency first, then the
     * durations, each value followed by a comma.
     */
    SparseArray<String> irCodes;

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Counts taps since the last analytics event. It is reset to 0 in onCreateView and after the
     * seventh tap on API 19 and up.
     */
    int clickCount;

    /**
     * Hands the whole pattern string, frequency included, to write_irsend in one reflective call.
     * Reflection errors, and exceptions thrown inside write_irsend (which arrive wrapped in
     * InvocationTargetException), are only printed, so a failed send never reaches the UI.
     */
    private void sendViaIrda(View view) {
        String code = irCodes.get(view.getId());
        // code is null for a view id with no irCodes entry. The method check covers an irda
        // service that lacks write_irsend.
        if (code != null && hasIrSupport && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        String code = irCodes.get(view.getId());
        if (code != null && hasIrSupport) {
            // Splitting restores the numbers: index 0 is the frequency and the rest are durations.
            // String.split drops the trailing empty field left by the final comma. For example,
            // powerOnOff's 22 durations plus the frequency give 23 strings, so intPattern gets 22
            // ints.
            final String[] stringPatter = code.split(",");
            int[] intPattern = new int[stringPatter.length - 1];
            for (int i = 0; i < intPattern.length; i++) {
                intPattern[i] = Integer.parseInt(stringPatter[i + 1]);
                Log.d("PATTERN", stringPatter[i + 1]);

            }
            // The same frame is transmitted twice in a row. An IllegalArgumentException from
            // ConsumerIrManager for a pattern it rejects is caught and printed.
            try {
                consumerIrManager.transmit(Integer.parseInt(stringPatter[0]), intPattern);
                consumerIrManager.transmit(Integer.parseInt(stringPatter[0]), intPattern);
                Log.d("FREQ", stringPatter[0]);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                          Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds rootView to container itself.
        rootView = inflater.inflate(R.layout.view_flipper,
                container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Recreating the view restarts the seven-tap count.
        clickCount=0;

        flipperButton = (Button) rootView
                .findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView
                .findViewById(R.id.viewflipper);
        // The fade animations play on every page change of viewFlipper.
        inAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        flipperButton.setOnClickListener(new FlipClickListener2(this));
        // Boxed Boolean, so it must be set here before any send path unboxes it. Both send paths
        // skip sending when FEATURE_CONSUMER_IR is absent (below 19, when write_irsend is missing).
        hasIrSupport = getActivity()
                .getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Every remote button shares this fragment as its listener, so onClick tells them apart
        // only by view id through irCodes. btnPower is reused for each lookup. An id absent from
        // the layout makes findViewById return null and the setOnClickListener call throw.
        Button btnPower = (Button) rootView.findViewById(R.id.mute);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.powerOnOff);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.buttonAV);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button0);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button1);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button2);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button3);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button4);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button5);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button6);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.button7);
        btnPower.setOnClickListener(this);
        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.index);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.Ch_list);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.Ok_Up);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.volume_UP);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.channel_UP);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.Ok_left);
        btnPower.setOnClickListener(this);
        Button button = (Button) rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.Ok_right);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.volume_DOWN);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.channel_DOWN);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.OK_Down);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.menu_full);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.red);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.green);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.blue);
        btnPower.setOnClickListener(this);
        btnPower = (Button) rootView.findViewById(R.id.yellow);
        btnPower.setOnClickListener(this);
        // The map is filled before rootView is returned, so no tap can reach onClick before its
        // entry exists.
        this.irCodes = new SparseArray<String>();
        // Worked example: the header word 0073 gives timerValue 115, so the stored string starts
        // with 36044 (1000000 / (115 × 0.241246), truncated). The count 000B is 11 burst pairs,
        // matching the 22 durations that follow.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 09B7"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 09B7"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 000D 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.button1, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.button3, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.button4, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.button7, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.button0, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.index, buildIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 09B7"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 09B7"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 09B7"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 000A 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 09B7"));
        irCodes.put(R.id.red, buildIrPattern("0000 0073 000C 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 09B7"));
        irCodes.put(R.id.green, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 09B7"));
        irCodes.put(R.id.blue, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 09B7"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 0073 000B 0000 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 09B7"));
        int API = Build.VERSION.SDK_INT;

        // API 19 and up always fetches ConsumerIrManager, even without the IR feature. Below 19
        // the irda service is looked up only when it exists.
        if (API >= 19) {
            setupConsumerIr();
        } else if (API < 19 && getActivity().getSystemService("irda") != null) {
            setupIrda();
            // Below 19, sending then depends on write_irsend having been found. With no irda
            // service, the feature-check result from above stays in place.
            hasIrSupport = writeIrsendMethod != null;
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String pattern) {
        // The list is copied into an ArrayList because the Arrays.asList view cannot shrink. The
        // four header words are then taken off by removing index 0 four times.
        List<String> l = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        l.remove(0); //0000
        // The second header word, read as hex, is the carrier timer used for the frequency below.
        int timerValue = Integer.parseInt(l.remove(0), 16);
        l.remove(0); // burst pair counts
        l.remove(0);
        // On API 19 before 4.4.3 durations stay as carrier-cycle counts, so 0x20 becomes "32". On
        // 4.4.3 and up, or on HTC devices, each is multiplied by 26, so 0x20 becomes 832.
        // Anywhere else they also stay as decimal carrier-cycle counts.
        for(int i = 0; i < l.size(); i++){
            int number;
            // The release is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
            // branch.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                number = Integer.parseInt(l.get(i), 16);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                number = Integer.parseInt(l.get(i), 16) * 26;
            } else {
                number = Integer.parseInt(l.get(i), 16);
            }
            // Each duration is replaced in place by its decimal string, keeping list order and
            // length.
            l.set(i, Integer.toString(number));
        }
        // carrier frequency in Hz
        l.add(0, Integer.toString((int) (1000000 / (timerValue * 0.241246))));
        // Every value, the last included, gets a trailing comma, for example "36044,832,832,…,".
        // transmitConsumerIr relies on split discarding that final empty field.
        String stringpattern = "";
        for(String s : l){
            stringpattern += s + ",";
        }
        return stringpattern;
    }

    /**
     * The irda service is fetched again here and getClass is called on it, so callers must first
     * have seen a non-null service. When write_irsend(String) is absent, the NoSuchMethodException
     * is printed and writeIrsendMethod stays null.
     */
    public void setupIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class c = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * This only fetches the service. Whether anything is sent is decided by hasIrSupport, not by
     * this result.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setupConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        // The counter rises on every tap, but only the API 19+ branch checks and resets it. There,
        // every seventh tap logs a JOIN_GROUP event whose item id is the activity's class name
        // plus "_RC". The event is logged whether or not a signal was actually transmitted.
        clickCount++;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= 19) {
            transmitConsumerIr(view);
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else if (currentApiVersion < 19) {
            sendViaIrda(view);
        }
    }
}
