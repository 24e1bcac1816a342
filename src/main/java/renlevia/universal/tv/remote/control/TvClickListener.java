/*
 * Click listener that calls showTriggerAd on the MicromaxTV it was built with.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TvClickListener implements View.OnClickListener
{
    final MicromaxTV tv;

    TvClickListener(MicromaxTV tv)
    {
        this.tv = tv;
    }

    @Override
    public void onClick(View view)
    {
        tv.showTriggerAd();
    }
}
