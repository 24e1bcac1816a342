/*
 * Turns clicks on remote-control buttons into infrared sends, with the buttons spread across
 * fading pages of a view flipper. onCreateView must run first: it wires the buttons, builds
 * irCodes (view id to comma-separated pattern) through buildIrPattern, and sets up the IR path for
 * the API level. onClick then looks up the clicked button's pattern. On API 19 and up,
 * transmitIrPattern sends it through ConsumerIrManager. Below 19, sendIrByReflection passes it to
 * the "irda" service's write_irsend method. On API 19 and up, every seventh click also logs an
 * analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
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

import newuniversal.tv.lcd.remote.control.R;

public class RemoteFlipperScreen extends androidx.fragment.app.Fragment implements View.OnClickListener  {


    View rootView;
    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Set in onCreateView, and below API 19 again from the irda lookup. It gates every send, so a device
     * without the IR feature never transmits.
     */
    Boolean hasIrBlaster;
    /**
     * Keys are button view ids. Each value is a pattern from buildIrPattern: the frequency first,
     * then timing values, each followed by a comma.
     */
    SparseArray<String> irCodes;
    /**
     * The object returned for "irda"; it is only looked up below API 19.
     */
    Object irService;
    /**
     * The service's write_irsend(String) method, or null when the lookup failed or never ran.
     */
    Method irSendMethod;
    /**
     * Only set on API 19 and up, where transmitIrPattern uses it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Counts clicks since the last analytics event. Only the API 19+ branch of onClick checks it
     * and resets it at 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;



   /**
    * The whole pattern string, trailing comma included, goes to write_irsend unparsed. A button
    * with no pattern, a false hasIrBlaster or a null method means nothing is sent.
    */
   private void sendIrByReflection(View v)
    {
        String irPattern = irCodes.get(v.getId());

        if(irPattern != null)
        {
            if(hasIrBlaster && irSendMethod != null)
            {
                try
                {
                    // Every failure is printed and swallowed, so a failed send never reaches the
                    // click handler.
                    irSendMethod.invoke(irService, irPattern );
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    @TargetApi( Build.VERSION_CODES.M )
    private void transmitIrPattern(View v)
    {
        // Views with no entry in irCodes get null here and send nothing.
        String irPattern = irCodes.get(v.getId());



        if( irPattern != null )
        {
            if( hasIrBlaster )
            {
                // String.split drops trailing empty strings, so the final comma adds no element.
                // Example: "38028,884,910," gives ["38028","884","910"], a frequency of 38028 and
                // the timings [884,910].
                String[] pattern = irPattern.split(",");
                // The array is one shorter than the split, leaving out the leading frequency.
                int[] finalPattern = new int[pattern.length - 1];

                for( int i = 0; i < finalPattern.length; i++ )
                {
                    finalPattern[i] = Integer.parseInt(pattern[i + 1]);
                    Log.d( "PATTERN", pattern[i+1] );
                }
                try
                {
                    // The same frame is transmitted twice, back to back.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), finalPattern);
                    Log.d( "FREQ", pattern[0] );
                }
                catch ( IllegalArgumentException e )
                {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onResume()
    {


        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {

        rootView = layoutinflater.inflate(R.layout.view_flipper, viewgroup, false);


        // The analytics instance and click counter are reset whenever the view is recreated, so
        // the seven-click count starts over.
        analytics = FirebaseAnalytics.getInstance( getContext() );
        clickCount = 0;


        // All lookups and listeners below use this inflation, and it is also the view returned.
        rootView = layoutinflater.inflate(R.layout.view_flipper, viewgroup, false);
        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        // The fade animations come from the application context, and the flipper uses them for
        // every page change.
        fadeInAnimation = AnimationUtils.loadAnimation( getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation( fadeInAnimation );
        viewFlipper.setOutAnimation( fadeOutAnimation );

        // The flip button gets its own listener, not this fragment, so its clicks never reach
        // onClick and it has no IR code.
        flipButton.setOnClickListener( new NextButtonListener(this) );


       // Must be set before any click; below API 19 the irda lookup below sets it again.
       hasIrBlaster = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        ((Button)rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button)rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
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




        // Each button registered above has an entry here. The patterns are converted once, with
        // the conversion rules of the current device.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff,buildIrPattern("0000 006D 0000 000C 0022 0023 0043 0022 0022 0022 0022 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0045 0021 0023 0043 0022 0021 0DCC"));
        irCodes.put(R.id.mute,buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0045 0021 0DA9"));
        irCodes.put(R.id.buttonAV,buildIrPattern("0000 006D 0000 000C 0022 0022 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0021 0045 0022 0023 0021 0023 0043 0023 0022 0023 0022 0DCE"));
        irCodes.put(R.id.button1,buildIrPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0DAA"));
        irCodes.put(R.id.button2,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0DCE"));
        irCodes.put(R.id.button3,buildIrPattern("0000 006D 0000 000D 0021 0023 0043 0022 0021 0022 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0DA8"));
        irCodes.put(R.id.button4,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0DCD"));
        irCodes.put(R.id.button5,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0DAA"));
        irCodes.put(R.id.button6,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0043 0DCD"));
        irCodes.put(R.id.button7,buildIrPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0021 0DAC"));
        irCodes.put(R.id.button8,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0022 0021 0045 0043 0023 0021 0023 0021 0DCC"));
        irCodes.put(R.id.button9,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0045 0021 0DAA"));
        irCodes.put(R.id.button0,buildIrPattern("0000 006D 0000 000D 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
        irCodes.put(R.id.index,buildIrPattern("0000 006D 0000 000B 0021 0023 0043 0022 0022 0023 0022 0022 0021 0023 0021 0023 0021 0022 0022 0045 0043 0022 0021 0045 0043 0DD2"));
        irCodes.put(R.id.Ch_list,buildIrPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0043 0DCC"));
        irCodes.put(R.id.volume_UP,buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DCC"));
        irCodes.put(R.id.volume_DOWN,buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAC"));
        irCodes.put(R.id.channel_UP,buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0DCD"));
        irCodes.put(R.id.channel_DOWN,buildIrPattern("0000 006D 0000 000C 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0045 0021 0DAC"));
        irCodes.put(R.id.menu_full,buildIrPattern("0000 006D 0000 000C 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0021 0023 0021 0023 0043 0045 0021 0022 0021 0DA9"));
        irCodes.put(R.id.Ok,buildIrPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0021 0023 0021 0023 0021 0DAC"));
        irCodes.put(R.id.Ok_left,buildIrPattern("0000 006D 0000 000B 0021 0023 0021 0023 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0045 0043 0045 0021 0DAB"));
        irCodes.put(R.id.Ok_right,buildIrPattern("0000 006D 0000 000B 0022 0022 0022 0023 0043 0023 0021 0022 0022 0022 0022 0023 0022 0023 0022 0045 0043 0045 0021 0023 0043 0DCF"));
        irCodes.put(R.id.Ok_Up,buildIrPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0023 0021 0DD1"));
        irCodes.put(R.id.OK_Down,buildIrPattern("0000 006D 0000 000B 0043 0045 0043 0023 0021 0023 0021 0023 0021 0023 0021 0023 0021 0045 0043 0023 0021 0023 0021 0045 0021 0DAB"));
        irCodes.put(R.id.red,buildIrPattern("0000 006D 0000 000A 0043 0045 0043 0023 0021 0023 0021 0022 0022 0022 0022 0044 0044 0045 0043 0045 0021 0023 0021 0DAB"));
        irCodes.put(R.id.green,buildIrPattern("0000 006D 0000 000A 0043 0045 0043 0023 0022 0022 0021 0023 0021 0023 0021 0045 0043 0045 0022 0022 0043 0023 0021 0DCD"));
        irCodes.put(R.id.blue,buildIrPattern("0000 006D 0000 000A 0044 0044 0043 0023 0021 0022 0022 0022 0022 0023 0022 0044 0043 0045 0022 0022 0021 0023 0043 0DCD"));
        irCodes.put(R.id.yellow,buildIrPattern("0000 006D 0000 000A 0043 0045 0043 0022 0022 0022 0022 0023 0022 0022 0021 0045 0043 0045 0021 0023 0043 0045 0022 0DAA"));

        // The second test is the exact complement of the first, so exactly one branch runs.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIrService();
        }
        else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT )
        {
            // If "irda" is absent, hasIrBlaster keeps the feature check's result, but irSendMethod
            // stays null, so sendIrByReflection sends nothing.
            if( getActivity().getSystemService("irda") != null )
            {
                initIrdaService();
                // Below API 19, whether write_irsend was found replaces the feature check result.
                hasIrBlaster = irSendMethod != null;
            }
        }



        return rootView;
    }


    // Turns a hex IR code into "frequency,value,value,...," text
    protected String buildIrPattern(String rawPattern)
    {

        int frequencyCode;

        // The tokens are copied into an ArrayList because Arrays.asList is fixed-size, and the
        // remove calls below would throw UnsupportedOperationException on it.
        ArrayList<String> rawList =  new ArrayList<String>( Arrays.asList( rawPattern.split(" ") ) );

        // The first token is discarded. The second is read as hex, e.g. "006D" gives 109.
        rawList.remove(0);
        frequencyCode = Integer.parseInt(rawList.remove(0), 16);

        // The next two tokens are dropped unchecked, so a count field that disagrees with the real
        // number of timings has no effect.
        rawList.remove(0);
        rawList.remove(0);

        // Each remaining token is rewritten in place as a decimal string, keeping its position.
        for( int i = 0; i < rawList.size(); i++ )
        {
            // API 19 before 4.4.3 gets the plain parsed value. Where conversion applies on other
            // levels, the value is multiplied by 26, e.g. 0010 → 16 × 26 = 416.
            if( Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0 )
            {
                // below API 19 only HTC devices get converted values, others get the plain value
                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC") )
                {
                    rawList.set(i, Integer.toString(Integer.parseInt(rawList.get(i), 16)));
                    continue;
                }

                rawList.set(i, Integer.toString(Integer.parseInt(rawList.get(i), 16) * 26));
            }
            else
            {
                rawList.set(i, Integer.toString(Integer.parseInt(rawList.get(i), 16)));
            }
        }
        // The frequency is prepended after the loop so that it is not converted. Example: 109 ×
        // 0.241246 = 26.2958…, and 1000000 / 26.2958… = 38028.8, which the int cast truncates to
        // 38028. A code of 0 divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        rawList.add( 0, Integer.toString( (int)((1000000 / (frequencyCode * 0.241246)) ) ) );

        Iterator itr = rawList.iterator();
        String finalString = "";
        // A comma follows every element, including the last, e.g. "38028,884,910,". Consumers must
        // split rather than assume no trailing separator.
        while( itr.hasNext() )
        {
            finalString += (String)itr.next() + ",";
        }

        return finalString;
    }


    /**
     * Called only below API 19 with the "irda" service present. It looks up the service and its
     * write_irsend(String) method for sendIrByReflection.
     */
    public void initIrdaService()
    {
        // The service is fetched again instead of reusing the lookup in onCreateView. A null
        // result leaves irSendMethod null.
        irService = getActivity().getSystemService("irda");
        if( irService == null )
        {
            return;
        }
        Class c = irService.getClass();
        Class[] sendParams = new Class[1];
        sendParams[0] = String.class;
        try
        {
            // getMethod only finds public methods. On NoSuchMethodException irSendMethod stays
            // null, which onCreateView then turns into hasIrBlaster being false.
            irSendMethod = c.getMethod("write_irsend", sendParams);
        }
        catch ( NoSuchMethodException e )
        {
            e.printStackTrace();
        }
    }

    @TargetApi( Build.VERSION_CODES.M )
    public void initConsumerIrService()
    {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE.
        consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir");
    }



    public void onClick(View v)
    {

        // The counter grows on every click at any API level, but only the branch below resets it.
        clickCount++;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIrPattern(v);

            // On the seventh click the IR code is sent first, then a JOIN_GROUP event is logged
            // whose item id is the activity class name plus "_RC", and the count returns to 0.
            if( clickCount == 7 ) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString( FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks" );
                bundle.putString( FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC" );

                analytics.logEvent( FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else if( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT )
        {
            // This path never checks clickCount, so no analytics event is logged below API 19.
            sendIrByReflection(v);
        }
    }




}
