/*
 * Turns a fixed set of remote-control buttons into infrared transmissions. onCreateView wires the
 * listed buttons to onClick, converts one Pronto hex string per button into a
 * "frequency,duration,..." pattern stored in codes by view id, and picks an IR back end by API
 * level. onClick sends the clicked button's pattern through ConsumerIrManager on API 19 and up, or
 * through a reflectively found "write_irsend" on the "irda" service below 19. hasIr, codes,
 * irManager and irsendMethod are shared state that onCreateView must fill before any click
 * arrives. On API 19 and up every seventh click also logs an analytics event.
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
 * The fields are declared at the end of the class, and all of them are set up in onCreateView
 * rather than in a constructor.
 */
public class RemoteFragment24 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {

        // attachToRoot is false because the fragment returns this view for the framework to
        // attach.
        rootView = paramLayoutInflater.inflate(R.layout.view_flipper, paramViewGroup, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here restarts the seven-click analytics cycle each time the view is recreated.
        clickCount = 0;
        viewFlipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);

        // The flipper button gets its own listener rather than this fragment, so its clicks never
        // reach onClick or the click counter.
        viewFlipperButton.setOnClickListener(new ColorFlipNextListener(this));

        // Only the send methods check this flag, and the below-19 setup replaces it; initConsumerIr
        // runs on API 19 and up whatever its value.
        hasIr = Boolean.valueOf(this.getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));

        // button assignments

        Button button = (Button)this.rootView.findViewById(R.id.mute);
        // All buttons below share onClick, which looks up the clicked view's id in codes; index is
        // wired but never given a code, so its clicks only advance the counter.
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.powerOnOff);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.buttonAV);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button0);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button1);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button2);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button3);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button4);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button5);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button6);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button7);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button8);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.button9);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.index);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.Ch_list);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.Ok_Up);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.volume_UP);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.channel_UP);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.Ok_left);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.Ok);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.Ok_right);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.volume_DOWN);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.channel_DOWN);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.OK_Down);
        button.setOnClickListener(this);
        button = (Button)this.rootView.findViewById(R.id.menu_full);
        button.setOnClickListener(this);
        button=(Button)this.rootView.findViewById(R.id.red);
        button.setOnClickListener(this);
        button=(Button)this.rootView.findViewById(R.id.green);
        button.setOnClickListener(this);
        button=(Button)this.rootView.findViewById(R.id.blue);
        button.setOnClickListener(this);
        button=(Button)this.rootView.findViewById(R.id.yellow);
        button.setOnClickListener(this);

        // IR codes per button (Pronto hex)
        this.codes = new SparseArray();

        // power on/off
        this.codes.put(R.id.powerOnOff, buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // mute
        this.codes.put(R.id.mute, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        // AV
        this.codes.put(R.id.buttonAV, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        // 1
        this.codes.put(R.id.button1, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // 2
        this.codes.put(R.id.button2, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // 3
        this.codes.put(R.id.button3, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        // 4
        this.codes.put(R.id.button4, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        // 5
        this.codes.put(R.id.button5, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        // 6
        this.codes.put(R.id.button6, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        // 7
        this.codes.put(R.id.button7, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        // 8
        this.codes.put(R.id.button8, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        // 9
        this.codes.put(R.id.button9, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // 0
        this.codes.put(R.id.button0, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // CH_list
        this.codes.put(R.id.Ch_list, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        // VOL_UP
        this.codes.put(R.id.volume_UP, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        // VOL_DOWN
        this.codes.put(R.id.volume_DOWN, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
        // CH_UP
        this.codes.put(R.id.channel_UP, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
        // CH_DOWN
        this.codes.put(R.id.channel_DOWN, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
        // MENU
        this.codes.put(R.id.menu_full, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 030F"));
        // OK
        this.codes.put(R.id.Ok, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
        // OK_LEFT
        this.codes.put(R.id.Ok_left, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        // OK_RIGHT
        this.codes.put(R.id.Ok_right, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        // OK_UP
        this.codes.put(R.id.Ok_Up, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        // OK_DOWN
        this.codes.put(R.id.OK_Down, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 030F"));
        // red, green, blue, yellow
        this.codes.put(R.id.red, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 030F"));
        this.codes.put(R.id.green, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));
        this.codes.put(R.id.blue, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 030F"));
        this.codes.put(R.id.yellow, this.buildPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 030F"));



        // All patterns are built before any IR service is looked up. Below API 19 without the
        // "irda" service, no sender is set up, and the hasIr check in sendViaReflection keeps it
        // from being used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Only the manager is fetched here; whether transmission happens is left to the hasIr
            // flag from the feature check.
            initConsumerIr();
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT&&this.getActivity().getSystemService("irda") != null) {
            initReflectionIr();
            // If the service lacks write_irsend, irsendMethod stays null and this stores false, so
            // every later send becomes a no-op.
            this.hasIr = Boolean.valueOf(this.irsendMethod != null);
        }

        return rootView;
    }


    /**
     * Hands the whole stored pattern string, trailing comma included, to the service's
     * write_irsend in one reflective call; each of the three reflection failures is printed and
     * swallowed, so a failed send never reaches onClick.
     */
    private void sendViaReflection(View paramView) {
        String pattern = this.codes.get(paramView.getId());
        // A null pattern means the clicked view has no entry in codes, as with index; all three
        // checks must pass before the service is touched.
        if (pattern != null && this.hasIr.booleanValue() && this.irsendMethod != null) {
            try {
                this.irsendMethod.invoke(this.irService, pattern);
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
     * Parses the stored pattern back into numbers: part 0 is the carrier frequency in hertz and
     * the rest become the microsecond on/off durations that ConsumerIrManager.transmit takes.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View paramView) {

        String pattern = this.codes.get(paramView.getId());
        if (pattern != null && this.hasIr.booleanValue()) {
            // split drops the trailing empty string left by buildPattern's final comma, so
            // "32638,260,1768,...,20358," yields 35 parts for a 34-duration pattern.
            String[] splitPattern = pattern.split(",");
            // One slot shorter than the parts because part 0 is the frequency; the loop reads each
            // later part shifted down by one.
            int[] irSignal = new int[(splitPattern.length - 1)];
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(splitPattern[i + 1]);
                Log.d("PATTERN", splitPattern[i + 1]);
            }
            try {
                int intBitFrequency = Integer.parseInt(splitPattern[0]);
                // The same frame is transmitted twice in a row for every click.
                this.irManager.transmit(intBitFrequency, irSignal);
                this.irManager.transmit(intBitFrequency, irSignal);
                Log.d("FREQ", splitPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    // Converts a Pronto hex code into "frequency,duration,duration,..."
    protected String buildPattern(String paramString) {
        // A mutable copy is needed because Arrays.asList is fixed-size, and header words are
        // removed below.
        List arrayList = new ArrayList(Arrays.asList(paramString.split(" ")));
        // Header handling: word 1 is dropped, word 2 is parsed as hex into bitFreq, and words 3
        // and 4 are dropped; for "0000 007F 0000 0011 ..." bitFreq is 127 and 34 duration words
        // remain. The loop converts whatever words remain without checking them against word 4.
        arrayList.remove(0);
        int bitFreq = Integer.parseInt((String) arrayList.remove(0), 16);
        arrayList.remove(0);
        arrayList.remove(0);
        // Conversion depends on the device. API 19 before 4.4.3 keeps the hex count as decimal
        // (000A gives 10), and so do non-HTC devices below 19. Otherwise it is
        // multiplied by 26 (000A gives 260, 0044 gives 1768, 030F gives 20358).
        for (int i = 0; i < arrayList.size(); i++) {
            int rounded;
            // compareTo is a plain string comparison, so releases such as "4.4.2" or "4.4" sort
            // before "4.4.3" and take this branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                rounded = Integer.parseInt((String) arrayList.get(i), 16);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                rounded = Integer.parseInt((String) arrayList.get(i), 16);
            } else {
                rounded = Integer.parseInt((String) arrayList.get(i), 16) * 26;
            }
            // Each word is overwritten in place with its decimal text, so the list size stays
            // fixed while the loop runs.
            arrayList.set(i, Integer.toString(rounded));
        }

        // With bitFreq 127 this is 1000000 / 30.638242 ≈ 32638.95, which the int cast truncates to
        // 32638 before it is put in front as the frequency.
        double ratio = (double) 1000000 / ((double) bitFreq * 0.241246);
        arrayList.add(0, Integer.toString((int) ratio));
        // Every value, the last included, is followed by a comma, giving
        // "32638,260,1768,...,20358," on the multiply-by-26 branch; transmitConsumerIr relies on
        // split discarding the final empty part.
        String str2 = "";
        for (int i2=0; i2<arrayList.size(); i2++){
            str2 += arrayList.get(i2).toString()+",";
        }
        return str2;
    }


    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the "irda" service and a public write_irsend(String) on its runtime class; on
     * either miss it returns with irsendMethod left null, which onCreateView turns into hasIr
     * false.
     */
    public void initReflectionIr() {
        final String SERVICE_NAME = "irda";
        irService = this.getActivity().getSystemService(SERVICE_NAME);
        if (irService == null) {
            return;
        }
        Class irClass = irService.getClass();
        Class[] parameters = new Class[1];
        parameters[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included; a
            // NoSuchMethodException is printed and swallowed.
            this.irsendMethod = irClass.getMethod("write_irsend", parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @TargetApi(23)
    public void initConsumerIr() {
        // The result is not checked here; transmitConsumerIr relies on hasIr instead.
        this.irManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }


    /**
     * Counts every click, then dispatches by API level to the sender for that level, which looks
     * up the clicked view's id in codes.
     */
    public void onClick(View paramView) {

        clickCount += 1;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(paramView);

            // Every seventh click on API 19 and up logs one join_group event whose item id is the
            // activity's local class name plus "_RC"; resetting to zero starts the next group of
            // seven.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName()+"_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Below 19 clicks still raise clickCount but never reset it or log an event.
            sendViaReflection(paramView);

        }
    }
    Animation fadeOut;
    Animation fadeIn;
    FirebaseAnalytics analytics;
    /**
     * Clicks since the last analytics event; reset to 0 in onCreateView and after each seventh
     * click on API 19 and up.
     */
    int clickCount;
    View rootView;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Used only on API 19 and up, and set by initConsumerIr.
     */
    ConsumerIrManager irManager;
    /**
     * The reflectively found write_irsend; the below-19 path sends only when it is set.
     */
    Method irsendMethod;
    /**
     * The "irda" service object that write_irsend is invoked on.
     */
    Object irService;
    /**
     * Boxed flag read by both senders and set in onCreateView before any button is wired.
     */
    Boolean hasIr;
    /**
     * Maps a button's view id to its pattern string; ids without an entry yield null and nothing
     * is sent.
     */
    SparseArray<String> codes;

}
