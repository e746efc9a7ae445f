/*
 * Holds the server addresses and numeric response codes the client works with. Most backend
 * endpoints are formed by joining one private base prefix to a page name, so those move together
 * when the prefix changes. The payment endpoints and the informational pages are complete literals
 * that do not follow the prefix. The nested ResponseCode class collects named Long codes, one per
 * service outcome.
 */
package com.solvotia.airindia.constant;

public class ServerConstant {

	/**
	 * Each URL_ constant built as SERVER plus a literal is a compile-time constant, so its value
	 * is inlined into any class that reads it; changing the prefix means recompiling those classes
	 * too.
	 */
	private static final String SERVER = "https://203.0.113.10:8080/ai/client/";

	/**
	 * These two are complete literals rather than SERVER-based. The first uses a different port
	 * and path, and the second repeats the prefix by hand, so editing SERVER does not change
	 * either.
	 */
	public static final String URL_BILLDESKREGISTRATION = "https://203.0.113.10:8081/aibilldesk/client/billDesk.html";
	public static final String URL_BILLDESKPAYMENTRES = "https://203.0.113.10:8080/ai/client/billDeskResponse.html";
	public static final String URL_SIGNIN = SERVER+"signIn.html";
	public static final String URL_REGISTRATION = SERVER+"registration.html";
	public static final String URL_FORGOTPWD = SERVER+"forgotPassword.html";
	/**
	 * Page names are sent exactly as written, so each must match the server's route character for
	 * character.
	 */
	public static final String URL_GETAIRPORT = SERVER+"getAirpots.html";
	public static final String URL_GETFLIGHT = SERVER+"getAvaliability.html";
	public static final String URL_GETFLIGHTINTERNATIONAL = SERVER+"getAvaliabilityInternational.html";
	public static final String URL_FLIGHT_DETAILS = SERVER+"flightdetails.html";
	public static final String URL_PRICING = SERVER+"pricing.html";
	public static final String URL_GETMEAL = SERVER+"mealDetails.html";
	/**
	 * This page differs by one letter from the one in URL_FARE_RULE1; they are separate endpoints.
	 */
	public static final String URL_FARE_RULE = SERVER+"farerule.html";
	public static final String URL_SSR = SERVER+"ssrDetails.html";
	public static final String URL_FFP = SERVER+"ffpDetails.html";
	public static final String URL_BOOKTICKET = SERVER+"bookTicket.html";
	public static final String URL_BOOKPNR = SERVER+"bookPnr.html";
	public static final String URL_CANCELPNR = SERVER+"cancelPnr.html";
	public static final String URL_CANCELPNR_MYBOOKINGS = SERVER+"myBookingCancelPnr.html";
	public static final String URL_EMAIL_TICKET = SERVER+"mailTicket.html";
	public static final String URL_MY_PROFILE = SERVER+"profileUpdate.html";
	public static final String URL_CHANGE_PASSWORD = SERVER+"changePassword.html";
	public static final String URL_BOOKING_LIST = SERVER+"bookingList.html";
	public static final String URL_BOOKING_DETAILS = SERVER+"bookingDetails.html";
	public static final String URL_BOOKING_TRAVELLER_DETAILS = SERVER+"bookingDetailsTravller.html";
	public static final String URL_BOOKING_LIST_BY_PNR = SERVER+"bookingListByPNR.html";
	public static final String URL_FARE_RULE_MYBOOKING = SERVER+"myBookingFareRules.html";
	public static final String URL_GETVERSION = SERVER + "getVersion.html";
	public static final String URL_TNC_REGISTER = SERVER+"terms.html";
	public static final String URL_GETTOKEN = SERVER+"getToken.html";
	public static final String URL_GETCOUNTRY = SERVER+"getCountry.html";

	/**
	 * Public information pages on the airline's own site are reached directly and do not depend on
	 * SERVER.
	 */
	public static final String URL_FAQs = "https://www.airline.example/online-booking-faqs.htm";
	public static final String URL_ABOUT_AI = "https://www.airline.example/about-airindia.htm";
	public static final String URL_NEWS = "https://www.airline.example/press-releases.htm";
	public static final String URL_CONTACT_DETAILS = "https://www.airline.example/contact-details.htm";
	public static final String URL_BAGGAGE = "https://www.airline.example/baggage.htm";
	public static final String URL_SPECIAL_OFFERS = "https://www.airline.example/special-offers.htm";
	public static final String URL_USA_BAGGAGE_FEES = "https://www.airline.example/baggage-and-optional-fees.htm";
	public static final String URL_USA_NOTICE = "https://www.airline.example/ai-in-the-usa.htm";
	/**
	 * Check-in is handled by an external host, not the backend prefix.
	 */
	public static final String URL_CHECK_IN = "https://fastcheck.sita.aero/cce-presentation-web-ai/entryUpdate.do";
	public static final String URL_TERMS_CONDITIONS = "https://www.airline.example/terms-conditions.htm";
	public static final String URL_DISCLAIMER = "https://www.airline.example/disclaimer.htm";
	public static final String URL_TRAVEL_INFO = "https://www.airline.example/travel-info.htm";
	public static final String URL_FLIGHT_STATUS = "https://book.airline.example/itd/itd/lang/en/travel/flightinfo";
	public static final String URL_FARE_RULE1 = SERVER+"farerules.html";
	
	/**
	 * Codes are boxed Longs, so two separately boxed values must be compared with equals. Every
	 * code except INVALID_USER (102) lies outside the -128 to 127 range that Long.valueOf caches,
	 * so == on two boxes of 201 can be false.
	 */
	public static class ResponseCode{
		/**
		 * The trailing l makes each literal a long, which autoboxes into the Long field.
		 */
		public static final Long VALIDUSER = 201l;
		public static final Long INVALID_USER = 102l;
		public static final Long REGESTER_SUCCESS = 202l;
		public static final Long PASSWORD_SENT = 215l;
		public static final Long GET_AIRPORT = 401l;
		public static final Long GET_LISTOFFLIGHT = 411l;
		public static final Long PNR_FOUND = 412l;
		public static final Long PNR_FOUNDCANCEL = 413l;
		public static final Long PROFILE_UPDATE = 228l;
		public static final Long PASSWORD_CHANGED_SUCCESS = 205l;
		/**
		 * Unlike the rest, these two are not final. Any code can reassign them at runtime, and
		 * callers read the current field value instead of an inlined copy.
		 */
		public static Long BILL_DESK_FOUND = 414l;
		public static Long BILL_DESK_RES_FOUND = 417l;
		public static final Long PRICING_FOUND = 415l;
		public static final Long MEAL_FOUND = 418l;
		public static final Long TICKETING_FOUND = 416l;
		public static final Long FARE_RULES_RESPONSE_FOUND = 419l;
		public static final Long SSR_FOUND=421l;
		public static final Long FFP_FOUND=422l;
		public static final Long FLIGHT_DETAILS_RESPONSE_FOUND=420l;
		public static final Long MY_BOOKING_FARE_RULE_FOUND = 429l;
		public static final Long MY_BOOKING_LIST_FOUND = 423l;
		/**
		 * This is the not-found counterpart of MY_BOOKING_LIST_FOUND (423).
		 */
		public static final Long MY_BOOKING_LIST_NOT_FOUND = 323l;
		public static final Long MY_BOOKING_DETAILS_FOUND = 424l;
		public static final Long MY_BOOKING_TRAVELLER_FOUND = 425l;
		public static final Long EMAIL_TICKET = 426l;
		public static final Long GET_VERION = 427l;
		public static final Long GET_COUNTRY = 428l;

	}
}
