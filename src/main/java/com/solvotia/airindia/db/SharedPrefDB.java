/*
 * Persists the app's user profile, login and navigation flags, default airports, booking
 * references, the push registration id, a notification count and a version number as key-value
 * pairs in one private preferences file. Each getter reads one key with a fixed fallback. Each
 * setter opens a fresh editor, writes one key and commits at once, so the value is on disk before
 * the setter returns. Every instance, built from any Context of the app, reads and writes the same
 * file, which is how the push classes and the screens share these values. clearAllData wipes every
 * key, after which each getter gives its fallback again.
 */
package com.solvotia.airindia.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Silences the lint check on editors that might not be committed, since the editor is kept in a
 * field rather than chained; each setter below commits the editor it stores in prefEditor.
 */
@SuppressLint("CommitPrefEdits")
public class SharedPrefDB {

	/**
	 * Handle to the file named by SETTING_PREFS, bound once in the constructor; every read and
	 * every new editor goes through it.
	 */
	private SharedPreferences settings;
	private final static String SETTING_PREFS = "SettingPrefs";
	/**
	 * Scratch editor replaced by each setter, so nothing depends on the value a previous call left
	 * here.
	 */
	private SharedPreferences.Editor prefEditor;

	/**
	 * These strings are the names written to disk; renaming one leaves values stored under the old
	 * name unreachable, and the matching getter then returns its fallback.
	 */
	private String FIRSTNAME = "firstName";
	private String MIDDLENAME = "middleName";
	/**
	 * The full birth date and its day, month and year parts live under separate keys; nothing here
	 * keeps them consistent, so callers must set whichever ones they later read.
	 */
	private String DOB = "dob";
	private String DAY = "day";
	private String MONTH = "month";
	private String YEAR = "year";
	private String PASSPORT = "passport";
	private String LASTNAME = "lastName";
	private String COUNTRYCODE = "countryCode";
	private String CONTACTNO = "contactNo";
	private String EMAILID = "emailId";
	private String PASSWORD = "password";
	private String GENDER = "gender";
	private String FREQ_FLYER = "freFlyer";
	private String PNR = "pnr";
	private static final String DEFAULT_FROM_AIRPORT = "defaultfromairport";
	private static final String DEFAULT_TO_AIRPORT = "defaulttoairport";
	private String BOOKINGREFID = "bookingreferenceid";
	private String TRANSECTIONREFID = "transectionreferenceid";
	private static final String FIRSTTIME = "firsttime";
	private static final String CHECKFORFRAGMENT = "checkForFragment";
	private static final String CHECKMYACCOUNT = "checkMyAccount";
	private static final String CHECKLOGGEDFROM = "checkLoggedFrom";
	/**
	 * Holds the push registration id; CreateGCMRegId treats an empty value here as "not yet
	 * registered".
	 */
	private String GCMDeviceRegId = "GCMID";
	/**
	 * Running unread count that the push service adds to and the launcher badge is set from.
	 */
	private String NOTIFICATION_COUNT = "notification_count";
	private String CURRENTVERSION = "currentversion";

	/**
	 * MODE_PRIVATE limits the file to this app; it is created on the first commit if it does not
	 * exist yet.
	 */
	public SharedPrefDB(Context context) {
		this.settings = context
				.getSharedPreferences(SETTING_PREFS, Context.MODE_PRIVATE);
	}

	public float getCurrentVersion() {
		// Falls back to 1.1 when nothing is stored, including right after clearAllData.
		return this.settings.getFloat(CURRENTVERSION ,1.1f);
	}

	public void setCurrentVersion(float currentVersion) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putFloat(CURRENTVERSION, currentVersion);
		// commit writes synchronously and returns whether it succeeded; the result is ignored here
		// and in every setter below.
		this.prefEditor.commit();
	}

	public void clearAllData() {
		this.prefEditor = this.settings.edit();
		// Removes every key in the file, not only the profile, so isFirstTime reads true again and
		// the push id becomes empty, which makes CreateGCMRegId register anew on its next call.
		this.prefEditor.clear().commit();
	}

	public boolean isFirstTime() {
		// Defaults to true, so a fresh install or a cleared store reads as a first launch until
		// setFirstTime(false) is committed.
		return this.settings.getBoolean(FIRSTTIME, true);
	}

	public void setFirstTime(boolean isFirstTime) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putBoolean(FIRSTTIME, isFirstTime);
		this.prefEditor.commit();
	}

	public boolean isCheckForFragment() {
		return this.settings.getBoolean(CHECKFORFRAGMENT, true);
	}

	public void setCheckForFragment(boolean isCheckFrag) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putBoolean(CHECKFORFRAGMENT, isCheckFrag);
		this.prefEditor.commit();
	}

	public boolean isCheckMyAccount() {
		// Unlike the neighbouring flags, this one defaults to false.
		return this.settings.getBoolean(CHECKMYACCOUNT, false);
	}

	public void setCheckMyAccount(boolean isCheckMyAcc) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putBoolean(CHECKMYACCOUNT, isCheckMyAcc);
		this.prefEditor.commit();
	}

	public boolean isLoginFromFragment() {
		return this.settings.getBoolean(CHECKLOGGEDFROM, true);
	}

	public void setLoginFromFragment(boolean isLogin) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putBoolean(CHECKLOGGEDFROM, isLogin);
		this.prefEditor.commit();
	}

	public String getFirstName() {
		// String getters return an empty string, not null, when the key is absent, so callers test
		// for emptiness.
		return this.settings.getString(FIRSTNAME, "");
	}

	public void setFirstName(String firstName) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(FIRSTNAME, firstName);
		this.prefEditor.commit();
	}

	public String getMiddleName() {
		return this.settings.getString(MIDDLENAME, "");
	}

	public void setMiddleName(String middleName) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(MIDDLENAME, middleName);
		this.prefEditor.commit();
	}

	public String getLastName() {
		return this.settings.getString(LASTNAME, "");
	}

	public void setLastName(String lastName) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(LASTNAME, lastName);
		this.prefEditor.commit();
	}

	public String getCountryCode() {
		return this.settings.getString(COUNTRYCODE, "");
	}

	public void setCountryCode(String countryCode) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(COUNTRYCODE, countryCode);
		this.prefEditor.commit();
	}

	public String getContactNo() {
		return this.settings.getString(CONTACTNO, "");
	}

	public void setContactNo(String contactNo) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(CONTACTNO, contactNo);
		this.prefEditor.commit();
	}

	public void setDefaultFromAirport(String airportName) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(DEFAULT_FROM_AIRPORT, airportName);
		this.prefEditor.commit();
	}

	public String getDefaultFromAirport() {
		return this.settings.getString(DEFAULT_FROM_AIRPORT, "");
	}

	public void setDefaultToAirport(String airportName) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(DEFAULT_TO_AIRPORT, airportName);
		this.prefEditor.commit();
	}

	public String getDefaultToAirport() {
		return this.settings.getString(DEFAULT_TO_AIRPORT, "");
	}

	public String getDob() {
		return this.settings.getString(DOB, "");
	}

	public void setDob(String dob) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(DOB, dob);
		this.prefEditor.commit();
	}

	public String getDobDay() {
		return this.settings.getString(DAY, "");
	}

	public void setDobDay(String day) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(DAY, day);
		this.prefEditor.commit();
	}

	public String getDobMonth() {
		return this.settings.getString(MONTH, "");
	}

	public void setDobMonth(String month) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(MONTH, month);
		this.prefEditor.commit();
	}

	public String getDobYear() {
		return this.settings.getString(YEAR, "");
	}

	public void setDobYear(String year) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(YEAR, year);
		this.prefEditor.commit();
	}

	public String getPassportNo() {
		return this.settings.getString(PASSPORT, "");
	}

	public void setPassportNo(String passportNo) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(PASSPORT, passportNo);
		this.prefEditor.commit();
	}

	public String getEmailId() {
		return this.settings.getString(EMAILID, "");
	}

	public void setEmailId(String emailId) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(EMAILID, emailId);
		this.prefEditor.commit();
	}

	public String getPassword() {
		return this.settings.getString(PASSWORD, "");
	}

	public void setPassword(String password) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(PASSWORD, password);
		this.prefEditor.commit();
	}

	public String getGender() {
		return this.settings.getString(GENDER, "");
	}

	public void setGender(String gender) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(GENDER, gender);
		this.prefEditor.commit();
	}

	public String getFreqFlyer() {
		return this.settings.getString(FREQ_FLYER, "");
	}

	public void setFreqFlyer(String freqFlyer) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(FREQ_FLYER, freqFlyer);
		this.prefEditor.commit();
	}

	public String getPNr() {
		return this.settings.getString(PNR, "");
	}

	public void setPNR(String pnr) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(PNR, pnr);
		this.prefEditor.commit();
	}

	public String getBookingResponseId() {
		return this.settings.getString(BOOKINGREFID, "");
	}

	public void setBookingResponseId(String bookingRefId) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(BOOKINGREFID, bookingRefId);
		this.prefEditor.commit();
	}

	public String getTxnReferenceId() {
		return this.settings.getString(TRANSECTIONREFID, "");
	}

	public void setTxnReferenceId(String bookingRefId) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(TRANSECTIONREFID, bookingRefId);
		this.prefEditor.commit();
	}

	public String getGCMDeviceRegId() {
		return this.settings.getString(GCMDeviceRegId, "");
	}

	public void setGCMDeviceRegId(String gcmDeviceToken) {

		this.prefEditor = this.settings.edit();
		this.prefEditor.putString(GCMDeviceRegId, gcmDeviceToken);
		this.prefEditor.commit();
	}

	public int getNotificationBadge() {
		// Zero when no count has been stored.
		return this.settings.getInt(NOTIFICATION_COUNT, 0);
	}

	/**
	 * Overwrites the count rather than adding to it; the push service reads, sums and writes it
	 * back itself.
	 */
	public void setNotificationBadge(int status) {
		this.prefEditor = this.settings.edit();
		this.prefEditor.putInt(NOTIFICATION_COUNT, status);
		this.prefEditor.commit();
	}
}
