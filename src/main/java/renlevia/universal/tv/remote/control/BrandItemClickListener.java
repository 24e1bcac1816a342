/*
 * Handles a tap on a brand row in a list. It reads the model id and brand name from the tapped
 * row's views and looks the model up in the search index. The first match is stored as a favourite
 * in the remote index, and the brand's remote is launched. It then logs analytics for the choice
 * and shows at most one interstitial ad.
 */
package renlevia.universal.tv.remote.control;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import app.favourite.TvEntry;
import app.favourite.TvRemoteLauncher;
import newuniversal.tv.lcd.remote.control.R;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final _GoToRemote remote;

    BrandItemClickListener(_GoToRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView textView = (TextView) view.findViewById(R.id.txt_modal_id);
        TextView productName = (TextView) view.findViewById(R.id.product_name);
        String modelId = textView.getText().toString();
        String brandName = productName.getText().toString();
        // Only the first match is used, so the id shown in the row must match at least one entry;
        // an empty result makes get(0) throw before anything is saved.
        List<TvEntry> entries = remote.searchIndex.findById(modelId);
        String entryId = entries.get(0).getId();
        String modelName = entries.get(0).getModelName();
        String isWifi = entries.get(0).getIsWifi();
        String isIr = entries.get(0).getIsIr();
        entries.get(0).getIsWifiFavourite();
        entries.get(0).getIsIrFavourite();
        // The last two arguments are always the fixed strings "false" and "true", whatever the
        // entry's own favourite flags hold.
        remote.remoteIndex.addFavourite(entryId, modelName, isWifi, isIr, "false", "true");
        // The remote is launched before analytics and ads run, so a failure in logging or ad
        // display cannot stop the brand from opening.
        new TvRemoteLauncher(remote).launchBrand(brandName);
        Bundle bundle = new Bundle();
        // The brand name is sent both as the event's item_id and as the TV_Brand user property, so
        // later events from this user also carry the last brand chosen.
        bundle.putString("item_id", brandName);
        bundle.putString("content_type", "TV_Brand_Selected");
        remote.analytics.setUserProperty("TV_Brand", brandName);
        remote.analytics.logEvent("select_content", bundle);
        // Show the first loaded interstitial, in order of priority
        if (remote.interstitialAdHigh != null && remote.interstitialAd != null && remote.interstitialAdAllPrices != null) {
            // If any of the three ad objects is null, no ad is shown at all, even when another one
            // is loaded.
            if (remote.interstitialAdHigh.isLoaded()) {
                remote.interstitialAdHigh.show();
            } else if (remote.interstitialAd.isLoaded() && !remote.interstitialAdHigh.isLoaded()) {
                remote.interstitialAd.show();
            } else if (remote.interstitialAdAllPrices.isLoaded() && !remote.interstitialAd.isLoaded() && !remote.interstitialAdHigh.isLoaded()) {
                remote.interstitialAdAllPrices.show();
            }
        }
    }
}
