/*
 * Single-method callback through which an AuthenticationException is delivered to a listener.
 */
package app.callbacks;

import app.events.AuthenticationException;

public interface EventCallback<T> {

    void onEvent(AuthenticationException event);
}
