package renlevia.universal.tv.remote.control.wifiremote;

import android.view.Gravity;
import android.widget.Toast;

import newuniversal.tv.lcd.remote.control.R;

/****----- Ads For Connect Buttons -----****/
class ConnectToastAdListener extends com.google.android.gms.ads.AdListener
{
    final BrandItemClickListener brandItemClick;

    ConnectToastAdListener(BrandItemClickListener brandItemClick)
    {
        this.brandItemClick = brandItemClick;
    }

    /**
     * This is attached to interstitialAd. It shows the connect toast centred, 200 px below the
     * middle, then runs the base onAdClosed().
     */
    @Override
    public void onAdClosed()
    {
        Toast custom_toast1 = Toast.makeText(brandItemClick.listTv.getApplicationContext(), brandItemClick.listTv.getResources().getString(R.string.connect_toast), Toast.LENGTH_LONG);
        custom_toast1.setGravity(Gravity.CENTER, 0, 200);
        custom_toast1.show();

        super.onAdClosed();
    }
}
