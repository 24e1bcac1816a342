// Stand-in name: Universal Image Loader's ImageScaleType under the obfuscated name the callers use.
// e.b.a.b.d_2.a_2 hands it on to the real enum of UIL 1.9.5 by name.
package e.b.a.b.a;

public enum d_2 {
    EXACTLY
}
