package com.solvotia.airindia.syncdb;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solvotia.airindia.db.SharedPrefDB;

/**
 * When the app version in the manifest is newer than the stored version, the
 * default from/to airports kept in SharedPreferences are cleared and the
 * stored version is updated.
 */
public class ForceDeleteSharedPrefOnVersionUpdate {
	SharedPrefDB spDb;
	private Context context;

	public ForceDeleteSharedPrefOnVersionUpdate(Context context) {
		this.context = context;
		spDb = new SharedPrefDB(context);
	}

	public void doDeleteData() {
		try {
			float currentVersion = spDb.getCurrentVersion();
			PackageInfo pinfo;
			pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			String versionName = pinfo.versionName;
			float manifestVersion = Float.parseFloat(versionName);
			if (manifestVersion > currentVersion) {
				SharedPrefDB spDb = new SharedPrefDB(context);
				spDb.setDefaultFromAirport("");
				spDb.setDefaultToAirport("");
				spDb.setCurrentVersion(manifestVersion);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
