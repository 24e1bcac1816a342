package renlevia.universal.tv.remote.control;

import android.view.View;

class WansaClickListener implements View.OnClickListener {

  WansaClickListener(Wansa wansa) {
    this.wansa = wansa;
  }

  @Override
  public void onClick(View view) {
    // Every click goes to Wansa.showTriggerAd; the clicked view is ignored.
    wansa.showTriggerAd();
  }

  final Wansa wansa;
}
