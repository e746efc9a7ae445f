/*
 * Wraps one fare rule summary string whose accessors are named FareRulesContents; toString labels
 * it for printing.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class FareRulesPojo implements Serializable
{
	private String _fareRuleSummary;
	
	public String getFareRulesContents() {
		return _fareRuleSummary;
	}
	public void setFareRulesContents(String _fareRuleSummary) {
		this._fareRuleSummary = _fareRuleSummary;
	}
	
	
	
	public String toString()
	{
	return "fare_rules_contents : "+_fareRuleSummary;
	}
}
