/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.e;

/** The user-agent string of the registered libraries. */
public interface g_2 {
    String a();
}
