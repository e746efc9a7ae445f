/*
 * Handles events passed to a callback. A "startEventForwarding" event sets e.F and calls e.a(),
 * updates ConnectionStateHolder, launches a ViewStateTask on the entry button controller's scope,
 * enables the button, logs the connection and calls onConnected on each listener in b.l. When b.p
 * is set, it also collects shared-state events for the event hub and for each extension the hub
 * lists, then hands each one to b.d. Any other event goes to the listener queue registered for its
 * channel, filtered by each listener's event type.
 */
package assurance

import app.assurance.AssuranceEntryButton
import app.date.EventDataExtractor
import app.io.AppServiceLocator
import app.viewstate.ViewStateTask
import com.adobe.marketing.mobile.SharedStateResolution as a0_2
import com.adobe.marketing.mobile.AdobeCallback as a_2
import com.adobe.marketing.mobile.assurance.internal.b_2
import com.adobe.marketing.mobile.assurance.internal.g_2

/**
 * Starts event forwarding on a "startEventForwarding" event; hands any other event to the
 * listeners registered under its channel whose type filter matches.
 */
class EventForwardingListener(
    owner: b_2.a,
) : a_2<Any?> {

    @JvmField
    val owner: g_2.a_2 = owner

    override fun call(p1: Any?) {
        val event = p1 as Event
        val a2 = owner as b_2.a
        a2.javaClass
        // Connection setup runs only for this exact type. Every other type is dispatched by
        // channel in the else branch.
        if ("startEventForwarding" == event.type()) {
            val b = a2.`this$0`
            val e = b.e
            e.F = true
            e.a()
            val k = b.k
            k.javaClass
            ConnectionStateHolder.INSTANCE.update(
                com.adobe.marketing.mobile.assurance.internal.a_2.b_2.b_3.a,
            )
            val b1: AssuranceEntryButton = k.b
            val b2 = b1.controller
            b2.javaClass
            val task = ViewStateTask(b2, null)
            Kf.g_2.b(b2.scope, null, null, task, 3)
            b1.setEnabled(true)
            com.adobe.marketing.mobile.assurance.internal.c_2.b(
                RefreshFlightMapAction.LOW,
                "Assurance connection established.",
            )
            val list = b.l
            for (z in list) {
                // Null entries in b.l are skipped rather than stopping the loop.
                if (z != null) {
                    z.onConnected()
                }
            }
            // When b.p is set, list0 receives the event hub's state first and then one entry per
            // extension key. b.d then gets them in that order.
            if (b.p) {
                val a3 = b.a
                a3.javaClass
                val list0 = ArrayList<Event>()
                val c5 = a3.event
                val a0 = a0_2.ANY
                val c6 = a3.extensionApi.g(
                    "com.adobe.module.eventhub",
                    c5,
                    false,
                    a0,
                )
                // If the hub's shared state is not set, or its b map is null or empty, nothing is
                // collected and the loop below does nothing.
                if (StateCollector.isSet(c6)) {
                    val b3 =
                            c6?.b
                    if (b3 != null && !b3.isEmpty()) {
                        list0.addAll(
                            a3.collectSharedState(
                                "com.adobe.module.eventhub",
                                "EventHub State",
                            ),
                        )
                        // The "extensions" entry is read as a map keyed by extension name. If it
                        // is missing, only the hub's own state is in list0.
                        val map =
                            EventDataExtractor.getTypedMap(
                                Any::class.java,
                                b3,
                                "extensions",
                                null
                            ) as Map<String, Any?>?
                        if (map != null) {
                            for (s in map.keys) {
                                // Falls back to the extension name when no friendly name is present
                                val s1: String =
                                        try {
                                            // A null entry, an entry that is not a map, or a
                                            // friendlyName that is absent or not a String all
                                            // throw here and land in the catch. For example, key
                                            // "com.x" with no friendlyName is labelled "com.x
                                            // State".
                                            val o1 = map[s]
                                            val o2 = (o1 as Map<*, *>)["friendlyName"]
                                            o2 as String
                                        } catch (q: Exception) {
                                            s
                                        }
                                list0.addAll(
                                    a3.collectSharedState(
                                        s,
                                        "$s1 State",
                                    ),
                                )
                            }
                        }
                    }
                }
                for (k1 in list0) {
                    b.d(k1)
                }
            }
            for (queue in
            b.j.a.values) {
                for (q in queue) {
                    q.javaClass
                }
            }
        } else {
            // Listeners are looked up by the event's channel. A channel with no queue gets no
            // dispatch.
            val queue = a2.`this$0`.j.a[event.channel]
            if (queue == null) {
                AppServiceLocator.Holder.INSTANCE.extensionResult
            } else {
                for (q in queue) {
                    val s = q.eventType()
                    // A listener gets the event when its type is "wildcard" or equals the event's
                    // type. An empty type or "none" never matches, so a "none" listener is skipped
                    // even for an event of type "none".
                    if (!s.isEmpty() && s != "none" && (s == "wildcard" || s == event.type())) {
                        q.onEvent(event)
                    }
                }
            }
        }
    }
}
