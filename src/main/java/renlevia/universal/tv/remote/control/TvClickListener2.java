package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Every click goes to the host's showTriggerInterstitial(), whichever view it was.
 */
class TvClickListener2 implements View.OnClickListener
{
    final CondorTV host;

    TvClickListener2(CondorTV tv)
    {
        this.host = tv;
    }

    @Override
    public void onClick(View view)
    {
        this.host.showTriggerInterstitial();
    }
}
