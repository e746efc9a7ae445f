/*
 * Holds the app's configuration as one shared object whose getters load each setting on demand
 * from the local config cache. Every getter passes a key to getFromDbAndUnSerialize, which
 * lowercases it, reads the matching row of the ConfigCache table and deserializes it with
 * Serializer. Most reference-typed values are kept in a field after the first non-null read. The
 * boolean flags and a few other values are re-read on every call. Setters change only the
 * in-memory field, and three of them also notify Observable listeners. getInstance hands out the
 * shared object, while reInitializeAppConfig swaps in a fresh one whose fields all start empty
 * again. The list of states comes from a bundled JSON resource instead of the database.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.UpdateApp_FromConfig.NativeSpecificInfo;
import aero.developer.itravel.foo.objects.config.BillDeskBanksMap;
import aero.developer.itravel.foo.objects.config.PassengerType;
import aero.developer.itravel.foo.objects.config.SpecialEconomicZone;
import aero.developer.itravel.foo.utils.Serializer;

import common.app.shared.core.ui.forms.state.StateInfo;
import common.app.shared.core.database.ConfigCacheDatabase;
import common.app.shared.core.database.FlightNotificationDatabase;
import common.app.shared.core.helpers.locale.LocaleUtils;
import common.app.shared.core.utils.AppUtils;
import common.app.shared.core.utils.JsonUtils;

import com.solvotia.airindia.ui.R;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import textkit.strings.builder.helpers.StringBuilderHelper;

/**
 * Extends java.util.Observable so screens can register for map changes, and any listener is tied
 * to this particular instance.
 */
public class AppConfig extends Observable implements Serializable
{
    /**
     * Because this field is not static, Java serialization does not use it as the class version
     * id.
     */
    private final long serialVersionUID = -6272149070862821898L;
    /**
     * Null means not yet loaded; getProcessingDurationMillis fills it from the cache on first use.
     */
    private String processingDurationMillis=null;
    private boolean authorisedAPI;
    /**
     * Starts as true but is overwritten by every getSuccess call, so the initial value is seen
     * only through the field or toString.
     */
    private boolean success=true;
    private String airline;
    private String lastUpdate;
    private String defaultAirport;
    private String airlineCode;
    private String airlineName;
    private String defaultCurrency;
    private String announcement;
    private List<String> cabinClasses;
    private List<Airport> airports;
    private List<AirlineOffice> airlineOffices;
    private List<CallCenter> callCenters;
    private boolean askForFFNumberWhenBooking, askForFFNumberWhenCheckingIn, askForFFNumberForNextPax;
    /**
     * Starts as an empty map rather than null; getFunctionAvailable treats empty the same as
     * unloaded, so the first call still reads the cache.
     */
    private HashMap<String,Boolean> functionAvailable = new HashMap<>();
    private boolean payPalEnabled;
    private List<String> payPalSupportedCurrencies;
    private boolean customerJourneyAirline=false;
    private int cjpShowBookingsFromDay;
    private boolean oneWorldSupported;
    private String countryCodeISO3166;
    /**
     * This field and the other null-initialised ones below use null to mean "not loaded yet"; a
     * getter that finds null queries the cache again.
     */
    private HashMap<String, List<String>> mapValidRoutes= null;
    private HashMap<String, Airport> airportsMap=null;
    private HashMap<String,String> termsAndConditions=null;
    private HashMap<String,String> privacyPolicies=null;
    private HashMap<String,String> legalTexts=null;
    private HashMap<String,String> announcementMap=null;
    private List<AllowedFFProgram> AllowedFFPrograms=null;
    private List<Country> Countries=null;
    private CheckinConfig checkinConfig=null;
    private CompanyDetailsApiConfig companyDetailsApiConfig=null;
    /**
     * Never filled from the cache; it changes only through setErrors.
     */
    private List<Error> errors=new ArrayList<>();
    private HashMap<String,String> aircrafts=null;
    private String generalConditionsUrl=null;
    /**
     * Zero or less means not loaded; getDaysToMaxDepartDate keeps only a positive value from the
     * cache.
     */
    private int daysToMaxDepartDate=0;
    private List<String> firstClassRBDs;
    private List<String> businessClassRBDs;
    /**
     * -1 acts as the not-loaded marker; any value of zero or below makes getSeatReservationMode
     * read the cache again.
     */
    private int  seatReservationMode=-1;
    private boolean enableGstRefund =false;
    private String gstUrl =null;
    private String addressPattern =null;
    private BillDeskBanksMap billDeskBanksMap =null;
    private List<PassengerType> passengerTypes=null;
    private CustomerSupport customerSupport=null;
    private List<StateInfo> states;
    /**
     * Fixed at compile time and not backed by any cache key; getTimerDurationInMinutes returns it
     * unchanged.
     */
    private final int SESSION_TIMER_DURATION_IN_MINUTES = 20;
    private List<SpecialEconomicZone> listSpecialEconomicZonesCodes;
    /**
     * Starts empty for the same reason as functionAvailable, so the first
     * getOperatedByCodeToNameMapping call loads it from the cache.
     */
    private HashMap<String, Boolean> operatedByCodeToNameMapping = new HashMap<>();
    private NativeSpecificInfo nativeSpecificInfo;

    // this is used for holding global instance of the class AppConfig
    private static AppConfig instance = null;

    /**
     * A new instance starts with no values loaded, so each getter reads its key from the cache on
     * its first call.
     */
    public AppConfig()
    {
        // instance is not kept; only its construction is needed
        new FlightNotificationDatabase();
    }

    /**
     * Backs getAirport only; after a non-null load the map is reused, while a null result makes
     * the next call query the cache again.
     */
    private HashMap<String, Airport> getAirportsMap()
    {
        if(airportsMap==null)
        {
           airportsMap = (HashMap<String, Airport>)getFromDbAndUnSerialize("airportsMap");

        }
        return airportsMap;
    }

    /**
     * Parses the bundled states resource as a JSON array and builds one StateInfo per element,
     * reading its code, name and tinNumber fields.
     */
    private static List<StateInfo> getStatesFromJsonFile()
    {
        List<StateInfo> states=new ArrayList<>();
        // Uses the application context from AppController, so the application must be running
        // before states are requested.
        InputStream inputStream = AppController.getInstance().getApplicationContext().getResources()
                .openRawResource(R.raw.states);
        JSONArray stateArray= JsonUtils.parseArray(AppUtils.readAll(inputStream));
        for(int i=0;i<stateArray.length();i++)
        {
            try {
                // An element that is not a JSON object, or that fails to parse, is skipped without
                // stopping the loop, so the result can hold fewer entries than the array.
                JSONObject jsonObject= (JSONObject) stateArray.get(i);
                StateInfo stateInfo=new StateInfo();
                stateInfo.code= JsonUtils.getString(jsonObject,"code");
                stateInfo.name= JsonUtils.getString(jsonObject,"name");
                stateInfo.tinNumber= JsonUtils.getString(jsonObject,"tinNumber");
                states.add(stateInfo);
            } catch (JSONException e) {
                //Error in json parsing
            }
        }
        return states;
    }

    /**
     * Shared loader for nearly every getter; it returns whatever object Serializer rebuilds, and
     * each caller casts the result to its own field's type.
     */
    private Object getFromDbAndUnSerialize(String fieldName)
    {
        // Looks up column b_configItem_Value in table ConfigCache where t_configItem_Name equals
        // the key lowercased with Locale.ENGLISH, so "airlineCode" is looked up as "airlinecode"
        // on any device locale.
        return Serializer.deserializeObject(ConfigCacheDatabase.getInstance().getValue("ConfigCache", "b_configItem_Value", "t_configItem_Name",fieldName.toLowerCase(Locale.ENGLISH)));
    }

    /**
     * Lazily creates the shared instance; the static synchronized method locks on the class, so
     * two threads calling it at once get the same object.
     */
    public static synchronized AppConfig getInstance()
    {
        if (instance == null)
        {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Replaces the shared object without checking for one, which drops every cached field so later
     * getters read the cache again. Observers registered on the old instance do not follow to the
     * new one.
     */
    public static void reInitializeAppConfig()
    {
        instance=new AppConfig();
    }

    /**
     * This getter and the similar cached ones below reload from the cache while their field is
     * null, so an absent key is looked up again on each call.
     */
    public String getAddressPattern() {
        if (addressPattern == null)
            addressPattern = (String)getFromDbAndUnSerialize("addressPattern");
        return addressPattern;
    }

    public HashMap<String, String> getAircrafts() {
        if(aircrafts==null)
        {
            aircrafts = (HashMap<String, String>)getFromDbAndUnSerialize("aircrafts");
        }
        return aircrafts;
    }

    public String getAirline() {
        if(airline==null)
        {
            airline = (String)getFromDbAndUnSerialize("airline");
        }
        return airline;
    }

    public String getAirlineCode() {
        if(airlineCode==null)
        {
            airlineCode = (String)getFromDbAndUnSerialize("airlineCode");
        }
        return airlineCode;
    }

    public String getAirlineName() {
        if(airlineName==null)
        {
            airlineName = (String)getFromDbAndUnSerialize("airlineName");
        }
        return airlineName;
    }

    /**
     * Unlike most getters, this one never returns null: if the cache has nothing it stores and
     * returns an empty list, and that empty list is then kept without further lookups.
     */
    public List<AirlineOffice> getAirlineOffices() {
        if(airlineOffices==null)
        {
            airlineOffices = (List<AirlineOffice>)getFromDbAndUnSerialize("airlineOffices");
        }
        if(airlineOffices==null)
            airlineOffices=new ArrayList<>();
        return airlineOffices;
    }

    /**
     * Returns the airport for a code only when the code is exactly three characters and the loaded
     * map holds an Airport under it. For example, a four-character code or a null code returns
     * null without touching the cache.
     */
    public Airport getAirport(String aCode) {
        Airport rAirport = null;

        // The repeated getAirportsMap calls hit the cache at most once when the map loads
        // successfully, since later calls return the stored field.
        if(aCode!=null && aCode.length()==3 && getAirportsMap()!=null && getAirportsMap().get(aCode) instanceof Airport) {
            rAirport = getAirportsMap().get(aCode);
        }

        return rAirport;
    }

    public List<Airport> getAirports() {
        if(airports==null)
        {
            airports = (List<Airport>)getFromDbAndUnSerialize("airports");
        }
        return airports;
    }

    /**
     * This method returns complete collection of Airport objects
     */
    public List<Airport> getAllowedAirport()
    {
        // Loads through getAirports when the list is null or empty, then returns the field; if the
        // cache has no entry, null is returned.
        if(this.airports==null||this.airports.isEmpty())
            getAirports();
        return this.airports;
    }


    public List<AllowedFFProgram> getAllowedFFPrograms() {
        if(AllowedFFPrograms==null)
        {
            // The cache key here is "getAllowedFFPrograms", which becomes "getallowedffprograms"
            // after lowercasing, not the field name.
            AllowedFFPrograms = (List<AllowedFFProgram>)getFromDbAndUnSerialize("getAllowedFFPrograms");
        }
        return AllowedFFPrograms;
    }

    /**
     * Picks the announcement text for the current UI language and falls back to the English entry
     * when that text is missing or blank.
     */
    public String getAnnouncement() {
        if(announcementMap==null)
        {
            announcementMap = (HashMap<String, String>) getFromDbAndUnSerialize("announcementMap");
        }
        String currentLanguage = LocaleUtils.getCurrentLanguage();
        if(this.announcementMap!=null) {
            // For example, with language "fr" mapped to "  " and "en" mapped to "Delay", the
            // result is "Delay". If both are blank or missing, announcement keeps its previous
            // value, which is null on a fresh instance.
            if(this.announcementMap.get(currentLanguage) == null || this.announcementMap.get(currentLanguage).trim().isEmpty()) {
                if(this.announcementMap.get("en") != null && !this.announcementMap.get("en").trim().isEmpty()) {
                    this.announcement = this.announcementMap.get("en");
                }
            } else {
                this.announcement = this.announcementMap.get(currentLanguage);
            }
        }
        return announcement;
    }

    /**
     * Reads the cache on every call, so a value set with setAuthorisedAPI is overwritten by the
     * next call to this getter.
     */
    public boolean getAuthorisedAPI() {

        // The cast unboxes to a primitive, so if the lookup yields null this line throws a
        // NullPointerException; the key must be present. The same holds for the other getters that
        // cast straight to boolean or int.
        authorisedAPI = (boolean)getFromDbAndUnSerialize("authorisedAPI");
        return authorisedAPI;
    }

    public BillDeskBanksMap getBillDeskBanksMap() {
        if(billDeskBanksMap ==null)
        {
            billDeskBanksMap = (BillDeskBanksMap) getFromDbAndUnSerialize("billDeskBanksMap");
        }
        return billDeskBanksMap;
    }

    public List<String> getBusinessClassRBDs() {
        if(businessClassRBDs==null)
        {
            businessClassRBDs = (List<String>)getFromDbAndUnSerialize("businessClassRBDs");
        }
        return businessClassRBDs;
    }

    /**
     * The cache stores a CabinClass wrapper rather than a list; only its cabin list is kept in the
     * field.
     */
    public List<String> getCabinClasses() {
        if(cabinClasses==null)
        {
                CabinClass cabinClass=(CabinClass)getFromDbAndUnSerialize("cabinClasses");
                // When the wrapper is absent the method returns null without caching, so the next
                // call queries the cache again.
                if(cabinClass!=null)
                    cabinClasses = cabinClass.getCabinList();
                else
                    return null;

        }
        return cabinClasses;
    }

    public List<CallCenter> getCallCenters() {
        if(callCenters==null)
        {
            callCenters = (List<CallCenter>)getFromDbAndUnSerialize("callCenters");
        }
        return callCenters;
    }

    public CheckinConfig getCheckinConfig() {
        if(checkinConfig==null)
        {
            checkinConfig = (CheckinConfig) getFromDbAndUnSerialize("checkinConfig");
        }
        return checkinConfig;
    }

    /**
     * Not cached: every call reads and unboxes the stored int, so it follows the latest cache
     * contents.
     */
    public int getCjpShowBookingsFromDay() {
        cjpShowBookingsFromDay = (int) getFromDbAndUnSerialize("cjpShowBookingsFromDay");
        return cjpShowBookingsFromDay;
    }

    /**
     * Re-read on every call from the key "companyDetails", so this field holds only the latest
     * read.
     */
    public CompanyDetailsApiConfig getCompanyDetailsApiConfig() {
        companyDetailsApiConfig = ( CompanyDetailsApiConfig) getFromDbAndUnSerialize("companyDetails");
        return companyDetailsApiConfig;
    }

    public List<Country> getCountries() {
        if(Countries==null)
        {
            Countries = (List<Country>)getFromDbAndUnSerialize("Countries");
        }
        return Countries;
    }

    public String getCountryCodeISO3166() {
        if(countryCodeISO3166==null)
        {
            countryCodeISO3166 = (String)getFromDbAndUnSerialize("countryCodeISO3166");
        }
        return countryCodeISO3166;
    }

    /**
     * Like getCompanyDetailsApiConfig, this re-reads the cache on each call and replaces the
     * field.
     */
    public CustomerSupport getCustomerSupport() {
        customerSupport = ( CustomerSupport) getFromDbAndUnSerialize("customerSupport");
        return customerSupport;
    }

    /**
     * Only a positive stored value sticks; zero or a failed read leaves the field at or below
     * zero, so the next call tries the cache again.
     */
    public int getDaysToMaxDepartDate() {
        if(daysToMaxDepartDate<=0)
        {
            // Any exception from the read, such as a null or non-Integer value failing the cast,
            // is swallowed and the method returns the current field.
            try {
                daysToMaxDepartDate = (int)getFromDbAndUnSerialize("daysToMaxDepartDate");
            }catch (Exception e){

            }
        }
        return daysToMaxDepartDate;
    }

    public String getDefaultAirport() {
        if(defaultAirport==null)
        {
            defaultAirport = (String)getFromDbAndUnSerialize("defaultAirport");
        }
        return defaultAirport;
    }

    public String getDefaultCurrency() {
        if(defaultCurrency==null)
        {
            defaultCurrency = (String)getFromDbAndUnSerialize("defaultCurrency");
        }
        return defaultCurrency;
    }

    /**
     * Never cached: each call deserializes a fresh list from the key "dialcodes".
     */
    public List<DialCodeNumber> getDialCodes() {
            return (List<DialCodeNumber>)getFromDbAndUnSerialize("dialcodes");
    }

    /**
     * Returns the list passed to setErrors, or the empty list the field starts with; nothing here
     * reads the cache.
     */
    public List<Error> getErrors() {
        return errors;
    }

    public List<String> getFirstClassRBDs() {
        if(firstClassRBDs==null)
        {
            firstClassRBDs = (List<String>) getFromDbAndUnSerialize("firstClassRBDs");
        }
        return firstClassRBDs;
    }

    /**
     * An empty map counts as not loaded. A null or empty value from the cache is stored and leads
     * to another lookup on the next call.
     */
    public HashMap<String, Boolean> getFunctionAvailable() {

        if(this.functionAvailable==null || this.functionAvailable.isEmpty())
        {
            this.functionAvailable = ((HashMap<String, Boolean>) getFromDbAndUnSerialize("functionAvailable"));
        }

        return functionAvailable;
    }

    public String getGeneralConditionsUrl() {
        if(generalConditionsUrl==null)
            generalConditionsUrl = (String) getFromDbAndUnSerialize("generalConditionsUrl");
        return generalConditionsUrl;
    }

    public String getGstUrl() {
        if(gstUrl==null)
            gstUrl = (String) getFromDbAndUnSerialize("gstUrl");
        return gstUrl;
    }

    /**
     * Read from the cache on every call, so setLastUpdate affects only the field until the next
     * get.
     */
    public String getLastUpdate() {
        lastUpdate = (String)getFromDbAndUnSerialize("lastUpdate");
        return lastUpdate;
    }

    public HashMap<String, String> getLegalTexts() {
        if(legalTexts==null)
        {
            legalTexts = (HashMap<String,String>) getFromDbAndUnSerialize("legalText");
        }
        return legalTexts;
    }

    public List<SpecialEconomicZone> getListSpecialEconomicZonesCodes() {
        if(listSpecialEconomicZonesCodes==null)
        {
            listSpecialEconomicZonesCodes = (List<SpecialEconomicZone>) getFromDbAndUnSerialize("listSpecialEconomicZonesCodes");
        }
        return listSpecialEconomicZonesCodes;
    }

    public HashMap<String, List<String>> getMapValidRoutes() {
        if(mapValidRoutes==null)
            mapValidRoutes = (HashMap<String, List<String>>)getFromDbAndUnSerialize("mapValidRoutes");

        return mapValidRoutes;
    }

    /**
     * The type comes from UpdateApp_FromConfig and is stored under the key "nativeSpecificInfo".
     */
    public NativeSpecificInfo getNativeSpecificInfo() {
        if(nativeSpecificInfo==null) {
            nativeSpecificInfo = (NativeSpecificInfo) getFromDbAndUnSerialize("nativeSpecificInfo");
        }
        return nativeSpecificInfo;
    }

    /**
     * Follows the same empty-means-unloaded rule as getFunctionAvailable, so the field's initial
     * empty map triggers a lookup.
     */
    public HashMap<String, Boolean> getOperatedByCodeToNameMapping() {
        if(operatedByCodeToNameMapping==null || operatedByCodeToNameMapping.isEmpty())
        {
            this.operatedByCodeToNameMapping = ((HashMap<String, Boolean>) getFromDbAndUnSerialize("operatedByCodeToNameMapping"));
        }
        return operatedByCodeToNameMapping;
    }

    public List<PassengerType> getPassengerTypes() {
        if(passengerTypes==null)
        {
            passengerTypes = (List<PassengerType>)getFromDbAndUnSerialize("passengerTypes");
        }
        return passengerTypes;
    }

    public List<String> getPayPalSupportedCurrencies() {
        if(payPalSupportedCurrencies==null)
        {
            payPalSupportedCurrencies = (List<String>)getFromDbAndUnSerialize("payPalSupportedCurrencies");
        }

        return payPalSupportedCurrencies;
    }

    public HashMap<String, String> getPrivacyPolicies() {
        if(privacyPolicies==null)
        {
            privacyPolicies = (HashMap<String,String>) getFromDbAndUnSerialize("privacyPolicy");
        }
        return privacyPolicies;
    }

    public String getProcessingDurationMillis() {
        if(processingDurationMillis==null) {
            processingDurationMillis = (String)getFromDbAndUnSerialize("processingDurationMillis");
        }
        return processingDurationMillis;
    }

    /**
     * Because the field starts at -1, the first call always reads the cache; a stored zero or
     * negative value is read again on each call.
     */
    public int getSeatReservationMode() {
        if(seatReservationMode<=0)
        {
            // A failed read or cast leaves the field unchanged, so callers can get -1 when no mode
            // is stored.
            try {
                seatReservationMode = (int) getFromDbAndUnSerialize("seatReservationMode");
            }catch (Exception e){

            }
        }
        return seatReservationMode;
    }

    /**
     * Loaded once per instance from the raw resource rather than the config cache;
     * reInitializeAppConfig causes a fresh parse on the next call.
     */
    public List<StateInfo> getStates() {
        if(states==null)
        {
            states=getStatesFromJsonFile();
        }
        return states;
    }

    /**
     * Overwrites the field from the cache on every call, so the initial true and any setSuccess
     * value last only until this runs.
     */
    public boolean getSuccess() {
        success = (boolean)getFromDbAndUnSerialize("success");
        return success;
    }

    public HashMap<String, String> getTermsAndConditions() {
        if(termsAndConditions==null)
        {
            termsAndConditions = (HashMap<String,String>) getFromDbAndUnSerialize("termsAndConditions");
        }
        return termsAndConditions;
    }

    public boolean isAskForFFNumberForNextPax() {
        askForFFNumberForNextPax = (boolean) getFromDbAndUnSerialize("askForFFNumberForNextPax");
        return askForFFNumberForNextPax;
    }

    public boolean isAskForFFNumberWhenBooking() {
         askForFFNumberWhenBooking = (boolean)getFromDbAndUnSerialize("askForFFNumberWhenBooking");

        return askForFFNumberWhenBooking;
    }

    /**
     * Unlike the other flag getters, this one maps a missing entry to false instead of failing on
     * unboxing.
     */
    public boolean isAskForFFNumberWhenCheckingIn() {
        Object config=getFromDbAndUnSerialize("askForFFNumberWhenCheckingIn");
        if(config==null)
            askForFFNumberWhenCheckingIn=false;
        else
            askForFFNumberWhenCheckingIn= (boolean) config;
        return askForFFNumberWhenCheckingIn;
    }

    public boolean isCustomerJourneyAirline() {
        customerJourneyAirline = (boolean)getFromDbAndUnSerialize("customerJourneyAirline");

        return customerJourneyAirline;
    }

    /**
     * Reads a nullable Boolean and maps null to false, so a missing key returns false.
     */
    public boolean isEnableGstRefund() {
        Boolean enableGstRefund= (Boolean) getFromDbAndUnSerialize("enableGstRefund");
        this.enableGstRefund =(enableGstRefund==null)?false:enableGstRefund;
        return this.enableGstRefund;
    }

    public boolean isOneWorldSupported() {
        oneWorldSupported = (boolean)getFromDbAndUnSerialize("oneWorldSupported");

        return oneWorldSupported;
    }

    public boolean isPayPalEnabled() {
        payPalEnabled = (boolean)getFromDbAndUnSerialize("payPalEnabled");

        return payPalEnabled;
    }

    /**
     * This setter and the plain ones below change only the in-memory field of this instance and
     * write nothing to the cache. Setting null makes the next getter load from the cache again.
     */
    public void setAddressPattern(String addressPattern) {
        this.addressPattern = addressPattern;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setAirlineOffices(List<AirlineOffice> airlineOffices) {
        this.airlineOffices = airlineOffices;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
    }

    public void setAllowedFFPrograms(List<AllowedFFProgram> allowedFFPrograms) {
        AllowedFFPrograms = allowedFFPrograms;
    }

    /**
     * getAnnouncement resolves the language on each call, so the next call after this reads the
     * new map.
     */
    public void setAnnouncementMap(HashMap<String, String> announcementMap) {
        this.announcementMap = announcementMap;

        // setChanged is required first because Observable.notifyObservers does nothing while the
        // changed flag is clear; observers receive a null argument.
        setChanged();
        notifyObservers();
    }

    public void setAskForFFNumberForNextPax(boolean askForFFNumberForNextPax) {
        this.askForFFNumberForNextPax = askForFFNumberForNextPax;
    }

    public void setAskForFFNumberWhenBooking(boolean askForFFNumberWhenBooking) {
        this.askForFFNumberWhenBooking = askForFFNumberWhenBooking;
    }

    public void setAskForFFNumberWhenCheckingIn(boolean askForFFNumberWhenCheckingIn) {
        this.askForFFNumberWhenCheckingIn = askForFFNumberWhenCheckingIn;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
    }

    public void setBillDeskBanksMap(BillDeskBanksMap billDeskBanksMap) {
        this.billDeskBanksMap = billDeskBanksMap;
    }

    public void setBusinessClassRBDs(List<String> businessClassRBDs) {
        this.businessClassRBDs = businessClassRBDs;
    }

    public void setCabinClasses(List<String> cabinClasses) {
        this.cabinClasses = cabinClasses;
    }

    public void setCallCenters(List<CallCenter> callCenters) {
        this.callCenters = callCenters;
    }

    public void setCheckinConfig(CheckinConfig checkinConfig) {
        this.checkinConfig = checkinConfig;
    }

    public void setCjpShowBookingsFromDay(int cjpShowBookingsFromDay) {
        this.cjpShowBookingsFromDay = cjpShowBookingsFromDay;
    }

    public void setCountries(List<Country> countries) {
        Countries = countries;
    }

    public void setCountryCodeISO3166(String countryCodeISO3166) {
        this.countryCodeISO3166 = countryCodeISO3166;
    }

    public void setCustomerJourneyAirline(boolean customerJourneyAirline) {
        this.customerJourneyAirline = customerJourneyAirline;
    }

    public void setCustomerSupport(CustomerSupport customerSupport) {
        this.customerSupport = customerSupport;
    }

    public void setDaysToMaxDepartDate(int daysToMaxDepartDate) {
        this.daysToMaxDepartDate = daysToMaxDepartDate;
    }

    public void setDefaultAirport(String defaultAirport) {
        this.defaultAirport = defaultAirport;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setEnableGstRefund(boolean enableGstRefund) {
        this.enableGstRefund = enableGstRefund;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setFirstClassRBDs(List<String> firstClassRBDs) {
        this.firstClassRBDs = firstClassRBDs;
    }

    /**
     * Setting an empty map or null makes the next getFunctionAvailable call replace it with the
     * cached value.
     */
    public void setFunctionAvailable(HashMap<String, Boolean> functionAvailable) {
        this.functionAvailable = functionAvailable;
        setChanged();
        notifyObservers();
    }

    public void setGeneralConditionsUrl(String generalConditionsUrl) {
        this.generalConditionsUrl = generalConditionsUrl;
    }

    public void setGstUrl(String gstUrl) {
        this.gstUrl = gstUrl;
    }

    /**
     * Although this is an instance method, it replaces the static shared instance returned by
     * getInstance.
     */
    public synchronized void setInstance(AppConfig instance) {
        AppConfig.instance = instance;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setListSpecialEconomicZonesCodes(List<SpecialEconomicZone> listSpecialEconomicZonesCodes) {
        this.listSpecialEconomicZonesCodes = listSpecialEconomicZonesCodes;
    }

    public void setMapValidRoutes(HashMap<String, List<String>> mapValidRoutes) {
        this.mapValidRoutes = mapValidRoutes;
    }

    public void setNativeSpecificInfo(NativeSpecificInfo nativeSpecificInfo) {
        this.nativeSpecificInfo = nativeSpecificInfo;
    }

    public void setOneWorldSupported(boolean oneWorldSupported) {
        this.oneWorldSupported = oneWorldSupported;
    }

    /**
     * Like setFunctionAvailable, this notifies observers, and an empty or null map is replaced by
     * the cache on the next get.
     */
    public void setOperatedByCodeToNameMapping(HashMap<String, Boolean> operatedByCodeToNameMapping) {
        this.operatedByCodeToNameMapping = operatedByCodeToNameMapping;
        setChanged();
        notifyObservers();
    }

    public void setPassengerTypes(List<PassengerType> passengerTypes) {
        this.passengerTypes = passengerTypes;
    }

    public void setPayPalEnabled(boolean payPalEnabled) {
        this.payPalEnabled = payPalEnabled;
    }

    public void setPayPalSupportedCurrencies(List<String> payPalSupportedCurrencies) {
        this.payPalSupportedCurrencies = payPalSupportedCurrencies;
    }

    public void setProcessingDurationMillis(String processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSeatReservationMode(int seatReservationMode) {
        this.seatReservationMode = seatReservationMode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTermsAndConditions(HashMap<String, String> termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * Reads fields directly instead of through the getters, so any value never requested shows as
     * its initial value, such as null, false, 0 or -1.
     */
    @Override
    public String toString() {
        // The serial id shown in the text is a fixed literal, not read from the field.
        StringBuilder builder = StringBuilderHelper.createBuilder("AppConfig{serialVersionUID=-6272149070862821898, processingDurationMillis='");
        StringBuilderHelper.appendParts(builder, processingDurationMillis, '\'', ", authorisedAPI=");
        builder.append(authorisedAPI);
        builder.append(", success=");
        builder.append(success);
        builder.append(", airline='");
        StringBuilderHelper.appendParts(builder, airline, '\'', ", lastUpdate='");
        StringBuilderHelper.appendParts(builder, lastUpdate, '\'', ", defaultAirport='");
        StringBuilderHelper.appendParts(builder, defaultAirport, '\'', ", airlineCode='");
        StringBuilderHelper.appendParts(builder, airlineCode, '\'', ", airlineName='");
        StringBuilderHelper.appendParts(builder, airlineName, '\'', ", defaultCurrency='");
        StringBuilderHelper.appendParts(builder, defaultCurrency, '\'', ", announcement='");
        StringBuilderHelper.appendParts(builder, announcement, '\'', ", cabinClasses=");
        builder.append(cabinClasses);
        builder.append(", airports=");
        builder.append(airports);
        builder.append(", airlineOffices=");
        builder.append(airlineOffices);
        builder.append(", callCenters=");
        builder.append(callCenters);
        builder.append(", askForFFNumberWhenBooking=");
        builder.append(askForFFNumberWhenBooking);
        builder.append(", askForFFNumberWhenCheckingIn=");
        builder.append(askForFFNumberWhenCheckingIn);
        builder.append(", askForFFNumberForNextPax=");
        builder.append(askForFFNumberForNextPax);
        builder.append(", functionAvailable=");
        builder.append(functionAvailable);
        builder.append(", payPalEnabled=");
        builder.append(payPalEnabled);
        builder.append(", payPalSupportedCurrencies=");
        builder.append(payPalSupportedCurrencies);
        builder.append(", customerJourneyAirline=");
        builder.append(customerJourneyAirline);
        builder.append(", cjpShowBookingsFromDay=");
        builder.append(cjpShowBookingsFromDay);
        builder.append(", oneWorldSupported=");
        builder.append(oneWorldSupported);
        builder.append(", countryCodeISO3166='");
        StringBuilderHelper.appendParts(builder, countryCodeISO3166, '\'', ", mapValidRoutes=");
        builder.append(mapValidRoutes);
        builder.append(", airportsMap=");
        builder.append(airportsMap);
        builder.append(", termsAndConditions=");
        builder.append(termsAndConditions);
        builder.append(", privacyPolicies=");
        builder.append(privacyPolicies);
        builder.append(", legalTexts=");
        builder.append(legalTexts);
        builder.append(", announcementMap=");
        builder.append(announcementMap);
        builder.append(", AllowedFFPrograms=");
        builder.append(AllowedFFPrograms);
        builder.append(", Countries=");
        builder.append(Countries);
        builder.append(", checkinConfig=");
        builder.append(checkinConfig);
        builder.append(", companyDetailsApiConfig=");
        builder.append(companyDetailsApiConfig);
        builder.append(", errors=");
        builder.append(errors);
        builder.append(", aircrafts=");
        builder.append(aircrafts);
        builder.append(", generalConditionsUrl='");
        StringBuilderHelper.appendParts(builder, generalConditionsUrl, '\'', ", daysToMaxDepartDate=");
        builder.append(daysToMaxDepartDate);
        builder.append(", firstClassRBDs=");
        builder.append(firstClassRBDs);
        builder.append(", businessClassRBDs=");
        builder.append(businessClassRBDs);
        builder.append(", seatReservationMode=");
        builder.append(seatReservationMode);
        builder.append(", enableGstRefund=");
        builder.append(enableGstRefund);
        builder.append(", gstUrl='");
        StringBuilderHelper.appendParts(builder, gstUrl, '\'', ", addressPattern='");
        StringBuilderHelper.appendParts(builder, addressPattern, '\'', ", billDeskBanksMap=");
        // The states list appears only after getStates has run on this instance.
        return builder.append(billDeskBanksMap).append(", passengerTypes=").append(passengerTypes)
                .append(", customerSupport=").append(customerSupport).append(", states=").append(states)
                .append(", nativeSpecificInfo=").append(nativeSpecificInfo).append('}').toString();
    }

    /**
     * Returns the fixed session length of 20 minutes; no cache entry changes it.
     */
    public int getTimerDurationInMinutes() {
        return SESSION_TIMER_DURATION_IN_MINUTES;
    }
}
