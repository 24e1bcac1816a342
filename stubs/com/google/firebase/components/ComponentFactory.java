/* Stand-in for Firebase component registration internals (not served under these names). */
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
