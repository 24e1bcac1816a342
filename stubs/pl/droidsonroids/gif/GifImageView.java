/*
 * Stand-in for android-gif-drawable's GifImageView: the served library decodes GIFs in native Android code that cannot
 * load on the JVM host, so here it is a plain ImageView (it shows its source as a still image).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
