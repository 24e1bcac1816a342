/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.e;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Libraries registered at run time (none here). */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private final Set<e_2> versions = new LinkedHashSet<>();

    public static d_2 a() {
        return INSTANCE;
    }

    public Set<e_2> b() {
        return Collections.unmodifiableSet(versions);
    }
}
