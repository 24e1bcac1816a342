/*
 * Click handler that, for whichever view it is attached to, calls startVoiceSearch on the
 * RemoteActivity_Roku given to its constructor.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.View;

 class ActivityClickListener implements View.OnClickListener
{
    final RemoteActivity_Roku activity;
    ActivityClickListener(RemoteActivity_Roku activity1)
    {
        activity=activity1;
    }
    @Override
    public void onClick(View v) {
        activity.startVoiceSearch();
    }
}
