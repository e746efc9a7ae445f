package app.monitor;

import android.app.Application;
import android.content.pm.PackageManager;

/** The application's identity that the challenge requests carry: package name and version. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String collect(Application application) {
        String version = "";
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLog.appendException(e);
        }
        return application.getPackageName() + "/" + version;
    }
}
