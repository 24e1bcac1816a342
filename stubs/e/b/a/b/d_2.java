// Stand-in name: Universal Image Loader's DisplayImageOptions (and its Builder as d_2.a_2) under the
// obfuscated names the callers use. A thin adapter over the real classes of UIL 1.9.5.
package e.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 extends DisplayImageOptions.Builder {
        public a_2 a(int imageRes) {
            showImageOnLoading(imageRes);
            return this;
        }

        public a_2 a(e.b.a.b.a.d_2 scaleType) {
            imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            bitmapConfig(config);
            return this;
        }

        public a_2 a(boolean inMemory) {
            cacheInMemory(inMemory);
            return this;
        }

        public a_2 b(boolean onDisk) {
            cacheOnDisk(onDisk);
            return this;
        }

        public d_2 a() {
            return new d_2(build());
        }
    }
}
