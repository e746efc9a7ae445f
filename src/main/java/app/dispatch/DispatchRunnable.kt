/*
 * Runs one small task chosen by kind, casting target to what that task needs. Kinds 0 to 7 are
 * matched directly and any other kind runs run0. The tasks cancel a session future, advance a
 * request queue and post work to a shared executor. They also show the soft keyboard, complete a
 * scheduled task once and schedule a tracker refresh.
 */
package app.dispatch

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.messaging.FirebaseMessaging
import database.ChangeTracker
import executors.AppExecutors
import kotlin.jvm.functions.Function0
import preview.VovController
import com.android.volley.RequestQueue
import session.SessionEntry
import tasks.TaskRunnable
import work.Scheduler

class DispatchRunnable(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> cancelSession()
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> (target as Function0<*>).invoke()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            else -> run0()
        }
    }

    private fun cancelSession() {
        (target as SurfaceSession).sessionFuture.cancel(true)
    }

    private fun run1() {
        val consumer = target as RequestQueue
        // current is cleared before issueNext so the queue starts from an empty slot.
        consumer.current = null
        consumer.issueNext()
    }

    private fun run2() {
        val controller = target as VovController
        AppExecutors.sharedExecutor().execute(TaskRunnable(3, controller))
    }

    private fun run3() {
        target as SessionEntry
    }

    private fun run5() {
        val view = target as View
        (view.context
            .getSystemService("input_method") as InputMethodManager)
            .showSoftInput(view, 0)
    }

    private fun run6() {
        val worker = target as Scheduler.Task
        // finished guards repeat runs, so the callback fires and the task leaves activeTasks at
        // most once; a null callback still gets removed and marked.
        if (!worker.finished) {
            worker.callback?.onComplete(worker.result)
            worker.outer.activeTasks.remove(worker)
            worker.finished = true
        }
    }

    private fun run7() {
        val tracker = target as ChangeTracker
        val instanceCount = ChangeTracker.instanceCount
        val hasObservers = tracker.observerCount > 0
        // With no observers nothing is scheduled. Only the caller that flips pendingRefresh from
        // false to true posts refreshRunnable, so overlapping runs queue a single refresh.
        if (!hasObservers || !tracker.pendingRefresh.compareAndSet(false, true)) return
        (if (tracker.useTransactionExecutor) tracker.config.internalTransactionExecutor else tracker.config.internalQueryExecutor).execute(tracker.refreshRunnable)
    }

    private fun run0() {
        val messaging = target as FirebaseMessaging
        if (messaging.f.b()) messaging.h()
    }
}
