package renlevia.universal.tv.remote.control;

/**
 * Video lifecycle callback that keeps a ProscanTV reference. Its video-end handler only runs the
 * base class behaviour.
 */
class ProscanAdCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final ProscanTV proscanTV;

    ProscanAdCallback(ProscanTV proscantv) {
        super();
        this.proscanTV = proscantv;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
