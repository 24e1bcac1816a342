// Stand-in name: Universal Image Loader's ImageLoader under the obfuscated names the callers use.
// A thin adapter that hands each call on to the real singleton of UIL 1.9.5, so code that uses the
// real names and code that uses these share one loader.
package e.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    public void a(g_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}
