/*
 * Mutable set of seven string attributes for one fare: direction, fare RPH, fare type, footnote
 * date, rule number, rule tariff number and tariff number. FareInfo holds one of these. Every
 * value stays a string, so no date or number is parsed or range-checked here.
 */
package aero.developer.itravel.foo.objects.multicity;

public class FareInfoExtensionAttributes {

	/**
	 * Fields start with a capital letter while accessors use usual bean case, for example FareRPH
	 * is read by getFareRPH and written by setFareRPH.
	 */
	private String FareComponentDirection;

	private String FareRPH;

	private String FareType;

	/**
	 * Kept as plain text; no date format is enforced, so any string, empty or null, is accepted.
	 */
	private String FootNoteDate;

	private String RuleNumber;

	private String RuleTariffNumber;

	private String TariffNumber;

	public String getFareComponentDirection() {
		return FareComponentDirection;
	}

	public String getFareRPH() {
		return FareRPH;
	}

	public String getFareType() {
		return FareType;
	}

	public String getFootNoteDate() {
		return FootNoteDate;
	}

	public String getRuleNumber() {
		return RuleNumber;
	}

	public String getRuleTariffNumber() {
		return RuleTariffNumber;
	}

	public String getTariffNumber() {
		return TariffNumber;
	}

	public void setFareComponentDirection(String fareComponentDirection) {
		this.FareComponentDirection = fareComponentDirection;
	}

	public void setFareRPH(String fareRPH) {
		this.FareRPH = fareRPH;
	}

	public void setFareType(String fareType) {
		this.FareType = fareType;
	}

	public void setFootNoteDate(String footNoteDate) {
		this.FootNoteDate = footNoteDate;
	}

	public void setRuleNumber(String ruleNumber) {
		this.RuleNumber = ruleNumber;
	}

	public void setRuleTariffNumber(String ruleTariffNumber) {
		this.RuleTariffNumber = ruleTariffNumber;
	}

	public void setTariffNumber(String tariffNumber) {
		this.TariffNumber = tariffNumber;
	}

	/**
	 * Every value is printed in quotes, so a null attribute appears as 'null'.
	 */
	@Override
	public String toString() {
		return "FareInfoExtensionAttributes{" +
				"FareComponentDirection='" + FareComponentDirection + '\'' +
				", FareRPH='" + FareRPH + '\'' +
				", FareType='" + FareType + '\'' +
				", FootNoteDate='" + FootNoteDate + '\'' +
				", RuleNumber='" + RuleNumber + '\'' +
				", RuleTariffNumber='" + RuleTariffNumber + '\'' +
				", TariffNumber='" + TariffNumber + '\'' +
				'}';
	}
}
