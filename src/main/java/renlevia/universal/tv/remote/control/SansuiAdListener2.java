/*
 * Video callbacks tied to a Sansui screen; a video's end just runs the default handler.
 */
package renlevia.universal.tv.remote.control;

class SansuiAdListener2 extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final Sansui owner;

    SansuiAdListener2(Sansui owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
