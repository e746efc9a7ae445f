/*
 * Runs one action chosen by kind on target. Each action casts target to the type it needs, so a
 * target of the wrong type fails with ClassCastException when run. Kinds 1 to 7 each have their
 * own method, and any other kind goes to run0. run4 is a layout pass. It pulls overflowed items
 * back into the primary bar and measures them against the anchor's inner width. It then pushes
 * leading items out again until the rest fit.
 */
package app.dispatch

import android.os.RemoteException
import android.util.Log
import android.view.View
import callbacks.EventCallback
import com.appsflyer.internal.AFc1wSDK
import com.google.firebase.messaging.V_2
import database.MultiInstanceTracker
import events.ConsentView
import androidx.media3.common.Player
import preview.PreviewController
import v4.OverflowState

class ActionRunnable(
    val kind: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> run1()
            2 -> run2()
            3 -> run3()
            4 -> run4()
            5 -> run5()
            6 -> run6()
            7 -> run7()
            else -> run0()
        }
    }

    private fun run1() {
        val ctrl = target as PreviewController
        ctrl.ready = true
        ctrl.refresh()
    }

    private fun run2() {
        val view = target as ConsentView
        val def = view.currentEntry()
        // The same current entry goes to both the action and its callback, and pending work is
        // dispatched only after the action is issued.
        view.performAction(def, 0x404, EventCallback(4, def))
        view.pending.dispatch()
    }

    private fun run3() {
        val player = target as Player
        // A released player is skipped, so its listener gets no ready call after release.
        if (!player.released) player.listener.onReady(player)
    }

    // Moves items between the primary bar and the overflow container so they fit the available width.
    private fun run4() {
        val state = target as OverflowState
        val primary = state.primary ?: return
        val secondary = state.secondary ?: return
        // Usable width leaves out horizontal padding, e.g. width 400 with 16 on each side gives
        // 368.
        val avail = state.anchor.width - state.anchor.paddingLeft - state.anchor.paddingRight

        // The last child of secondary stays put. The others move from its end to index 0 of
        // primary, which keeps their order, and each is removed before being added because a view
        // can have only one parent.
        while (secondary.childCount > 1) {
            val idx = secondary.childCount - 2
            val v = secondary.getChildAt(idx)
            secondary.removeViewAt(idx)
            primary.addView(v, 0)
        }

        state.moreButton?.visibility = View.GONE
        var need = OverflowState.measure(state.moreItemsHolder)
        // The last primary child is left out of every measure and is never pushed to overflow.
        val rightIdx = primary.childCount - 1

        for (i in 0 until rightIdx) need += OverflowState.measure(primary.getChildAt(i))

        // E.g. avail 300, holder 40 and three children of 100 give need 340. Showing a more button
        // of 50 raises it to 390, and pushing the first child drops it to 290, so one child moves.
        if (need > avail) {
            state.moreButton?.let { it.visibility = View.VISIBLE; need += OverflowState.measure(it) }
            val pushed = ArrayList<View>()
            for (i in 0 until rightIdx) {
                val v = primary.getChildAt(i)
                need -= OverflowState.measure(v)
                pushed.add(v)
                if (need <= avail) break
            }
            if (pushed.isNotEmpty()) {
                primary.removeViews(0, pushed.size)
                for (v in pushed) secondary.addView(v, secondary.childCount - 1)
            }
        } else {
            val badge = state.badge
            if (badge != null && badge.visibility == View.VISIBLE &&
                !state.animator.isStarted) {
                state.fadeAnimator.cancel()
                state.animator.start()
            }
        }
    }

    private fun run5() {
        val tracker = target as MultiInstanceTracker
        try {
            tracker.javaClass
        } catch (e: RemoteException) {
            Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
        }
    }

    private fun run6() {
        (target as com.adobe.marketing.mobile.assurance.internal.b_2).b()
    }

    private fun run7() = AFc1wSDK.b(target as AFc1wSDK)

    private fun run0() {
        val data = target as V_2.a_2
        Log.w("FirebaseMessaging", "Service took too long to process intent: ${data.a.action} finishing.")
        data.b.d(null)
    }
}
