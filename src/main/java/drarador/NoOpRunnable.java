package drarador;

/**
 * A no-op implementation of {@link Runnable}
 */
public final class NoOpRunnable implements Runnable {
    /**
     * Does nothing, so it can be passed wherever a Runnable is required.
     */
    @Override
    public final void run() {

    }
}
