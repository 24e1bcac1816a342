/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
