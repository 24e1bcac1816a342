package renlevia.universal.tv.remote.control;

import android.view.View;

class AsusClickListener implements View.OnClickListener {

  AsusClickListener(ASUS asus) {
    this.asus = asus;
  }

  @Override
  public void onClick(View view) {
    // Every click goes to ASUS.showTriggerAd; the clicked view is ignored.
    asus.showTriggerAd();
  }

  final ASUS asus;
}
