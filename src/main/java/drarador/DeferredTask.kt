/*
 * A Runnable that stores a target and two arguments and, when run, casts them according to kind.
 * Kind 0 dispatches an Event with a Callback through a Navigator. Kind 1 builds a request from a
 * Builder and passes it with a Listener to the Presenter's requestExecutor. Callers must order
 * constructor arguments to match the casts of their kind.
 */
package drarador

import presentation.Presenter
import listeners.Notifier.Listener
import requests.RequestFactory.Builder
import callbacks.CallbackHolder.Callback
import app.dispatch.Event

/** Runs one of several deferred actions, chosen by [kind], on the stored target and arguments. */
public class DeferredTask constructor(
    receiver: Any?,
    argOne: Any?,
    argTwo: Any?,
    discriminator: Int
) : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?

    init {
        // The discriminator is the last constructor parameter, yet it alone selects the branch in
        // run.
        this.kind = discriminator
        this.target = receiver
        this.arg1 = argOne
        this.arg2 = argTwo
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // A target of another type throws ClassCastException here, before anything is
                // dispatched.
                val navigator = this.target as Navigator
                val callback = this.arg1 as Callback
                val event = this.arg2 as Event
                navigator.dispatch(event, callback)
            }
            1 -> {
                val presenter = this.target as Presenter
                val builder = this.arg1 as Builder
                val listener = this.arg2 as Listener
                // The request is built only when the task runs, so builder changes made before
                // then are included.
                val request = builder.build()
                presenter.requestExecutor.execute(request, listener)
            }
            else -> {
                // Tasks of any other kind always fail with a NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
