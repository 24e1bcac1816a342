/*
 * Handles a tap on a TV model row. It reads the model id and product name from the row's text
 * views, looks the model up in the device repository, and stores it as a favourite in the source
 * repository. It then starts the remote for that product. When all three interstitial ads exist,
 * it may show one of them, attaches a toast listener to each, and logs the pick to analytics.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.favourite.TvEntry;
import app.favourite.TvRemoteLauncher;
import newuniversal.tv.lcd.remote.control.R;

class BrandItemClickListener implements AdapterView.OnItemClickListener
{
    final Wifi_ListTv listTv;

    BrandItemClickListener(Wifi_ListTv tv)
    {
        this.listTv = tv;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l)
    {
        final TextView txtModalId = (TextView) view.findViewById(R.id.txt_modal_id);
        final TextView productName = (TextView) view.findViewById(R.id.product_name);
        final String strTxtModalId = txtModalId.getText().toString();
        final String strProductName = productName.getText().toString();

        // findById must return at least one entry: only the first is read, and an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        List<TvEntry> tvEntry = listTv.deviceRepository.findById(strTxtModalId);
        String description = tvEntry.get(0).getId();
        String modelNumber = tvEntry.get(0).getModelName();
        String isWifiEnabled = tvEntry.get(0).getIsWifi();
        String isIrEnabled = tvEntry.get(0).getIsIr();

        // The four values from the first entry are passed in this order, followed by the fixed
        // strings "true" and "false".
        listTv.sourceRepository.addFavourite(description, modelNumber, isWifiEnabled, isIrEnabled, "true", "false");

        // The remote is launched by the product name shown in the row, not by the id used for the
        // lookup.
        new TvRemoteLauncher(listTv).launchModel(strProductName);

        // If any interstitial is null, no ad is shown, no listener is set and nothing is logged;
        // the favourite and the launch above still happen.
        if (listTv.interstitialAd != null && listTv.interstitialHighAd != null && listTv.interstitialAllPricesAd != null)
        {
            // At most one interstitial gets show(): the first whose isLoaded() is true, checked in the order
            // high, standard, all prices.
            if (listTv.interstitialHighAd.isLoaded())
            {
                listTv.interstitialHighAd.show();
            } else if (!listTv.interstitialHighAd.isLoaded() && listTv.interstitialAd.isLoaded())
            {
                listTv.interstitialAd.show();
            } else if (!listTv.interstitialHighAd.isLoaded() && !listTv.interstitialAd.isLoaded() && listTv.interstitialAllPricesAd.isLoaded())
            {
                listTv.interstitialAllPricesAd.show();
            }

            // Each interstitial gets its own toast listener, set again on every pick after the show()
            // call.
            listTv.interstitialAd.setAdListener(new ConnectToastAdListener(this));
            listTv.interstitialHighAd.setAdListener(new ConnectToastSecondAdListener(this));
            listTv.interstitialAllPricesAd.setAdListener(new ConnectToastThirdAdListener(this));

            // The bundle pairs the model number as item id with a fixed content type for the
            // standard select-content event.
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, modelNumber);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TV_Brand_Selected");

            // Two events are logged per pick: one through the two-string logEvent with the model
            // number, then the select-content event with the bundle.
            listTv.analytics.logEvent("Smart_TV_Brand_Selected", modelNumber);
            listTv.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }
    }
}
