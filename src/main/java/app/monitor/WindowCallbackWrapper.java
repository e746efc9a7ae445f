/*
 * Wraps a Window.Callback, forwards every call to the delegate, and also publishes touch events to
 * Observable observers. dispatchTouchEvent maps the masked action to a touch type, copies the
 * event and calls notifyTouch before delegating. notifyTouch sets two Timing flags and notifies
 * observers inline, or on a shared HandlerThread when threadingEnabled is set. The delegate's
 * return value is always passed back, so observing touches does not change how the window handles
 * input.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public final class WindowCallbackWrapper extends Observable implements Window.Callback {
    public final Window.Callback delegate;
    /**
     * All wrappers share one worker thread, started by the first wrapper constructed while
     * threadingEnabled is true.
     */
    public static final HandlerThread workerThread = new HandlerThread(MotionAnalyzer.decrypt(""));
    /**
     * Read at construction and on every notifyTouch. If it is enabled after wrappers exist,
     * delivery stays inline until a later constructor starts the thread, because notifyTouch
     * checks isAlive.
     */
    public static boolean threadingEnabled = false;

    public WindowCallbackWrapper(final Window.Callback callback) {
        this.delegate = callback;
        if (WindowCallbackWrapper.threadingEnabled && !WindowCallbackWrapper.workerThread.isAlive()) {
            WindowCallbackWrapper.workerThread.start();
        }
    }

    /**
     * n is the touch type: 1 for a move, 2 for a down and 3 for an up. The state code given to
     * TouchEvent is 1 only for moves and 0 otherwise.
     */
    public final void notifyTouch(final MotionEvent motionEvent, final int n) {
        try {
            if (WindowCallbackWrapper.threadingEnabled && WindowCallbackWrapper.workerThread.isAlive()) {
                // A new Handler is made on each call, but every one posts to the same looper, so
                // queued events keep their order.
                new Handler(WindowCallbackWrapper.workerThread.getLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        Timing.sampleState = 1;
                        Timing.flushMode = 1;
                        // java.util.Observable skips notifyObservers unless setChanged was called
                        // first, so each event must mark the observable changed.
                        WindowCallbackWrapper.this.setChanged();
                        WindowCallbackWrapper.this.notifyObservers(new TouchEvent(motionEvent, n == 1 ? 1 : 0, n));
                    }
                });
                // Returning here stops the inline path below from notifying a second time.
                return;
            }
            Timing.sampleState = 1;
            Timing.flushMode = 1;
            this.setChanged();
            this.notifyObservers(new TouchEvent(motionEvent, (n == 1) ? 1 : 0, n));
        } catch (final Exception ex) {
            ErrorLog.appendException(ex);
        }
    }

    /**
     * From here on, every method passes its call straight to the delegate and returns its result.
     */
    @SuppressLint({"NewApi"})
    @Override
    public final boolean dispatchGenericMotionEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final boolean dispatchKeyShortcutEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Masking with 0xFF strips the pointer index bits, so ACTION_POINTER_DOWN (5) and
        // ACTION_POINTER_UP (6) match for any pointer. Cancel and all other actions are only
        // delegated, not observed.
        switch (motionEvent.getAction() & 0xFF) {
            default: {
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 0: {
                // MotionEvent.obtain makes a copy because the framework may recycle the original
                // after dispatch, while observers may read it later on the worker thread.
                this.notifyTouch(MotionEvent.obtain(motionEvent), 2);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 1: {
                this.notifyTouch(MotionEvent.obtain(motionEvent), 3);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 5: {
                this.notifyTouch(MotionEvent.obtain(motionEvent), 2);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 6: {
                this.notifyTouch(MotionEvent.obtain(motionEvent), 3);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 2: {
                this.notifyTouch(MotionEvent.obtain(motionEvent), 1);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onActionModeFinished(final ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void onActionModeStarted(final ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(final int n, final Menu menu) {
        return this.delegate.onCreatePanelMenu(n, menu);
    }

    @Override
    public final View onCreatePanelView(final int n) {
        return this.delegate.onCreatePanelView(n);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(final int n, final MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(n, menuItem);
    }

    @Override
    public final boolean onMenuOpened(final int n, final Menu menu) {
        return this.delegate.onMenuOpened(n, menu);
    }

    @Override
    public final void onPanelClosed(final int n, final Menu menu) {
        this.delegate.onPanelClosed(n, menu);
    }

    @Override
    public final boolean onPreparePanel(final int n, final View view, final Menu menu) {
        return this.delegate.onPreparePanel(n, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(final WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        this.delegate.onWindowFocusChanged(b);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final android.view.ActionMode onWindowStartingActionMode(final android.view.ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final android.view.ActionMode onWindowStartingActionMode(final android.view.ActionMode.Callback callback, final int n) {
        return this.delegate.onWindowStartingActionMode(callback, n);
    }

    @SuppressLint({"NewApi"})
    @Override
    public final boolean onSearchRequested(final SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }
}
