/*
 * Keeps one float version number per local data set (airport list, FFP, SSR, meal, country code
 * and client) in one private SharedPreferences file, so a sync can compare them with the versions
 * the server reports. Each getter reads its key with 0.0 as the default, so a set that was never
 * saved reads as version 0 and any positive server version counts as newer. Each setter opens a
 * fresh editor and commits it before returning.
 */
package com.solvotia.airindia.syncdb;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalDBVersion

{
	/**
	 * Name of the preferences file that holds all six version keys below.
	 */
	private static final String SETTING_PREFS = "localdbversion";
	private static final String AIRPORTVERSION = "airport_list";
	private static final String FFPVERSION = "ffp_version";
	private static final String SSRVERSION = "ssr_version";
	private static final String MEALVERSION = "meal_version";
	/**
	 * The key string is what is stored on the device; changing it would make a saved country-code
	 * version read back as 0.0.
	 */
	private static final String COUNTRYCODEVERSION = "coutry";
	private static final String CLIENTVERSION = "client";
	/**
	 * Replaced by a new editor on every set call, so no edit carries over between setters.
	 */
	private SharedPreferences.Editor prefEditor;
	private SharedPreferences settings;

	public LocalDBVersion(Context context) {
		settings = context.getSharedPreferences(SETTING_PREFS,
				Context.MODE_PRIVATE);
	}

	
	public float getClientVersion() {
		return settings.getFloat(CLIENTVERSION, (float) 0.0);
	}

	public void setClientVersion(float clientVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(CLIENTVERSION, clientVersion);
		// commit() writes synchronously, so a getter called right after this returns the new
		// value.
		prefEditor.commit();
	}
	
	public void setAirPortVersion(float airPortVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(AIRPORTVERSION, airPortVersion);
		prefEditor.commit();
	}

	public float getAirPortVersion() {
		return settings.getFloat(AIRPORTVERSION, (float) 0.0);
	}

	public float getFFPVersion() {
		return settings.getFloat(FFPVERSION, (float) 0.0);
	}

	public void setFFPVersion(float ffpVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(FFPVERSION, ffpVersion);
		prefEditor.commit();
	}

	public float getSSRVersion() {
		return settings.getFloat(SSRVERSION, (float) 0.0);
	}

	public void setSSRVersion(float ssrtVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(SSRVERSION, ssrtVersion);
		prefEditor.commit();
	}

	public float getMealVersion() {
		return settings.getFloat(MEALVERSION, (float) 0.0);
	}

	public void setMealVersion(float mealVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(MEALVERSION, mealVersion);
		prefEditor.commit();
	}

	public float getCountryCodeVersion() {
		return settings.getFloat(COUNTRYCODEVERSION, (float) 0.0);
	}

	public void setCountryCodeVersion(float countryCodeVersion) {
		prefEditor = settings.edit();
		prefEditor.putFloat(COUNTRYCODEVERSION, countryCodeVersion);
		prefEditor.commit();
	}
}
