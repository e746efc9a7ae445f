/*
 * Factory that creates a ModuleInstallClient with the constant 308 for each connection, ignoring
 * the options argument.
 */
package moduleinstall;

import android.content.Context;
import android.os.Looper;

public final class ModuleInstallClientBuilder extends Rb.a_2.a_3 {
    @Override
    public final Rb.a_2.e_2 b(Context context, Looper looper, Tb.d_2 clientSettings, Rb.a_2.c_2 moduleInstallOptions, Sb.c_2 connectionCallbacks, Sb.i_2 connectionFailedListener) {
        return new ModuleInstallClient(context, looper, 308, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
