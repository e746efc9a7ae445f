/*
 * Two-outcome callback: onResult receives a T, onError a non-null AppException subtype U.
 */
package app.callbacks;

import app.error.AppException;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback<T, U extends AppException> {

    void onResult(T result);

    void onError(@NotNull U t);
}
