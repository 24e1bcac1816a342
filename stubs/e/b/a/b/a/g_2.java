// Stand-in name: Universal Image Loader's QueueProcessingType under the obfuscated name the callers use.
// e.b.a.b.g_2.a_2 hands it on to the real enum of UIL 1.9.5 by name.
package e.b.a.b.a;

public enum g_2 {
    LIFO
}
