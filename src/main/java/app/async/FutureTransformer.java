package app.async;

import com.adobe.marketing.mobile.C_2;

import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

/**
 * {@link FutureTransformer}
 * - Converts a {@link C_2} into a new {@link C_2}. The conversion may block the calling thread
 * until its result is ready.
 */
public interface FutureTransformer {
    /**
     * Transforms the original {@link C_2} into a new {@link C_2}.
     *
     * @param originalEvent - the original {@link C_2} to transform
     * @return - the new {@link C_2}
     * @throws InterruptedException if interrupted while transforming.
     * @throws ExecutionException   if the transformation fails.
     */
    @NotNull
    C_2 transform(@NotNull C_2 originalEvent) throws InterruptedException,
            ExecutionException;
}
