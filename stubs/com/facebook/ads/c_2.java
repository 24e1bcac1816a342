/* Stand-in for the Facebook Audience Network SDK (obfuscated AdListener; never called here). */
package com.facebook.ads;

public interface c_2 {
    default void a(a_2 ad, b_2 error) {
    }

    default void a(a_2 ad) {
    }

    default void b(a_2 ad) {
    }

    default void c(a_2 ad) {
    }
}
