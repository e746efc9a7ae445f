/*
 * Runs a fixed completion sequence on a shared TaskState in this order: setBusy(FALSE), set the
 * busy field, onComplete, then mark it done.
 */
package app.monitor;

public final class ResetTask implements Runnable {
    public final TaskState state;

    public ResetTask(TaskState taskState) {
        this.state = taskState;
    }

    @Override
    public final void run() {
        state.setBusy(Boolean.FALSE);
        state.busy = true;
        state.onComplete();
        state.done = true;
    }
}
