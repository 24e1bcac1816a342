/*
 * Shows a list screen with a banner ad. onCreate builds an ad request that follows the stored
 * consent status, finds the app ListView, and starts a background loader thread that is handed
 * this activity. The three string lists, the list view and the adapter are fields the loader can
 * reach from the same package. The lifecycle overrides only pass through to the base class.
 */
package renlevia.wifi.sony.remote.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONException;

import app.R;
import app.remote2.ThumbnailAdapter;

public class AppsListSony extends Activity {
    AdView adView;
    public ListView appListView;
    public ThumbnailAdapter appAdapter;
    public ConsentInformation consentInfo;
    boolean personalizedAds;
    /**
     * Package-visible so the loader, which holds this activity, can reach these lists.
     */
    ArrayList<String> packageNames = new ArrayList<>();
    ArrayList<String> appPaths = new ArrayList<>();
    ArrayList<String> appLabels = new ArrayList<>();

    /**
     * Returns at once. AppsListLoader runs on its own thread, so whatever it does with this
     * activity happens after onCreate may already have returned.
     */
    public void loadApps() {
        new Thread(new AppsListLoader(this)).start();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        AdRequest build;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list_sony);
        this.consentInfo = ConsentInformation.getInstance(this);
        // Records whether the consent SDK places the request location in the EEA or reports it as
        // unknown.
        this.personalizedAds = this.consentInfo.isRequestLocationInEeaOrUnknown();
        this.adView = (AdView) findViewById(R.id.adViewWifi);
        // With NON_PERSONALIZED consent, the AdMob adapter gets the extra "npa" = "1", which asks
        // for non-personalized ads. Any other status sends a plain request.
        if (this.consentInfo.getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            build = builder.build();
        } else {
            build = new AdRequest.Builder().build();
        }
        this.adView.loadAd(build);
        this.appListView = (ListView) findViewById(R.id.appListView);
        try {
            // never taken; keeps the JSONException handler valid
            if (false) {
                throw (JSONException) null;
            }
            // Called after the list view is found, so the view exists before the loader thread
            // starts.
            loadApps();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
    }
}
