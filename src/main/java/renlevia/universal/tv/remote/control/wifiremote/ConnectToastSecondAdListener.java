package renlevia.universal.tv.remote.control.wifiremote;

import android.view.Gravity;
import android.widget.Toast;

import newuniversal.tv.lcd.remote.control.R;

class ConnectToastSecondAdListener extends com.google.android.gms.ads.AdListener
{
    final BrandItemClickListener brandItemClick;

    ConnectToastSecondAdListener(BrandItemClickListener brandItemClick)
    {
        this.brandItemClick = brandItemClick;
    }

    /**
     * This is attached to interstitialHighAd. It shows the connect toast centred, 200 px below the
     * middle, then runs the base onAdClosed().
     */
    @Override
    public void onAdClosed()
    {
        Toast custom_toast2 = Toast.makeText(brandItemClick.listTv.getApplicationContext(), brandItemClick.listTv.getResources().getString(R.string.connect_toast), Toast.LENGTH_LONG);
        custom_toast2.setGravity(Gravity.CENTER, 0, 200);
        custom_toast2.show();

        super.onAdClosed();
    }
}
