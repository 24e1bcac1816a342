/*
 * Ad listener that keeps the TCL activity given to its constructor and overrides only
 * onAdFailedToLoad.
 */
package renlevia.universal.tv.remote.control;

class TclAdListener3 extends com.google.android.gms.ads.AdListener
{

    final TCL tcl;

    TclAdListener3(TCL activity)
    {
        super();
        tcl = activity;
    }

    // Nothing is done on this callback.
    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
