// Stand-in for Firebase Remote Config (not served): handle to remove an update listener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
