/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.components;

public class Dependency {
    final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    /** A dependency on the set of all components of the given type. */
    public static Dependency c(Class<?> type) {
        return new Dependency(type);
    }
}
