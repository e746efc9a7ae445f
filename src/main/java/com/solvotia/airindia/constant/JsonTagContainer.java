/*
 * Declares string keys, plus a few literal values, that other code uses by constant name; as
 * interface fields they are implicitly static and final, and a class implementing the interface
 * can use them unqualified. Keys come in several spellings that must match exactly: camelCase or
 * all-lower-case names, names with a namespace-style prefix such as 'ota:' or 'sita:', and names
 * starting with '@'. Several constants share one value, so either name reaches the same key.
 */
package com.solvotia.airindia.constant;

public interface JsonTagContainer {

	/**
	 * os and OS hold the same value and are interchangeable, as are status/STATUS, email/EMAIL and
	 * password/PASSWORD below.
	 */
	public final String os = "os";
	public final String OS = "os";
	
	/**
	 * Unlike its neighbours this holds the single letter 'Y', not a key spelled after the
	 * constant's name.
	 */
	public final String RESPONSE_STATUS = "Y";
	
	public final String status = "status";
	public final String STATUS = "status";
	public final String ERROR_CODE = "errorcode";
	public final String ERROR_DESCRIPTION = "errordescription";
	/**
	 * RESPONCE_CODE and RESPONCE_MSG hold the same strings as responseCode and responseMessage
	 * further down, so each pair is interchangeable.
	 */
	public final String RESPONCE_CODE = "responseCode";
	public final String RESPONCE_MSG = "responseMessage";
	public final String USER_EMAIL = "useremail";
	public final String TOKEN = "token";
	public final String email = "email";
	public final String EMAIL = "email";
	public final String USER_MOBILE = "usermobile";
	public final String PASSWORD = "password";
	public final String password = "password";
	public final String newPassword = "newPassword";
	public final String MOBILE = "mobile";
	public final String AMOUNT = "amount";
	
	public final String TRACE_NO = "traceno";

	
	
	
	
	public final String updateVersion = "updateVersion";
	public final String updateTag = "updateTag";
	public final String clientVersionList = "clientVersionList";
	public final String version = "version";
	public final String responseType = "responseType";
	
	public final String responseCode = "responseCode";
	public final String responseMessage = "responseMessage";
	/**
	 * The capital P in airPortList and the keys after it is part of each key; keys compare
	 * case-sensitively, so 'airportList' would be a different key.
	 */
	public final String airPortList = "airPortList";
	public final String airPortName = "airPortName";
	public final String airPortCode = "airPortCode";
	public final String airPortCity = "airPortCity";
	public final String airPortTimeZone = "airPortTimeZone";
	public final String countryCodeList = "countryCodeList";
	public final String countryCode = "countryCode";
	public final String country = "country";
	
	public final String sourceCity = "sourceCity";
	public final String sourceCode = "sourceCode";
	public final String destinationCity = "destinationCity";
	public final String destinationCode = "destinationCode";
	
	public final String trip = "trip";
	public final String numberAdults = "numberAdults";
	public final String numberChilds = "numberChilds";
	public final String numberInfants = "numberInfants";
	public final String sourceAirport = "sourceAirport";
	
	public final String destinationAorport = "destinationAorport";
	public final String departureDate = "departureDate";
	public final String obreLia = "obreLia";
	public final String classType = "classType";
	
	public final String airlineCode = "airlineCode";
	public final String airlineName = "airlineName";
	public final String routes = "routes";
	public final String originOptions = "originOptions";
	
	public final String originDestinationOption = "originDestinationOption";
	
	public final String routeDetail = "routeDetail";
	public final String routeName = "routeName";
	public final String departureDateTime = "departureDateTime";
	public final String freeObreLia = "freeObreLia";
	public final String flightRphDetails = "flightRphDetails";
	
	public final String flightRphDetail = "flightRphDetail";
	public final String flightdetails = "flightdetails";
	/**
	 * flightNo maps to all-lower-case 'flightno', while flightNumber and flightnumber further down
	 * are separate keys; each spelling reaches a different entry.
	 */
	public final String flightNo = "flightno";
	public final String farereferencecode = "farereferencecode";
	/**
	 * Carries the 'ota:' prefix; TPA_Extensions further down is 'sita:TPA_Extensions', a different
	 * key despite the shared suffix.
	 */
	public final String otaTPA_Extensions = "ota:TPA_Extensions";
	public final String numberinparty = "numberinparty";
	public final String flightStopQuantity = "flightStopQuantity";
	
	public final String passengerTypeCode = "passengerTypeCode";
	public final String sequencNumber = "sequencNumber";
	/**
	 * otaBaseFare ('ota:BaseFare'), BaseFare ('sita:BaseFare'), baseFare and basefare are four
	 * distinct keys; only the prefix or case tells them apart.
	 */
	public final String otaBaseFare = "ota:BaseFare";
	public final String farebasiccode = "farebasiccode";
	
	public final String fareDetail = "fareDetail";
	public final String fareInfo = "fareInfo";
	public final String faredetails = "faredetails";
	public final String farebreakdowns = "farebreakdowns";
	
	public final String rbdMap = "rbdMap";
	
	public final String pnrId = "pnrId";
	
	public final String gender = "gender";
	public final String isApis = "isApis";
	
	public final String otaSITA_PassengerFareExtension = "ota:SITA_PassengerFareExtension";
	public final String otaPassengerTypeQuantity = "ota:PassengerTypeQuantity";
	public final String otaPassengerFare = "ota:PassengerFare";
	
	public final String TotalFare = "ota:TotalFare";
	public final String Amount = "@Amount";
	public final String FareBasisCode = "ota:FareBasisCode";
	public final String Code = "@Code";
	
	
	public final String AirItineraryPricingInfo = "ota:AirItineraryPricingInfo";
	public final String Taxes = "sita:Taxes";
	
	
	public final String PassengerFare = "sita:PassengerFare";
	public final String BaseFare = "sita:BaseFare";
	public final String CurrencyCode = "@CurrencyCode";
	public final String Tax = "sita:Tax";
	public final String PTC_FareBreakdowns = "ota:PTC_FareBreakdowns";
	public final String FareBasisCodes = "ota:FareBasisCodes";
	/**
	 * These lower-case passenger keys are separate from passengerTypeCode ('passengerTypeCode')
	 * above; a lookup has to use the exact casing of the data it reads.
	 */
	public final String passengertypequantity = "passengertypequantity";
	public final String passengertype = "passengertype";
	public final String passengertypecode = "passengertypecode";
	
	public final String TaxCode = "@TaxCode";
	public final String TaxName = "@TaxName";
	
	public final String DestinationLocationCode = "@DestinationLocationCode";
	
	
	public final String FlightResBookDesigCodes = "sita:FlightResBookDesigCodes";
	public final String FlightResBookDesigCode = "sita:FlightResBookDesigCode";
	public final String ResBookDesigCode = "@ResBookDesigCode";
	/**
	 * PassengerTypeQuantity uses 'sita:' whereas otaPassengerTypeQuantity uses 'ota:'; the names
	 * end alike but give different keys.
	 */
	public final String PassengerTypeQuantity = "sita:PassengerTypeQuantity";
	
	
	public final String Cabin = "@Cabin";
	
	public final String PTC_FareBreakdown = "ota:PTC_FareBreakdown";
	public final String UnstructuredFareCalc = "ota:UnstructuredFareCalc";
	
	public final String FilingAirline = "sita:FilingAirline";
	public final String FareMarketingType = "@FareMarketingType";
	public final String PricingSource = "@PricingSource";
	
	
	/**
	 * PricedItineraries and PricedItinerary differ only by the plural ending, so picking the wrong
	 * one reaches a different entry.
	 */
	public final String PricedItineraries = "ota:PricedItineraries";
	public final String PricedItinerary = "ota:PricedItinerary";
	
	
	public final String OriginLocationCode = "@OriginLocationCode";
	
	
	
	 
		/**
		 * MESSAGE holds 'msg', not a key spelled like its name, so code must go through the
		 * constant.
		 */
		public final String MESSAGE = "msg";
		public final String alertBody = "alertBody";	
			
			
	
		
		public final String farecode = "farecode";
		public final String resbookdesigcode = "resbookdesigcode";
		public final String resbookdesigstatuscode = "resbookdesigstatuscode";
		public final String resbookdesigquantity = "resbookdesigquantity";
		public final String txnreferenceno = "txnreferenceno";
		/**
		 * Repeats TOKEN's value 'token'.
		 */
		public final String token ="token";
		
		
		public final String requestedticketingdate = "requestedticketingdate";
		public final String OTA_AirPriceRS = "ota:OTA_AirPriceRS";		
		public final String fareBasis = "fareBasis";
		public final String fareRefCode = "fareRefCode";
		public final String rphbookingclass = "rphbookingclass";
		public final String servicequantity = "servicequantity";		
		
		
		/**
		 * These lower-case airport and flight keys stand apart from the camelCase
		 * departureAirportCode, arrivalAirportCode and departureDateTime variants; since keys
		 * compare case-sensitively, each pair names two entries.
		 */
		public final String departureairportcode = "departureairportcode";
		public final String arrivalairportcode = "arrivalairportcode";
		public final String departuredatetime = "departuredatetime";
		public final String flightnumber = "flightnumber";
		public final String airlinecode = "airlinecode";
		
		/**
		 * sitaref1 and sitaref2 are lower-case; sitaRef1 and sitaRef2 further down are different
		 * keys.
		 */
		public final String sitaref1 = "sitaref1";
		public final String birthdate = "birthdate";
		public final String nameprefix = "nameprefix";
		public final String surname = "surname";
		public final String givenname = "givenname";
		public final String travelerrefnumber = "travelerrefnumber";
		/**
		 * The name passport maps to the value 'passportNumber', so the key is not the constant's
		 * name.
		 */
		public final String passport = "passportNumber";
		public final String departurelocationcode = "departurelocationcode";
		public final String arrivallocationcode = "arrivallocationcode";
		public final String flightrefrenecno = "flightrefrenecno";
		public final String telephone = "telephone";
		public final String specialrequestssrcode = "specialrequestssrcode";
		public final String specialRqDetails = "specialRqDetails";
		public final String travelerrefnumberrphlist = "travelerrefnumberrphlist";
		public final String printformofpaymentind = "printformofpaymentind";
		public final String paytype = "paytype";
		public final String sitaref2 = "sitaref2";
		
		
		public final String currencycode = "currencycode";
		public final String bookingResponseId = "bookingResponseId";
		
		public final String msisdn = "msisdn";
		public final String text = "text";
		public final String badge = "badge";
		/**
		 * These values are heading texts with spaces, slashes and a hyphen, such as
		 * 'PENALTIES-CHANGES/CANCEL'; any text compared with them has to match character for
		 * character, upper case included.
		 */
		public final String TRAVEL_RESTRICTION = "TRAVEL RESTRICTIONS";
		public final String ELIGIBILITY = "ELIGIBILITY";
		public final String CHILDREN_INFANT_DISCOUNTS = "CHILDREN/INFANT DISCOUNTS";
		public final String ADVANCE_RES_TICKETING = "ADVANCE RES/TICKETING";
		public final String DAY_TIME = "DAY/TIME";
		public final String MINIMUM_STAY = "MINIMUM STAY";
		public final String MAXIMUM_STAY = "MAXIMUM STAY";
		public final String PENALTIES_CHANGES_CANCEL = "PENALTIES-CHANGES/CANCEL";
		
		public final String FlightShopFareInfoExt = "sita:FlightShopFareInfoExt";
		public final String TPA_Extensions = "sita:TPA_Extensions";
		
		public final String farerulesrequest = "farerulesrequest";
		public final String farerulesdetails = "farerulesdetails";
		public final String farerulesummary = "farerulesummary";
		public final String myBookingFareRules = "myBookingFareRules";
		
		
		public final String resBookDesigCode = "resBookDesigCode";
		public final String baseFare = "baseFare";
		public final String basefare = "basefare";
		/**
		 * totalfare differs from TotalFare ('ota:TotalFare') by both case and prefix.
		 */
		public final String totalfare = "totalfare";
		
		
		public final String user = "user";
		
		
		public final String firstTravelerInfo = "firstTravelerInfo";
		public final String secondTravelerInfo = "secondTravelerInfo";
		public final String ffpDetailsList = "ffpDetailsList";
		public final String ffpName = "ffpName";
		public final String frequentFlyer = "frequentFlyer";
		public final String ssrDetailsList = "ssrDetailsList";
		public final String ssrCode = "ssrCode";
		public final String ssrName = "ssrName";
		public final String pricingDetails = "pricingDetails";
		public final String fareBreakdown = "fareBreakdown";
		public final String passengerQuantity = "passengerQuantity";
		public final String passengerTyepDetails = "passengerTyepDetails";
		
		public final String mealDetailsList = "mealDetailsList";
		public final String mealCode = "mealCode";		
		public final String mealType = "mealType";
		public final String dateType = "dateType";
		public final String paymentype = "paymentype";
		public final String concessionType = "concessionType";
		public final String mealFullDesc = "mealFullDesc";
		
		public final String mealShortDesc = "mealShortDesc";
		
		
		public final String pnrNo = "pnrNo";
		
		
		public final String firstName = "firstName";
		public final String middleName = "middleName";
		public final String lastName = "lastName";
		public final String dob = "dob";
		
	
		
		public final String rph_pricing = "rph";
		public final String rph_pnr = "rph";
		
				
		public final String sitaAdditionalItineraryData = "sita:AdditionalItineraryData";
		public final String marketingAirlineCode = "marketingAirlineCode";
		public final String flightNumber = "flightNumber";
		public final String departureTerminal = "departureTerminal";
		public final String arrivalTerminal = "arrivalTerminal";
		
		
		public final String sitaTaxBreakdowns = "sita:TaxBreakdowns";
		public final String sitaTaxBreakdown = "sita:TaxBreakdown";
		public final String taxCodes = "taxCodes";
		
		
		public final String sitaAdditionalItinerariesData = "sita:AdditionalItinerariesData";
		public final String sitaAdditionalPriceRSData = "sita:AdditionalPriceRSData";
		public final String sitaAdditionalSegmentInfo = "sita:AdditionalSegmentInfo";
		public final String sitaAdditionalSegmentInfos = "sita:AdditionalSegmentInfos";
		public final String rph = "@rph";
		
		
		
	
		
		public final String sitaRef2 = "sitaRef2";
		public final String sitaRef1 = "sitaRef1";
		
		
		
		
		
		/**
		 * The name ends in _fare but the value is just 'unstructuredfarecal'.
		 */
		public final String unstructuredfarecal_fare = "unstructuredfarecal";
		
		
		
		public final String arrivalDateTime = "arrivalDateTime";
		public final String arrivalLocationCode = "arrivalLocationCode";
		public final String departureLocationCode = "departureLocationCode";
		public final String departureAirportCode = "departureAirportCode";
		
		public final String arrivalAirportCode = "arrivalAirportCode";
		
		/**
		 * SegmentRPH and FreeObreLia carry "@". freeObreLia above is a separate
		 * key without the prefix.
		 */
		public final String SegmentRPH = "@SegmentRPH";
		public final String FreeObreLia = "@FreeObreLia";
		
		
		
		public final String BILLDESKOPTION = "billdeskoption";
		public final String BILLDESKRESPONSE = "billdeskresponse";
		/**
		 * PNR_ID and bookpnrid share 'bookpnrid', while pnrId ('pnrId') and pnrNo ('pnrNo') are
		 * separate keys.
		 */
		public final String PNR_ID = "bookpnrid";
		public final String bookpnrid = "bookpnrid";
		public final String companyshortname = "companyshortname";
		public final String paymenttext = "paymenttext";
		
		
		public final String bookingreferenceid = "bookingreferenceid";
			
}
