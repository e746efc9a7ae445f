/*
 * Client-side API for installing optional modules through the module install service. Requests are
 * built from the given module APIs. When none of them lists a feature, the call finishes without
 * contacting the service. Otherwise a call is assembled whose action is a y_2 holding this
 * instance and the request.
 */
package moduleinstall;

import com.google.android.gms.tasks.Task;

import Tb.p_2;

import android.app.Activity;
import android.content.Context;

import com.adobe.marketing.mobile.y_2;

import java.util.Arrays;

public final class ModuleInstallApi extends Rb.d_2 {
    /**
     * Pairs the API name with ModuleInstallClientBuilder, which creates the ModuleInstallClient
     * used for calls.
     */
    public static final Rb.a_2 API = new Rb.a_2<>("ModuleInstall.API", new ModuleInstallClientBuilder(), new Rb.a_2.f_2<>());

    public ModuleInstallApi(Context context, Activity activity, Rb.a_2 api, Rb.a_2.c_2 optionalApiOptions, Rb.d_2.a_2 listener) {
        super(context, activity, api, optionalApiOptions, listener);
    }

    /**
     * Rejects an empty argument list and any null element, then merges the features of all APIs
     * into one request with allowInstall false.
     */
    public final Task installModules(Rb.f_2... moduleApis) {
        int length = moduleApis.length;
        p_2.a("Please provide at least one OptionalModuleApi.", length > 0);
        for (int i = 0; i < length; i++) {
            p_2.j(moduleApis[i], "Requested API must not be null.");
        }
        ModuleInstallRequest request = ModuleInstallRequest.fromApis(Arrays.asList(moduleApis), false);
        // No features at all: returns an immediate Xb.b_2(true, 0) instead of making a service
        // call.
        if (request.featureNames.isEmpty()) {
            return Hc.m_2.e(new Xb.b_2(true, 0));
        }
        Sb.m_2.a_2 callBuilder = Sb.m_2.a();
        callBuilder.c = new Qb.d_2[]{lc.j_2.a};
        callBuilder.d = 27301;
        callBuilder.b = false;
        // The request travels to the service through y_2, which receives this API instance and the
        // built request.
        callBuilder.a = new y_2(this, request);
        return d(0, callBuilder.a());
    }
}
