/*
 * Asks the server for its data-set versions and refreshes each local list that is out of date.
 * checkDBVersionOnServer sets the static connectionMode and starts a CustomAsyncTask with this
 * object as its listener; doInBackground posts the version request through VersionParser, and
 * onPostExecute compares the parsed values. If the server's client version is above the installed
 * app version, a force-update dialog is shown and nothing else runs. Otherwise a token request may
 * start, then one request for each data set whose server version exceeds the one in
 * LocalDBVersion, and that set's new version is saved only when its parser returns the expected
 * response code.
 */
package com.solvotia.airindia.syncdb;

import android.app.Activity;
import android.util.Log;

import com.solvotia.airindia.businesslogic.CustomAsyncTask;
import com.solvotia.airindia.businesslogic.ServerConnectionListener;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.gcm.CreateGCMRegId;
import com.solvotia.airindia.parser.AirportlistParser;
import com.solvotia.airindia.parser.CountryParser;
import com.solvotia.airindia.parser.FFPParser;
import com.solvotia.airindia.parser.MealParser;
import com.solvotia.airindia.parser.SSRParser;
import com.solvotia.airindia.parser.TokenParser;
import com.solvotia.airindia.parser.VersionParser;
import com.solvotia.airindia.ui.MainActivity;
import com.solvotia.airindia.ui.R;

public class ServerDBVersion implements ServerConnectionListener {
	// Initilization constant
	public static final int GETVERSION = 1;
	public static final int GETAIRPORT = 2;
	private static final String TAG = "ServerDBVersion";

	/**
	 * Static, so it is shared by every instance; doInBackground sends the version request only
	 * while it holds GETVERSION (1).
	 */
	public static int connectionMode = 1;

	// objects
	private LocalDBVersion localDBVersion;
	private VersionParser versionParser;
	private Activity activity;

	public ServerDBVersion(Activity activity) {
		this.activity = activity;
		this.localDBVersion = new LocalDBVersion(activity);
		this.versionParser = new VersionParser(activity);
	}

	public void checkDBVersionOnServer() {
		if (((MainActivity) activity).checkNetworkStatus()) {
			// Set before execute so that doInBackground sees mode 1 and posts the version request.
			connectionMode = GETVERSION;
			new CustomAsyncTask(this, activity,
					activity.getResources().getString(R.string.please_wait))
					.execute("");
		} else
			((MainActivity) activity)
					.showDialog("Unable to process your request at this moment. Please try again later.");
	}

	@Override
	public String doInBackground() {
		// The literal 1 equals GETVERSION; in any other mode no request is made and null is
		// returned.
		if (connectionMode == 1) {
			try {
				versionParser
						.getDataPost("https://203.0.113.10:8080/ai/client/getVersion.html");
			} catch (Exception e) {
				// Errors are only printed, so onPostExecute still runs and compares whatever
				// values the parser holds.
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public void onPostExecute() {
		// check current apk version
		// if available version is greater then current version
		// ask user to update apk version from play store
		try {
			String versionName = ((MainActivity) activity).getVersionNumber();
			float appversion = Float.parseFloat(versionName);
			// Example: server client version 2.5 and installed version 2.4 shows the dialog. If
			// the version name does not parse as a float, the exception is caught below and the
			// list checks run as if no update were needed.
			if (versionParser.getClientVersion() > appversion) {
				((MainActivity) activity)
						.showForceUpdateDialog("You don't have the updated version of the App. Kindly update the App from Play Store");
				// Leaving here skips the token request and every list refresh until the app is
				// updated.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Started whatever the list versions are; it makes its own check before sending anything.
		hitForToken();

		// if versioncode for airport is increased than we hit for updated
		// airport list
		if (versionParser.getAirportVersion() > localDBVersion
				.getAirPortVersion())
			hitForUpdatedAirport();
		// if versioncode for FFP is increased than we hit for updated
		// FFP list
		if (versionParser.getFfpVersion() > localDBVersion.getFFPVersion())
			hitForUpdatedFFP();
		// if versioncode for SSR is increased than we hit for updated
		// SSR list
		if (versionParser.getSsrVersion() > localDBVersion.getSSRVersion())
			hitForUpdatedSSR();
		// if versioncode for Meal is increased than we hit for updated
		// Meal list
		if (versionParser.getMealVersion() > localDBVersion.getMealVersion())
			hitForUpdatedMeal();
		// if versioncode for CountryCode is increased than we hit for updated
		// CountryCode list
		if (versionParser.getCountryVersion() > localDBVersion
				.getCountryCodeVersion())
			hitForUpdatedCountryCode();
	}

	/**
	 * Requests a token for the device's GCM registration id in its own background task, and
	 * ignores the result here.
	 */
	private void hitForToken() {
		final SharedPrefDB sp = new SharedPrefDB(activity);
		final TokenParser tokenParser = new TokenParser(activity);
		// Only a non-null but blank stored id triggers the request, for example "" or "   "; a
		// null id or one with content skips it.
		if (sp.getGCMDeviceRegId() != null
				&& sp.getGCMDeviceRegId().trim().length() == 0) {
			if (((MainActivity) activity).checkNetworkStatus()) {
				new CustomAsyncTask(new ServerConnectionListener() {

					@Override
					public String doInBackground() {
						// The id lookup and the token post run in the same doInBackground call, so
						// the post gets the id just obtained.
						String gcmToken = new CreateGCMRegId(activity)
								.getRegIdWithoutThread();
						tokenParser
								.getDataPost("https://203.0.113.10:8080/ai/client/getToken.html"
										,gcmToken);
						return null;
					}

					@Override
					public void onPostExecute() {

					}
				}, activity, ""
						+ activity.getResources().getString(R.string.please_wait))
						.execute("");

			}
		}
	}

	/**
	 * Downloads the airport list and records the server's airport version once the download
	 * succeeds. Without a network nothing starts, so the stored version stays old and the next
	 * check tries again.
	 */
	private void hitForUpdatedAirport() {
		Log.e(TAG, "hitForUpdatedAirport");
		final AirportlistParser airPortParser = new AirportlistParser(activity);
		if (((MainActivity) activity).checkNetworkStatus()) {
			new CustomAsyncTask(new ServerConnectionListener() {

				@Override
				public void onPostExecute() {
					// compareTo returning 0 means the parser's code equals GET_AIRPORT. Example:
					// server version 3.0 is saved, so the next check sees 3.0 > 3.0 as false and
					// does not fetch again; any other code leaves the old version so the list is
					// asked for again later.
					if (ServerConstant.ResponseCode.GET_AIRPORT.compareTo(Long.valueOf(airPortParser
							.getResponseCode())) == 0) {
						localDBVersion.setAirPortVersion(versionParser
								.getAirportVersion());
					}
				}

				@Override
				public String doInBackground() {
					airPortParser
							.getDataPost("https://203.0.113.10:8080/ai/client/getAirpots.html");
					return null;
				}
			}, activity, ""
					+ activity.getResources().getString(R.string.please_wait))
					.execute("");
		}
	}

	/**
	 * Same flow as the airport refresh, for the FFP list, saving the version only on FFP_FOUND.
	 */
	private void hitForUpdatedFFP() {
		Log.e(TAG, "hitForUpdatedFFP");
		final FFPParser ffpParser = new FFPParser(activity);
		if (((MainActivity) activity).checkNetworkStatus()) {
			new CustomAsyncTask(new ServerConnectionListener() {

				@Override
				public void onPostExecute() {
					if (ServerConstant.ResponseCode.FFP_FOUND.compareTo(Long.valueOf(ffpParser
							.getResponseCode())) == 0) {
						localDBVersion.setFFPVersion(versionParser
								.getFfpVersion());
					}
				}

				@Override
				public String doInBackground() {
					ffpParser.getDataPost("https://203.0.113.10:8080/ai/client/ffpDetails.html");
					return null;
				}
			}, activity, ""
					+ activity.getResources().getString(R.string.please_wait))
					.execute("");
		}
	}

	/**
	 * Same flow for the SSR list; the version is saved only when SSRParser returns SSR_FOUND.
	 */
	private void hitForUpdatedSSR() {
		Log.e(TAG, "hitForUpdatedSSR");
		final SSRParser ssrParser = new SSRParser(activity);
		if (((MainActivity) activity).checkNetworkStatus()) {
			new CustomAsyncTask(new ServerConnectionListener() {

				@Override
				public void onPostExecute() {
					if (ServerConstant.ResponseCode.SSR_FOUND.compareTo(Long.valueOf(ssrParser
							.getResponseCode())) == 0) {
						localDBVersion.setSSRVersion(versionParser
								.getSsrVersion());
					}
				}

				@Override
				public String doInBackground() {
					ssrParser.getDataPost("https://203.0.113.10:8080/ai/client/ssrDetails.html");
					return null;
				}
			}, activity, ""
					+ activity.getResources().getString(R.string.please_wait))
					.execute("");
		}
	}

	/**
	 * Same flow for the meal list; the version is saved only when MealParser returns MEAL_FOUND.
	 */
	private void hitForUpdatedMeal() {
		Log.e(TAG, "hitForUpdatedMeal");
		final MealParser mealParser = new MealParser(activity);
		if (((MainActivity) activity).checkNetworkStatus()) {
			new CustomAsyncTask(new ServerConnectionListener() {

				@Override
				public void onPostExecute() {
					if (ServerConstant.ResponseCode.MEAL_FOUND.compareTo(Long.valueOf(mealParser
							.getResponseCode())) == 0) {
						localDBVersion.setMealVersion(versionParser
								.getMealVersion());
					}
				}

				@Override
				public String doInBackground() {
					mealParser.getDataPost("https://203.0.113.10:8080/ai/client/mealDetails.html");
					return null;
				}
			}, activity, ""
					+ activity.getResources().getString(R.string.please_wait))
					.execute("");
		}
	}

	/**
	 * Same flow for the country code list; the version is saved only on GET_COUNTRY, and the log
	 * text differs from the method name.
	 */
	private void hitForUpdatedCountryCode() {
		Log.e(TAG, "hitForUpdatedCountry");
		final CountryParser countryParser = new CountryParser(activity);
		if (((MainActivity) activity).checkNetworkStatus()) {
			new CustomAsyncTask(new ServerConnectionListener() {

				@Override
				public void onPostExecute() {
					if (ServerConstant.ResponseCode.GET_COUNTRY.compareTo(Long.valueOf(countryParser
							.getResponseCode())) == 0) {
						localDBVersion.setCountryCodeVersion(versionParser
								.getCountryVersion());
					}
				}

				@Override
				public String doInBackground() {
					countryParser.getDataPost("https://203.0.113.10:8080/ai/client/getCountry.html");
					return null;
				}
			}, activity, ""
					+ activity.getResources().getString(R.string.please_wait))
					.execute("");
		}
	}
}
