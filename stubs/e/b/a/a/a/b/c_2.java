// Stand-in name: Universal Image Loader's Md5FileNameGenerator under the obfuscated name the callers use.
// A thin adapter over the real class of UIL 1.9.5.
package e.b.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
