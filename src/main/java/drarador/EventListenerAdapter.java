/*
 * A multi-interface adapter keeping a selector int and a target object, where each method casts
 * target to its own expected type. In a, type 0 applies event configuration and privacy changes to
 * an IdentityExtension, and 1 passes the event to a callback. Any other value lets a
 * UserProfileExtension handle update and attribute-read requests. invoke also switches on type.
 * The other methods ignore type: they serialize a session event, test codec info against a format,
 * store a completer, forward a bundle, push a map into a fragment's view model, and relay a task
 * outcome.
 */
package drarador;

import android.os.Bundle;
import android.util.Log;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.identity.IdentityExtension;
import com.adobe.marketing.mobile.userprofile.UserProfileExtension;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/** Callback that runs one of several handlers, chosen by {@code type}, on {@code target}. */
public final class EventListenerAdapter implements X1.b_2.c_2, w3.n_2.a_2, E3.B_2.f_2, Ld.a_2, Hc.b_2, vb.g_2,
        com.adobe.marketing.mobile.J_2 {
    public final Object target;
    public final int type;

    @Override
    public void a(Event event) {
        switch (this.type) {
            case 0: {
                IdentityExtension identityExtension = (IdentityExtension) this.target;
                // An event without data changes nothing.
                Map<String, Object> map = event.e;
                if (map != null) {
                    String orgId = r6.b_2.i("experienceCloud.org", null, map);
                    if (!Cc.c_2.q(orgId)) {
                        identityExtension.c = new P5.a_2(map);
                    }
                    // A missing global.privacy entry falls back to "optunknown" before conversion.
                    MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.f(r6.b_2.i("global.privacy", "optunknown", map));
                    identityExtension.b.d(privacyStatus);
                    // An opt-out without an audience.server entry builds properties from the map
                    // and passes them to s, provided their own privacy is also opt-out.
                    if (privacyStatus.equals(MobilePrivacyStatus.OPT_OUT) && !map.containsKey("audience.server")) {
                        P5.a_2 properties = new P5.a_2(map);
                        if (properties.b.equals(MobilePrivacyStatus.OPT_OUT)) {
                            identityExtension.s(properties);
                        }
                    }
                    MobilePrivacyStatus newPrivacyStatus = MobilePrivacyStatus.f(r6.b_2.i("global.privacy", "optunknown", map));
                    // The rest runs only when the status differs from the stored m. For example, a
                    // change to OPT_OUT clears fields e, f, h, i and l and removes
                    // ADOBEMOBILE_AID_SYNCED from the data store if one exists. It then shares the
                    // state for this event.
                    if (identityExtension.m != newPrivacyStatus) {
                        identityExtension.m = newPrivacyStatus;
                        b6.y_2 serviceProvider = b6.y_2.a_2.a;
                        j4.b_2 executor = serviceProvider.f;
                        ExtensionApi api = identityExtension.a;
                        MobilePrivacyStatus optOut = MobilePrivacyStatus.OPT_OUT;
                        if (newPrivacyStatus == optOut) {
                            identityExtension.e = null;
                            identityExtension.f = null;
                            identityExtension.h = null;
                            identityExtension.i = null;
                            identityExtension.l = null;
                            b6.z_2 dataStore = (b6.z_2) identityExtension.d;
                            if (dataStore != null) {
                                dataStore.b("ADOBEMOBILE_AID_SYNCED");
                            }
                            identityExtension.u(null);
                            identityExtension.r();
                            api.c(event, identityExtension.p());
                        } else if (Cc.c_2.q(identityExtension.e) && identityExtension.m(event, false)) {
                            api.c(event, identityExtension.p());
                        }
                        // The collection for com.adobe.module.identity is created here only when b
                        // is still null.
                        if (identityExtension.b == null) {
                            b6.c_2 collection = serviceProvider.c.a("com.adobe.module.identity");
                            identityExtension.b = new b6.v_2(collection, new P5.i_2(identityExtension));
                        }
                    }
                }
                return;
            }
            case 1: {
                com.adobe.marketing.mobile.a_2 callback = (com.adobe.marketing.mobile.a_2) this.target;
                S5.j_2 instance = S5.j_2.l;
                callback.call(event);
                return;
            }
            default: {
                UserProfileExtension userProfileExtension = (UserProfileExtension) this.target;
                // When b is null the event is dropped without a response.
                if (userProfileExtension.b == null) {
                    j4.b_2 executor = b6.y_2.a_2.a.f;
                } else {
                    Map<String, Object> eventData = event.e;
                    // Null or empty data is dropped. An update key takes precedence over an
                    // attribute-read key when both are present.
                    if (eventData != null && !eventData.isEmpty()) {
                        if (eventData.containsKey("userprofileupdatekey")) {
                            try {
                                // The update map is extracted with Object values. An empty map
                                // makes no call, and an extraction failure is logged and the event
                                // dropped.
                                Map updateData = r6.b_2.e(Object.class, event.e, "userprofileupdatekey");
                                if (updateData.size() > 0) {
                                    userProfileExtension.j(event, updateData);
                                }
                            } catch (Exception e) {
                                b6.o_2.a("UserProfile", "UserProfileExtension", "Could not extract the profile update request data from the Event.", new Object[0]);
                            }
                        } else if (eventData.containsKey("userprofilegetattributes")) {
                            HashMap attributes = new HashMap();
                            try {
                                List keys = r6.b_2.c(String.class, event.e, "userprofilegetattributes");
                                // A missing or empty key list ends handling with no response
                                // event.
                                if (keys == null || keys.size() <= 0) {
                                    return;
                                }
                                Iterator it = keys.iterator();
                                while (it.hasNext()) {
                                    String key = (String) it.next();
                                    // Keys with no stored value are left out. Asking for [a, b]
                                    // when only a is stored answers {a: value of a}.
                                    Object value = userProfileExtension.b.b.get(key);
                                    if (value != null) {
                                        attributes.put(key, value);
                                    }
                                }
                            } catch (Exception e2) {
                                // A read failure is logged, and no response is sent.
                                b6.o_2.a("UserProfile", "UserProfileExtension", "Could not find specific data from persisted profile data - (%s)", e2);
                                return;
                            }
                            // The reply nests the found attributes under the request's own key, is
                            // given the request event through builder.c, and goes out via a.e.
                            HashMap response = new HashMap();
                            response.put("userprofilegetattributes", attributes);
                            Event.a_2 builder = new Event.a_2("UserProfile Response Event", "com.adobe.eventType.userProfile", "com.adobe.eventSource.responseProfile", null);
                            builder.d(response);
                            builder.c(event);
                            userProfileExtension.a.e(builder.a());
                        } else {
                            j4.b_2 executor = b6.y_2.a_2.a.f;
                        }
                    } else {
                        j4.b_2 executor = b6.y_2.a_2.a.f;
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        te.k_2 logger = (te.k_2) this.target;
        te.y_2 sessionEvent = (te.y_2) obj;
        // The same string is logged and then returned as bytes in the charset kotlin.text.b_2.b.
        String str = te.z_2.b.a(sessionEvent);
        Log.d("EventGDTLogger", "Session Event: " + str);
        byte[] bytes = str.getBytes(kotlin.text.b_2.b);
        return bytes;
    }

    @Override
    public int b(Object obj) {
        t3.q_2 format = (t3.q_2) this.target;
        E3.t_2 codecInfo = (E3.t_2) obj;
        Pattern pattern = E3.B_2.a;
        String str = codecInfo.b;
        // Returns 1 when string b equals format.I or E3.B_2.b(format) and c(format, false) accepts
        // it, otherwise 0. The string check runs first, so c is skipped on a mismatch.
        return (str.equals(format.I) || str.equals(E3.B_2.b(format))) && codecInfo.c(format, false) ? 1 : 0;
    }

    @Override
    public Object c(X1.b_2.a_2 completer) {
        AtomicReference atomicReference = (AtomicReference) this.target;
        // Replaces any completer held earlier by the target reference; the label string is the
        // return value.
        atomicReference.set(completer);
        return "Terminate InputBuffer";
    }

    @Override
    public void d(Bundle bundle) {
        ((Jd.a_2) this.target).a.d(bundle);
    }

    public EventListenerAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void invoke(Object obj) {
        // Type 2 hands the target payload to the listener, and every other type reaches the
        // default branch.
        switch (this.type) {
            case 2:
                t3.z_2 payload = (t3.z_2) this.target;
                ((t3.F_2.c_2) obj).f(payload);
                return;
            default:
                // nothing is delivered to this listener; only its null check remains
                ((B3.b_2) obj).getClass();
                return;
        }
    }

    public void e(Map map) {
        com.onetrust.otpublishers.headless.UI.fragment.Z_2 fragment = (com.onetrust.otpublishers.headless.UI.fragment.Z_2) this.target;
        com.onetrust.otpublishers.headless.UI.fragment.Z_2.a_2 companion = com.onetrust.otpublishers.headless.UI.fragment.Z_2.V0;
        com.onetrust.otpublishers.headless.UI.viewmodel.d_2 viewModel = fragment.i0();
        (viewModel.d() ? viewModel.j : viewModel.k).k(map);
        viewModel.e();
        fragment.h0(!map.isEmpty(),
                (com.onetrust.otpublishers.headless.UI.DataModels.l_2) com.onetrust.otpublishers.headless.UI.extensions.g_2.a(fragment.i0().g));
    }

    @Override
    public Object g(Hc.j_2 task) {
        Hc.k_2 taskSource = (Hc.k_2) this.target;
        ExecutorService executorService = Nd.b0_2.a;
        // When n() is true, j() goes to b. Otherwise a non-null i() goes to a, and with neither
        // nothing is set. Every path returns null.
        if (task.n()) {
            taskSource.b(task.j());
            return null;
        }
        if (task.i() != null) {
            taskSource.a(task.i());
            return null;
        }
        return null;
    }
}
