/*
 * Holds check-in settings as one serializable value: three minute limits, several on/off flags, a
 * map of routes keyed by string, a passenger cap, a list of codes and a nested CodeshareConfig.
 * The constructor sets every field at once. Getters read the fields and setters replace them one
 * at a time, except enablePartialCheckInWithIATCI, which only the constructor sets. No method
 * reads one field to decide another, so the class keeps no rule between its values. Any check,
 * such as the minimum minutes being below the maximum, is left to callers.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CheckinConfig implements Serializable
{
	/**
	 * Java serialization compares this number on read; changing it makes earlier serialized
	 * CheckinConfig data fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 8199672751603495068L;

	private int allowCheckinMinMinutesBeforeDeparture;
	private int allowBPPDisplayMaxMinutesAfterDeparture;
	private int allowCheckinMaxMinutesBeforeDeparture;
	private boolean passbookEnabled;
	private boolean checkInEnabled;
	private boolean checkForOutOfSequenceCouponsEnabled;

	/**
	 * Declared as HashMap rather than Map, so the constructor and setter accept only HashMap
	 * instances; every MapCheckInEnabledRoute value stored must itself be serializable for writing
	 * this object to succeed.
	 */
	private HashMap<String, MapCheckInEnabledRoute> mapCheckInEnabledRoutes;

	private int maxPaxForCheckin;
	/**
	 * Typed as the List interface, so the concrete list passed in must be serializable, as
	 * ArrayList is, or serializing this config throws NotSerializableException.
	 */
	private List<String> ineligibleSSRCodesForCheckin;

	private CodeshareConfig codeshareConfig;

	private boolean updateNationalityRequired;

	private boolean enableThruCheckIn;

	private boolean enablePartialCheckInWithIATCI;

	/**
	 * Takes all thirteen values by position. The first three are ints of the same type, so a
	 * swapped pair still compiles: pass them in the order min, BPP display max, then max. Ints and
	 * booleans are stored exactly as given, with no range checks, and null map, list or
	 * codeshareConfig arguments stay null.
	 */
	public CheckinConfig(int allowCheckinMinMinutesBeforeDeparture,int allowBPPDisplayMaxMinutesAfterDeparture, int allowCheckinMaxMinutesBeforeDeparture, boolean passbookEnabled, boolean checkInEnabled, boolean checkForOutOfSequenceCouponsEnabled, HashMap<String, MapCheckInEnabledRoute> mapCheckInEnabledRoutes, int maxPaxForCheckin, List<String> ineligibleSSRCodesForCheckin, CodeshareConfig codeshareConfig, boolean updateNationalityRequired, boolean enableThruCheckIn, boolean enablePartialCheckInWithIATCI) {
		super();
		this.allowCheckinMinMinutesBeforeDeparture = allowCheckinMinMinutesBeforeDeparture;
		this.allowBPPDisplayMaxMinutesAfterDeparture = allowBPPDisplayMaxMinutesAfterDeparture;
		this.allowCheckinMaxMinutesBeforeDeparture = allowCheckinMaxMinutesBeforeDeparture;
		this.passbookEnabled = passbookEnabled;
		this.checkInEnabled = checkInEnabled;
		this.checkForOutOfSequenceCouponsEnabled = checkForOutOfSequenceCouponsEnabled;
		// The caller's map is stored by reference, not copied, so later changes to it through
		// either holder show up in both.
		this.mapCheckInEnabledRoutes = mapCheckInEnabledRoutes;
		this.maxPaxForCheckin = maxPaxForCheckin;
		this.ineligibleSSRCodesForCheckin = ineligibleSSRCodesForCheckin;
		this.codeshareConfig = codeshareConfig;
		this.updateNationalityRequired = updateNationalityRequired;
		this.enableThruCheckIn = enableThruCheckIn;
		this.enablePartialCheckInWithIATCI = enablePartialCheckInWithIATCI;
	}

	public int getAllowBPPDisplayMaxMinutesAfterDeparture() {
		return allowBPPDisplayMaxMinutesAfterDeparture;
	}

	public int getAllowCheckinMaxMinutesBeforeDeparture() {
		return allowCheckinMaxMinutesBeforeDeparture;
	}

	public int getAllowCheckinMinMinutesBeforeDeparture() {
		return allowCheckinMinMinutesBeforeDeparture;
	}

	public CodeshareConfig getCodeshareConfig() {
		return codeshareConfig;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes codes changes this config
	 * directly.
	 */
	public List<String> getIneligibleSSRCodesForCheckin() {
		return ineligibleSSRCodesForCheckin;
	}

	/**
	 * Returns the live map, not a copy; edits made through the returned reference alter this
	 * config.
	 */
	public HashMap<String, MapCheckInEnabledRoute> getMapCheckInEnabledRoutes() {
		return mapCheckInEnabledRoutes;
	}

	public int getMaxPaxForCheckin() {
		return maxPaxForCheckin;
	}

	public boolean isCheckForOutOfSequenceCouponsEnabled() {
		return checkForOutOfSequenceCouponsEnabled;
	}

	public boolean isCheckInEnabled() {
		return checkInEnabled;
	}

	/**
	 * No setter exists for this flag, so changing it means building a new CheckinConfig through
	 * the constructor.
	 */
	public boolean isEnablePartialCheckInWithIATCI() {
		return enablePartialCheckInWithIATCI;
	}

	public boolean isEnableThruCheckIn() {
		return enableThruCheckIn;
	}

	public boolean isPassbookEnabled() {
		return passbookEnabled;
	}

	public boolean isUpdateNationalityRequired() {
		return updateNationalityRequired;
	}

	public void setAllowBPPDisplayMaxMinutesAfterDeparture(int allowBPPDisplayMaxMinutesAfterDeparture) {
		this.allowBPPDisplayMaxMinutesAfterDeparture = allowBPPDisplayMaxMinutesAfterDeparture;
	}

	public void setAllowCheckinMaxMinutesBeforeDeparture(int allowCheckinMaxMinutesBeforeDeparture) {
		this.allowCheckinMaxMinutesBeforeDeparture = allowCheckinMaxMinutesBeforeDeparture;
	}

	public void setAllowCheckinMinMinutesBeforeDeparture(int allowCheckinMinMinutesBeforeDeparture) {
		this.allowCheckinMinMinutesBeforeDeparture = allowCheckinMinMinutesBeforeDeparture;
	}

	public void setCheckForOutOfSequenceCouponsEnabled(boolean checkForOutOfSequenceCouponsEnabled) {
		this.checkForOutOfSequenceCouponsEnabled = checkForOutOfSequenceCouponsEnabled;
	}

	public void setCheckInEnabled(boolean checkInEnabled) {
		this.checkInEnabled = checkInEnabled;
	}

	public void setCodeshareConfig(CodeshareConfig codeshareConfig) {
		this.codeshareConfig = codeshareConfig;
	}

	public void setEnableThruCheckIn(boolean enableThruCheckIn) {
		this.enableThruCheckIn = enableThruCheckIn;
	}

	public void setIneligibleSSRCodesForCheckin(List<String> ineligibleSSRCodesForCheckin) {
		this.ineligibleSSRCodesForCheckin = ineligibleSSRCodesForCheckin;
	}

	public void setMapCheckInEnabledRoutes(HashMap<String, MapCheckInEnabledRoute> mapCheckInEnabledRoutes) {
		this.mapCheckInEnabledRoutes = mapCheckInEnabledRoutes;
	}

	public void setMaxPaxForCheckin(int maxPaxForCheckin) {
		this.maxPaxForCheckin = maxPaxForCheckin;
	}

	public void setPassbookEnabled(boolean passbookEnabled) {
		this.passbookEnabled = passbookEnabled;
	}

	public void setUpdateNationalityRequired(boolean updateNationalityRequired) {
		this.updateNationalityRequired = updateNationalityRequired;
	}

	@Override
	public String toString() {
		// String concatenation turns null fields into "null", and the map, list and
		// codeshareConfig print through their own toString. For example, a config built with 30,
		// 60 and 1440 as its first three arguments begins
		// "CheckinConfig{allowCheckinMinMinutesBeforeDeparture=30,
		// allowBPPDisplayMaxMinutesAfterDeparture=60, allowCheckinMaxMinutesBeforeDeparture=1440".
		return "CheckinConfig{" +
				"allowCheckinMinMinutesBeforeDeparture=" + allowCheckinMinMinutesBeforeDeparture +
				", allowBPPDisplayMaxMinutesAfterDeparture=" + allowBPPDisplayMaxMinutesAfterDeparture +
				", allowCheckinMaxMinutesBeforeDeparture=" + allowCheckinMaxMinutesBeforeDeparture +
				", passbookEnabled=" + passbookEnabled +
				", checkInEnabled=" + checkInEnabled +
				", checkForOutOfSequenceCouponsEnabled=" + checkForOutOfSequenceCouponsEnabled +
				", mapCheckInEnabledRoutes=" + mapCheckInEnabledRoutes +
				", maxPaxForCheckin=" + maxPaxForCheckin +
				", ineligibleSSRCodesForCheckin=" + ineligibleSSRCodesForCheckin +
				", codeshareConfig=" + codeshareConfig +
				", updateNationalityRequired=" + updateNationalityRequired +
				", enableThruCheckIn=" + enableThruCheckIn +
				", enablePartialCheckInWithIATCI=" + enablePartialCheckInWithIATCI +
				'}';
	}
}
