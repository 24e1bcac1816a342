package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteFragment28NextClickListener implements View.OnClickListener
{

    final RemoteFragment28 host;

    RemoteFragment28NextClickListener(RemoteFragment28 host)
    {
        this.host = host;
    }

    /**
     * Each click advances host.vf by one, so vf must be set first.
     */
    @Override
    public void onClick(View v)
    {
        host.vf.showNext();
    }
}
