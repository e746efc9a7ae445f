/*
 * Binds to the module install service. It supplies the service descriptor and start action, and
 * wraps the returned binder in a ModuleInstallServiceProxy. The fixed values returned here are
 * read by the Tb.g_2 base class; the constructor only forwards its arguments.
 */
package moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class ModuleInstallClient extends Tb.g_2 {
    public ModuleInstallClient(Context context, Looper looper, int i, Tb.d_2 clientSettings, Sb.c_2 connectionCallbacks, Sb.i_2 connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int l() {
        return 17895000;
    }

    /**
     * A null binder gives null. Otherwise a local object is reused only when it already is a
     * ModuleInstallServiceProxy, and anything else is replaced by a new proxy over the binder.
     */
    @Override
    public final IInterface r(IBinder iBinder) {
        IInterface serviceInterface;
        if (iBinder == null) {
            serviceInterface = null;
        } else {
            serviceInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            if (!(serviceInterface instanceof ModuleInstallServiceProxy)) {
                serviceInterface = new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 0);
            }
        }
        // The cast cannot fail, because every non-null value reaching it is a
        // ModuleInstallServiceProxy.
        return (ModuleInstallServiceProxy) serviceInterface;
    }

    /**
     * Returns lc.j_2.b, while ModuleInstallApi sets lc.j_2.a on its calls.
     */
    @Override
    public final Qb.d_2[] t() {
        return lc.j_2.b;
    }

    /**
     * The same descriptor that r uses when looking up and wrapping the binder.
     */
    @Override
    @NonNull
    public final String x() {
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    @NonNull
    public final String y() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public final boolean z() {
        return true;
    }
}
