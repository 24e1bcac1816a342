/*
 * Video lifecycle callback bound to a _FirstScreen host; onVideoEnd only calls the superclass and
 * adds no behavior of its own.
 */
package renlevia.universal.tv.remote.control;

class FirstScreenAdListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final _FirstScreen this$0;
    
    FirstScreenAdListener(final _FirstScreen this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
