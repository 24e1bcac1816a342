/*
 * Opens the store listing for one fixed package id through a market: URI when the dialog button
 * this listener is set on is pressed.
 */
package renlevia.universal.tv.remote.control;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketDialogClickListener implements DialogInterface.OnClickListener
{
    final _FirstScreen screen;
    MarketDialogClickListener(_FirstScreen context)
    {
        this.screen = context;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        final String appName = "renlevia.universal.tv.remote.tvremote.control.pro";
        Uri uri = Uri.parse("market://details?id=" + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Started from the held screen; the dialog and the which argument are ignored, so any
        // button given this listener does the same.
        screen.startActivity(intent);

    }
}
