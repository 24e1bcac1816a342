/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.b;

/** Provider of a default data-collection setting. */
public interface c_2 {
}
