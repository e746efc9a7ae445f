package ui;

/** Sets a progress view's progress on the thread that runs it. */
public final class ProgressUpdate implements Runnable {
    private final ProgressView view;
    private final float progress;

    public ProgressUpdate(ProgressView view, float progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (view != null) {
            view.progress = progress;
        }
    }
}
