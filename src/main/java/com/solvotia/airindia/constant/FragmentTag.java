/*
 * Holds string constants that callers use by name instead of literals. Most values match
 * FragmentTagConstant exactly: BOOKING, FLIGHTARRAY, TAG_DIALOG and TAG_FAREDETAIL repeat there,
 * and FLIGHTSELECTED, FLIGHTFAREMAP and TAG_FLIGHTDETAIL equal that class's OUTBOND variants, so a
 * key stored through one class is found through the other.
 */
package com.solvotia.airindia.constant;

public class FragmentTag
{
	//constants
	public static final String BOOKING = "booking";
	public static final String FLIGHTARRAY = "flightArray";
	
	public static final String FLIGHTSELECTED = "flightSelected";
	public static final String TAG_DIALOG = "dialog";
	
	public static final String TAG_SEARCHFLIGHT = "SearchFlight";
	public static final String TAG_BOOKFLIGHT = "BookFlight";
	public static final String TAG_FAREDETAIL = "FAREDETAIL";
	public static final String TAG_FLIGHTDETAIL = "FLIGHTDETAIL";
	public static final String FLIGHTFAREMAP = "FLIGHTFAREMAP";
	public static final String BAGGAGEKEY = "BAG";
	public static final String FARERULEKEY = "FARE";
	
	public static final String ACTIVEBOOKINGS = "ACTIVEBOOKINGS";	
	
}
