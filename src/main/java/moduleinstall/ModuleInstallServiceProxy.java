/*
 * Thin proxy that passes the service binder, its descriptor and an int straight to lc.a_2.
 */
package moduleinstall;

import android.os.IBinder;

public final class ModuleInstallServiceProxy extends lc.a_2 {
    public ModuleInstallServiceProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
