/*
 * Video lifecycle callback whose end-of-video hook only calls the base implementation.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {
final VU home;

VideoEndListener(VU adsInter) 
{
	home = adsInter;	
}

@Override
public void onVideoEnd()
{
super.onVideoEnd();	
}

}
