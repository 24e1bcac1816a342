// Stand-in name: Universal Image Loader's ImageLoaderConfiguration (and its Builder as g_2.a_2) under the
// obfuscated names the callers use. A thin adapter over the real classes of UIL 1.9.5.
package e.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class g_2 {
    final ImageLoaderConfiguration configuration;

    g_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 b(int priority) {
            threadPriority(priority);
            return this;
        }

        public a_2 b() {
            denyCacheImageMultipleSizesInMemory();
            return this;
        }

        public a_2 a(e.b.a.a.a.b.c_2 generator) {
            diskCacheFileNameGenerator(generator);
            return this;
        }

        public a_2 a(int diskCacheBytes) {
            diskCacheSize(diskCacheBytes);
            return this;
        }

        public a_2 a(e.b.a.b.a.g_2 order) {
            tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
            return this;
        }

        public a_2 a(d_2 options) {
            defaultDisplayImageOptions(options.options);
            return this;
        }

        public g_2 a() {
            return new g_2(build());
        }
    }
}
