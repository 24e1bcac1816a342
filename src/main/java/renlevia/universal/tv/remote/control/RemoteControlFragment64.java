/*
 * Builds a TV remote keypad inside a view-flipper layout and sends an infrared code when a key is
 * tapped. onCreateView inflates the layout and routes each key to this fragment's onClick. It
 * converts one Pronto hex string per key into a "frequency,duration,...," string, stored in
 * irCodes under the key's view id, and then picks a transmitter by API level. onClick sends
 * through ConsumerIrManager on API 19 and up. Below 19 it calls a vendor write_irsend method by
 * reflection. onCreateView must run before any click, because it fills irCodes, hasConsumerIr and
 * the transmitter fields that both send paths read.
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteControlFragment64 extends Fragment implements View.OnClickListener {

    /**
     * Reflected write_irsend(String) method of the irda service. It stays null when that service
     * or method is absent, and sendIrViaService then sends nothing.
     */
    Method writeIrsend;
    /**
     * Object returned for the irda system service below API 19. It is the target that writeIrsend
     * is invoked on.
     */
    Object irService;
    /**
     * Boxed Boolean that both send paths unbox. It is always assigned in onCreateView before any
     * key can be clicked.
     */
    Boolean hasConsumerIr;
    /**
     * Maps a key's view id to its converted code string. Ids with no entry give null, which both
     * send paths treat as nothing to send.
     */
    SparseArray<String> irCodes;
    /**
     * Counts key taps. Only the API 19 and up branch of onClick resets it, after each seventh tap.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    ConsumerIrManager consumerIrManager;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;

    View rootView;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without attaching it to the container, as a fragment's returned
        // view must be. Every findViewById below searches this view.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Both fades play each time the flipper switches to another child.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener object, given this fragment. The keypad keys below
        // use onClick instead.
        flipButton.setOnClickListener(new FlipperOneClickListener(this));

        // This is read once here (below 19 reset from the irda lookup), and both send paths skip
        // transmission when it is false.
        hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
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


        // Each entry is keyed by a view id wired above. The red, green, blue and yellow keys get
        // no entry, so tapping them finds null and transmits nothing.
        irCodes = new SparseArray<>();
        // Every code is converted once, at view creation. The device-dependent branch in
        // buildIrPattern is therefore fixed for this view's life.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018" +
                " 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0018 0018" +
                " 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));

        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0067 0000 000d 0060 0018 0031 0017 0019 0017 0031 0017 0019 0017 0019 0017 0031 0017" +
                " 0019 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 03fc"));

        irCodes.put(R.id.button1, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 044f"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0019 0436"));

        irCodes.put(R.id.button3, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 0436"));

        irCodes.put(R.id.button4, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 041f"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 0437"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0031 0017 0019 0017 0018 0018 0018 0017 0019 041e"));
        irCodes.put(R.id.button7, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0030 0018 0018 0018 0018 0018 0018" +
                " 0018 0018 0018 0031 0017 0018 0018 0018 0017 0019 0017 0019 0406"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018 0018 0018" +
                " 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));
        irCodes.put(R.id.button0, buildIrPattern("0000 0067 0000 000d 005f 0019 002f 0019 0017 0019 0017 0019 002f 0019 0017 0019 0017" +
                " 0019 0017 001a 002f 0019 0017 0019 0017 0019 0017 0019 0017 041d"));

        // This code has more words than the others, so its converted string is longer. Both send
        // paths use whatever number of fields the string holds.
        irCodes.put(R.id.index, buildIrPattern("0000 0067 0000 0010 0060 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0030" +
                " 0018 0030 0018 0030 0018 0030 0018 0030 0018 0018 0018 0030 0018 0030 0018 0030 0018 0018 02b7"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018" +
                " 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0407"));

        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018" +
                " 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 041e"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 002f 0018" +
                " 0030 0018 0030 0018 0018 0018 0018 0017 0019 0017 0019 03ee"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0018 0018 0018 0018 0030 0018 0018" +
                " 0018 0018 0018 0030 0017 0019 0017 0018 0018 0018 0018 0018 0436"));

        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0067 0000 000d 0060 0018 0018 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030" +
                " 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 0408"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0018 0018 0030 0018" +
                " 0030 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03ef"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0030" +
                " 0018 0018 0018 0030 0018 0018 0018 0018 0018 0018 0018 0018 03f0"));

        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0030 0018 0018 0018 0018 0018 0030 0018 0018" +
                " 0018 0018 0018 0031 0017 0018 0018 0018 0018 0018 0017 0019 0406"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0030 0018 0018 0018 0030 0018 0030" +
                " 0018 0030 0018 0030 0017 0019 0017 0019 0017 0018 0018 0018 03d7"));

        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0067 0000 000d 0060 0018 0030 0018 0018 0018 0018 0018 0018 0018 0030 0018" +
                " 0018 0018 0018 0018 0030 0018 0018 0017 0019 0017 0019 0017 0018 041f"));

        irCodes.put(R.id.menu_full, buildIrPattern("0000 0067 0000 000d 0061 0017 0019 0017 0019 0017 0019 0017 0019 0017 0019 0017 0031" +
                " 0017 0031 0017 0031 0017 0019 0017 0019 0017 0019 0017 0019 041e"));

        int version = Build.VERSION.SDK_INT;
        // API 19 and up always use ConsumerIrManager. The reflective service is set up only below
        // 19, and only when the "irda" service exists.
        if (version >= 19) {
            initConsumerIr();
        } else if (version < 19 && getActivity().getSystemService("irda") != null) {
            initIrService();
            // Reflective sending counts as available only when write_irsend was found. This
            // replaces the feature-check result from above.
            hasConsumerIr = writeIrsend != null;
        }
        return rootView;
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String data) {
        String irPattern = "";
        // Words are split on single spaces and copied into a mutable list so the header words can
        // be removed. For the header 0000 0067 0000 000d, the first word is dropped, 0x67 = 103 is
        // kept as devType, and the next two are dropped.
        List<String> dataParts = new ArrayList<>(Arrays.asList(data.split(" ")));
        dataParts.remove(0);
        // The second header word is the divisor used for the frequency computed after the loop.
        int devType = Integer.parseInt(dataParts.remove(0), 16);
        dataParts.remove(0);//remove Start1
        dataParts.remove(0);//remove Start2

        // Only 4.4.3 and up, or HTC devices below API 19, multiply each word by 26. API 19 before
        // 4.4.3 keeps the raw count, written in decimal, and so do other devices below 19.
        for (int i = 0; i < dataParts.size(); i++) {
            // cycles first holds the API level, only to choose a branch, and is then overwritten
            // with the converted word. Example: word 0060 is 96; on API 21 it becomes 96 * 26 =
            // 2496, and on API 19 before 4.4.3 it stays 96. The release check is a plain string
            // comparison, so "4.4.2" sorts before "4.4.3".
            int cycles = Build.VERSION.SDK_INT;
            if ((cycles == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                cycles = Integer.parseInt(dataParts.get(i), 16);
            } else if ((cycles >= 19) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                cycles = Integer.parseInt(dataParts.get(i), 16) * 26;
            } else {
                cycles = Integer.parseInt(dataParts.get(i), 16);
            }
            dataParts.set(i, Integer.toString(cycles));
        }

        // Frequency is 1000000 / (devType * 0.241246), truncated by the int cast. For devType 103
        // that is 1000000 / 24.848, which gives 40244.
        String freq = Integer.toString((int) (1000000.0D / (devType * 0.241246D)));
        // The frequency is inserted at index 0, so it is always the first field of the result.
        dataParts.add(0, freq);

        // Each field is followed by a comma, so the result ends with one. The String.split in
        // transmitConsumerIr drops the trailing empty piece this leaves.
        for (String pattern : dataParts) {
            irPattern = irPattern + pattern + ",";
        }

        return irPattern;
    }

    /**
     * Looks up write_irsend(String) by reflection on the irda service object's runtime class. The
     * caller must first confirm the service exists, since getClass on null throws. If the method
     * is missing, the exception is printed and writeIrsend stays null.
     */
    public void initIrService() {
        irService = getActivity().getSystemService("irda");
        Class claszz = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            writeIrsend = claszz.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        clickCount++;
        int version = Build.VERSION.SDK_INT;
        if (version >= 19) {
            transmitConsumerIr(v);

            // Every seventh tap on API 19 and up logs one join_group analytics event, then
            // restarts the count. Its item_id is the hosting activity's class name plus _RC.
            if (clickCount == 7){
                clickCount =0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");

                analytics.logEvent("join_group", bundle);
            }
        } else if (version < 19) {
            sendIrViaService(v);
        }


    }

    /**
     * Passes the whole converted string, frequency field included, to write_irsend as a single
     * argument. Any of the three reflection exceptions is printed, and that tap sends nothing.
     */
    private void sendIrViaService(View v) {

        String id = irCodes.get(v.getId());

        // All three checks must hold: the key has a code, hasConsumerIr is true and write_irsend
        // was found.
        if ((id != null) && (hasConsumerIr) && (writeIrsend != null)) {
            try {
                writeIrsend.invoke(irService, id);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

    }

    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String id = irCodes.get(v.getId());
        int[] pattern;

        if ((id != null) && (hasConsumerIr)) {

            // Field 0 is the frequency and the remaining fields are durations. For example,
            // "40244,2496,624," splits into three fields, giving a two-element pattern.
            String[] idsString = id.split(",");
            pattern = new int[idsString.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                // Fields are shifted by one so the frequency field is skipped. Parsing here is
                // outside the try below, so a bad field would escape this method.
                pattern[i] = Integer.parseInt(idsString[i + 1]);
                Log.d("PATTERN", idsString[i + 1]);
            }

            try {
                // The same pattern is transmitted twice in a row. An IllegalArgumentException is
                // printed rather than thrown; this includes a NumberFormatException from parsing
                // the frequency.
                consumerIrManager.transmit(Integer.parseInt(idsString[0]), pattern);
                consumerIrManager.transmit(Integer.parseInt(idsString[0]), pattern);
                Log.d("FREQ", idsString[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }

    }

}
