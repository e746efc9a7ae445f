package app.async;

import com.adobe.marketing.mobile.Event;

import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

/**
 * {@link FutureTransformer}
 * - Converts a {@link Event} into a new {@link Event}. The conversion may block the calling thread
 * until its result is ready.
 */
public interface FutureTransformer {
    /**
     * Transforms the original {@link Event} into a new {@link Event}.
     *
     * @param originalEvent - the original {@link Event} to transform
     * @return - the new {@link Event}
     * @throws InterruptedException if interrupted while transforming.
     * @throws ExecutionException   if the transformation fails.
     */
    @NotNull
    Event transform(@NotNull Event originalEvent) throws InterruptedException,
            ExecutionException;
}
