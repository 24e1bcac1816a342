/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.e;

/** A library name (a()) and its version (b()). */
public abstract class e_2 {
    public abstract String a();

    public abstract String b();
}
