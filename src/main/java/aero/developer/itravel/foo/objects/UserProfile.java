/*
 * Keeps one shared profile object that loads and saves the app user's data in the SQLite cache:
 * passengers, GST companies, trips with their bookings, check-in data and boarding passes,
 * notification preferences, and older profile items stored as serialized blobs. Reads often pass
 * through static list caches that stay filled until a remove method clears them, so findPassenger
 * and getPassenger only see passengers after getAllPassengers or deleteCompanion(long) has filled
 * the cache. Several writes call notifyChanges so registered Observers can refresh. The two
 * migrate methods copy the older blob-stored travelers and bookings into the row tables, and each
 * runs only while its pending flag on the database helper is set.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.AppController;
import aero.developer.itravel.foo.objects.preferences.PassengerPreferences;
import aero.developer.itravel.foo.objects.profile.AdditionalDoc;
import aero.developer.itravel.foo.objects.profile.Passenger;
import aero.developer.itravel.foo.objects.trip.Trip;
import aero.developer.itravel.foo.utils.Serializer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.core.base.common.comparators.PassengerComparator;
import app.core.base.common.database.ConfigCacheDatabase;
import app.core.base.common.database.FlightNotificationDatabase;
import app.core.base.common.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Observable;

/**
 * Extends Observable so screens can register for change callbacks, and implements Serializable.
 * The data is held in static fields and in the database, not in instance state, so every
 * getInstance caller shares the same caches.
 */
public class UserProfile extends Observable implements Serializable {
    /**
     * Fixed serialization id, so serialized forms of this class stay readable as long as the class
     * layout is compatible.
     */
    private static final long serialVersionUID = -8709606874964026664L;
    public static final int DEFAULT_VERSION = 0;
    /**
     * Lazily created singleton. getInstance and both remove methods assign it.
     */
    private static UserProfile instance;
    /**
     * Cached legacy main-traveler blob. It is loaded on first getTravelerInfo(), replaced by
     * setTravelerInfo, and set to null by both remove methods.
     */
    private static TravelerInfo travelerInfo;
    /**
     * Set by getMainUser and cleared by removeMainPassenger and both remove methods. It is only
     * written in this class, never read back.
     */
    private static Passenger mainPassenger;
    /**
     * Cached legacy boarding-pass groups. They are loaded lazily by getTripBoarding, and
     * migrateTrips reads them through AppUtils.findTripBoarding.
     */
    private static List<TripBoarding> tripBoarding;
    /**
     * Cached GST company list. getAppGSTs replaces a null with an empty list, so callers of that
     * getter never get null.
     */
    private static List<AppGST> AppGSTs;
    /**
     * Passenger cache. It is null until getAllPassengers or deleteCompanion(long) reloads it from
     * the Passengers table, and both remove methods set it to null again.
     */
    private static List<Passenger> passengers;
    /**
     * Static helper used only by the remove methods to empty tables. It is assigned in the
     * constructor, so it exists only after the first getInstance call.
     */
    private static FlightNotificationDatabase dbOps;
    /**
     * Main database helper. It runs queries, holds the migration flags and opens and closes
     * connections.
     */
    private ConfigCacheDatabase databaseHelper;

    /**
     * Runs once per singleton. It creates the helper that the static remove methods use to clear
     * tables, and it takes the shared ConfigCacheDatabase instance.
     */
    private UserProfile() {
        dbOps = new FlightNotificationDatabase();
        this.databaseHelper = ConfigCacheDatabase.getInstance();
    }

    /**
     * Creates the instance on first use and returns the same object afterwards.
     */
    public static UserProfile getInstance() {
        if (instance == null) {
            instance = new UserProfile();
        }
        return instance;
    }

    /**
     * Matches a stored passenger to a config passenger by surname and given name, ignoring case on
     * both. It returns the stored object on a match and null otherwise, including when the stored
     * passenger is null. Only findPassenger calls it.
     */
    private Passenger areEqual(Passenger passengerFromDB, ExtendedPassenger passengerFromConfig) {
        if (passengerFromDB!=null&&passengerFromConfig.getSurname().equalsIgnoreCase(passengerFromDB.getLastName()) && passengerFromConfig.getGivenName().toLowerCase().equalsIgnoreCase(passengerFromDB.getFirstName().toLowerCase())) {
            return passengerFromDB;
        }
        return null;
    }

    /**
     * Looks up a legacy blob in the User_Profile key/value table. The name is lower-cased with
     * Locale.ENGLISH before the lookup, so "TripBoarding" is searched as "tripboarding" on any
     * device locale. The bytes are then passed to Serializer for decoding.
     */
    private Object getFromDbAndUnSerialize(String field) {
        String fieldFixed = field.toLowerCase(Locale.ENGLISH);
        byte[] fieldValue = this.databaseHelper.queryItemValue("User_Profile", "b_UserProfileItem_Value", "t_UserProfileItem_Name", fieldFixed);
        return Serializer.deserializeObject(fieldValue);
    }

    /**
     * Finds the position of a GST company in the cached list by its BRN text. It returns the first
     * matching index, or -1 when nothing matches or the list is empty.
     */
    public static int indexOfCompany(AppGST appGST) {
        List<AppGST> list = UserProfile.getInstance().getAppGSTs();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The stored BRN is trimmed and has all spaces removed, while the argument is only
                // trimmed, and the two are compared ignoring case. For example, a stored " ab 12 "
                // becomes "ab12" and matches an argument "AB12 " at that index, but an argument
                // "AB 12" still contains its inner space and does not match.
                String trim = list.get(i).getBrn().trim().replace(" ", "");
                if (trim != null && appGST != null && trim.equalsIgnoreCase(appGST.getBrn().trim())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shared helper for every observer notification in this class.
     */
    private void notifyChanges() {
        // Observable.notifyObservers does nothing unless the changed flag is set first, so
        // setChanged must come before it.
        setChanged();
        notifyObservers();
    }

    /**
     * Full logout-style wipe. It drops all static caches, empties the profile, passenger,
     * preference and trip tables, then notifies observers once.
     */
    public static void removeAllData() {
        // Makes sure the constructor has run, so dbOps is not null before the clearTable calls
        // below.
        instance = getInstance();
        travelerInfo = null;
        mainPassenger = null;
        passengers = null;
        tripBoarding = null;
        AppGSTs = null;
        dbOps.clearTable("User_Profile");
        dbOps.clearTable("Passengers");
        dbOps.clearTable("Preferences");
        dbOps.clearTable("trips");
        instance.notifyChanges();
    }

    /**
     * Same wipe as removeAllData, but the trips table and the tripBoarding cache are kept, so
     * stored bookings survive.
     */
    public static void removeAllDataWithoutTrips() {
        instance = getInstance();
        travelerInfo = null;
        mainPassenger = null;
        passengers = null;
        AppGSTs = null;
        dbOps.clearTable("User_Profile");
        dbOps.clearTable("Passengers");
        dbOps.clearTable("Preferences");
        instance.notifyChanges();
    }

    /**
     * Inserts one company row built by the helper's companyToContentValues. A null company does
     * nothing. The insert runs in its own transaction, and the connection is closed in finally
     * even if the insert throws.
     */
    public void addCompany(Company company) {
        if (company != null) {
            ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
            SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
            database.beginTransaction();
            try {
                database.insert("company", null, configCacheDatabase.companyToContentValues(company));
                database.setTransactionSuccessful();
            } finally {
                configCacheDatabase.closeDatabase(database);
            }
        }
    }

    /**
     * Marks both the trip and its booking as canceled, then saves the whole trip, updating the row
     * if the reference exists or inserting it otherwise. The trip must have a booking, because
     * getBook() is called on it directly. Observers are not notified here.
     */
    public void cancelTrip(Trip trip) {
        if (trip != null) {
            trip.setIsCanceledTrip(true);
            trip.getBook().setcanceled(true);
            insertOrReplaceTrip(trip);
        }
    }

    /**
     * Deletes the passenger row by its id. The cached passengers list is not reloaded here, unlike
     * the overload that takes a passengerId.
     */
    public void deleteCompanion(Passenger companion) {
        this.databaseHelper.deletePassenger(companion.getPassengerId());
    }

    /**
     * Removes the trip row for one booking reference, then notifies observers after the connection
     * is closed. A null or empty reference does nothing and sends no notification.
     */
    public void deleteTrip(String bookRef) {
        if (bookRef != null && !bookRef.isEmpty()) {
            ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
            SQLiteDatabase database = configCacheDatabase.getReadableDatabase();
            database.beginTransaction();
            try {
                // The reference is bound as a parameter instead of concatenated into the SQL text.
                // Every row with that bookRef is deleted.
                database.execSQL("delete from trips where bookRef =? ", new String[]{bookRef});
                database.setTransactionSuccessful();
            } finally {
                configCacheDatabase.closeDatabase(database);
            }
            this.notifyChanges();
        }
    }

    /**
     * Scans the cached passengers in order and returns the first one whose names match, see
     * areEqual. Before returning it, the match's type code is overwritten with the config
     * passenger's code, so the cached object itself changes. It returns null if the cache has not
     * been loaded or nothing matches.
     */
    public Passenger findPassenger(ExtendedPassenger extendedPassenger) {
        if (extendedPassenger != null) {
            int i = 0;
            while (true) {
                List<Passenger> list = passengers;
                if (list == null || i >= list.size()) {
                    break;
                }
                Passenger areEqual = areEqual(passengers.get(i), extendedPassenger);
                if (areEqual != null) {
                    areEqual.setPassengerTypeCode(extendedPassenger.getPassengerTypeCode());
                    return areEqual;
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Decodes the book blob of every trips row into a list. Rows whose blob decodes to null are
     * skipped, so the list can be shorter than the table. The list may be empty but is not null.
     */
    public List<Book> getAllBookings() {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        Objects.requireNonNull(configCacheDatabase);
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
        database.beginTransaction();
        try {
            Cursor cursor = database.rawQuery("SELECT book FROM trips", null);
            if (cursor.moveToFirst()) {
                do {
                    // The column is found by name, so this read does not depend on the table's
                    // column order.
                    Book book = (Book) Serializer.deserializeObject(cursor.getBlob(cursor.getColumnIndex("book")));
                    if (book != null) {
                        arrayList.add(book);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.setTransactionSuccessful();
        } finally {
            // Exceptions thrown while closing are swallowed, so the collected list is still
            // returned.
            try {
                configCacheDatabase.closeDatabase(database);
            } catch (Exception e) {
            }
        }
        return arrayList;
    }

    /**
     * Reloads the passenger cache from the table and sorts it by Passenger's natural ordering. The
     * cached list itself is returned, so changes made by the caller also change the cache.
     */
    public List<Passenger> getAllPassengers() {
        passengers = this.databaseHelper.queryPassengers();
        Collections.sort(passengers);
        return passengers;
    }

    /**
     * Refreshes the cache through getAllPassengers, then copies only the passengers whose mainUser
     * flag is not set into a new list.
     */
    public List<Passenger> getAllPassengersWithoutMainUser() {
        List<Passenger> all = getAllPassengers();
        ArrayList arrayList = new ArrayList();
        for (Passenger passenger : all) {
            if (!passenger.isMainUser()) {
                arrayList.add(passenger);
            }
        }
        // This copy is sorted with PassengerComparator, not by the natural ordering that
        // getAllPassengers uses.
        Collections.sort(arrayList, PassengerComparator.INSTANCE);
        return arrayList;
    }

    /**
     * Rebuilds one Trip per trips row, holding the helper's monitor so other threads locking the
     * same helper wait for the read to finish.
     */
    public List<Trip> getAllTrips() {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        // The lock is on the shared helper instance, so it only orders this block against other
        // code that also synchronizes on that helper.
        synchronized (configCacheDatabase) {
            List<Trip> arrayList = new ArrayList<>();
            SQLiteDatabase database = configCacheDatabase.getReadableDatabase();
            database.beginTransaction();
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("SELECT * FROM trips", null);
                if (cursor.moveToFirst()) {
                    do {
                        Trip trip = new Trip();
                        // Columns are read by position: 0 bookRef, 1 book blob, 2 check-in blob, 3
                        // boarding-pass map blob, 4 canceled flag. This depends on SELECT *
                        // returning the table's columns in that order.
                        trip.setBookRef(cursor.getString(0));
                        trip.setBook((Book) Serializer.deserializeObject(cursor.getBlob(1)));
                        trip.setCheckIn((CheckinPassengers) Serializer.deserializeObject(cursor.getBlob(2)));
                        trip.setBoardingPasses((HashMap) Serializer.deserializeObject(cursor.getBlob(3)));
                        trip.setCanceledTrip(cursor.getInt(4));
                        arrayList.add(trip);
                    } while (cursor.moveToNext());
                }
                // If any row fails, the exception skips this call and is caught below without
                // rethrowing, so the trips built before the failing row are still returned.
                database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                configCacheDatabase.closeDatabase(database);
            }
            return arrayList;
        }
    }

    /**
     * Lazy getter. The first call decodes the stored blob; if that gives null, the cache becomes
     * an empty list. Later calls return the same cached list without touching the database.
     */
    public List<AppGST> getAppGSTs() {
        if (AppGSTs == null) {
            AppGSTs = (List) getFromDbAndUnSerialize("AppGSTs");
        }
        if (AppGSTs == null) {
            AppGSTs = new ArrayList();
        }
        return AppGSTs;
    }

    /**
     * Reads and decodes the booking for one reference and returns the first matching row. It
     * returns null for a null or empty reference without opening the database, and also when no
     * row matches or reading fails.
     */
    public Book getBooking(String bookReferenceID) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        Objects.requireNonNull(configCacheDatabase);
        Book book = null;
        // TextUtils.isEmpty treats null and "" the same, so both skip the query.
        if (!TextUtils.isEmpty(bookReferenceID)) {
            SQLiteDatabase database = configCacheDatabase.getReadableDatabase();
            database.beginTransaction();
            Cursor rawQuery = null;
            try {
                rawQuery = database.rawQuery("SELECT book FROM trips WHERE bookRef=?", new String[] {bookReferenceID});
                if (rawQuery != null && !rawQuery.isClosed() && rawQuery.moveToFirst()) {
                    book = (Book) Serializer.deserializeObject(rawQuery.getBlob(rawQuery.getColumnIndex("book")));
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                if (rawQuery != null) {
                    rawQuery.close();
                }
                configCacheDatabase.closeDatabase(database);
            }
        }
        return book;
    }

    /**
     * Decodes the legacy list of bookings from the User_Profile blobs. It can return null when
     * nothing was stored; migrateTrips handles that case.
     */
    @Deprecated
    public List<Book> getBookingsList() {
        return (List) getFromDbAndUnSerialize("BookingsList");
    }

    @Deprecated
    public List<Book> getBookingsListPast() {
        return (List) getFromDbAndUnSerialize("bookingsListPast");
    }

    /**
     * Legacy companion travelers. A null result from the blob is turned into an empty list, so
     * callers can loop over it directly.
     */
    @Deprecated
    public List<TravelerInfo> getCompanionList() {
        List<TravelerInfo> list = (List) getFromDbAndUnSerialize("companionList");
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Loads the first company row linked to a passenger. A passengerId of -1 returns null without
     * a query.
     */
    public Company getCompany(long passengerId) {
        Company company = null;
        if (passengerId == -1) {
            return null;
        }
        // The id is cast to int before being turned into text, so the bound value is the 32-bit
        // part of the long. The setters below read the columns by their position in this
        // projection, 0 to 13, so the two lists must stay in the same order.
        Cursor query = this.databaseHelper.getReadableDatabase().query("company", new String[]{"companyId", "companyName", "addressLine1", "addressLine2", "city", "country", "emailAddress", "mobileNumber", "landLineNumber", "gstPassengerId", "state", "zip", "taxNumber", "sezCode"}, "gstPassengerId=?", new String[]{String.valueOf((int) passengerId)}, null, null, null, null);
        if (query != null && !query.isClosed() && query.moveToFirst()) {
            company = new Company();
            company.setCompanyId(query.getInt(0));
            company.setCompanyName(query.getString(1));
            company.setAddressLine1(query.getString(2));
            company.setAddressLine2(query.getString(3));
            company.setCity(query.getString(4));
            company.setCountry(query.getString(5));
            company.setEmailAddress(query.getString(6));
            company.setMobileNumber(query.getString(7));
            company.setLandLineNumber(query.getString(8));
            company.setPassengerId(query.getInt(9));
            company.setState(query.getString(10));
            company.setZip(query.getString(11));
            company.setTaxNumber(query.getString(12));
            company.setSezCode(query.getString(13));
        }
        if (query != null) {
            query.close();
        }
        return company;
    }

    /**
     * Loads the first Passengers row whose mainUser column is 1, using the same column order as
     * the setters below, and stores the result in the static mainPassenger. It returns null when
     * there is no main user or when the query throws before the object is created.
     */
    public Passenger getMainUser() {
        SQLiteOpenHelper openHelper = this.databaseHelper;
        Objects.requireNonNull(openHelper);
        Passenger passenger = null;
        Cursor query = null;
        try {
            // mainUser is stored as an integer, so the text "1" is compared against it. If several
            // rows carry the flag, only the first row in cursor order is used.
            query = openHelper.getReadableDatabase().query("Passengers", new String[]{"passengerId", "title", "firstName", "middleName", "lastName", "mainUser", "dateOfBirth", "gender", "email", "phoneCode", "phoneNumber", "nationalityCode", "countryOfIssueCode", "passportNumber", "passportExpiryDate", "additionalDocs", "programType", "programNumber", "specialMeal", "wheelChair", "hearingDisability", "visionDisability", "tier", "loggedInData", "documentId"}, "mainUser=?", new String[]{"1"}, null, null, null, null);
            if (query != null && !query.isClosed() && query.moveToFirst()) {
                passenger = new Passenger();
                passenger.setPassengerId(query.getLong(0));
                passenger.setTitle(query.getString(1));
                passenger.setFirstName(query.getString(2));
                passenger.setMiddleName(query.getString(3));
                passenger.setLastName(query.getString(4));
                passenger.setIsMainUser(query.getInt(5));
                passenger.setDateOfBirth(query.getString(6));
                passenger.setGender(query.getString(7));
                passenger.setEmail(query.getString(8));
                passenger.setPhoneCode(query.getString(9));
                passenger.setPhoneNumber(query.getString(10));
                passenger.setNationalityISO(query.getString(11));
                passenger.setCountryOfIssueISO(query.getString(12));
                passenger.setPassportNumber(query.getString(13));
                passenger.setPassportExpiryDate(query.getString(14));
                passenger.setAdditionalDocs((HashMap) Serializer.deserializeObject(query.getBlob(15)));
                passenger.setProgramType(query.getString(16));
                passenger.setProgramNumber(query.getString(17));
                passenger.setSpecialMeal(query.getString(18));
                passenger.setWheelchair(query.getString(19));
                passenger.setHearingDisability(query.getString(20));
                passenger.setVisionDisability(query.getString(21));
                passenger.setTier(query.getString(22));
                passenger.setLoggedUser((LoggedUser) Serializer.deserializeObject(query.getBlob(23)));
                passenger.setDocumentId(query.getString(24));
            }
        } catch (Exception e) {
        } finally {
            if (query != null) {
                query.close();
            }
        }
        // Runs after the try, so the cache is also set to null when there is no main user.
        mainPassenger = passenger;
        return passenger;
    }

    /**
     * Looks a passenger up in the cached list, by id when the target has a positive id and by name
     * otherwise. It returns null if the cache has not been loaded or the target is null.
     */
    public Passenger getPassenger(Passenger target) {
        List<Passenger> list = passengers;
        if (list == null || target == null) {
            return null;
        }
        // Ids above 0 are treated as saved rows, so only an exact id match counts here and names
        // are not checked. For example, target id 7 with no row 7 in the cache returns null even
        // if a passenger with the same name exists.
        if (target.getPassengerId() > 0) {
            for (Passenger passenger : list) {
                if (passenger.getPassengerId() == target.getPassengerId()) {
                    return passenger;
                }
            }
            return null;
        }
        // Unsaved targets, with an id of 0 or below, match on first and last name ignoring case.
        // The first candidate that matches wins.
        for (Passenger candidate : list) {
            if (candidate.getFirstName().equalsIgnoreCase(target.getFirstName()) && candidate.getLastName().equalsIgnoreCase(target.getLastName())) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Returns the single preferences row and creates it with defaults the first time, so the
     * result is not null on success.
     */
    public PassengerPreferences getPreferences() {
        if (this.databaseHelper.queryPreferences() == null) {
            String favoriteAirport = AppController.getInstance().getApplicationContext().getResources().getString(R.string.marked_favorite_airport);
            // Default row with id 1: before-you-fly 1, boarding 0, check-in reminder 1, cabin and
            // seating null, and the favorite airport text taken from the app's string resource.
            this.databaseHelper.savePreferences(1L, 1, 0, null, null, favoriteAirport, 1, null);
        }
        // Queries again after seeding, so the returned object reflects what is actually stored in
        // the table.
        return this.databaseHelper.queryPreferences();
    }

    /**
     * Lazily decodes the legacy main traveler. If the first lookup returns null, the next call
     * queries the database again.
     */
    @Deprecated
    public TravelerInfo getTravelerInfo() {
        if (travelerInfo == null) {
            travelerInfo = (TravelerInfo) getFromDbAndUnSerialize("TravelerInfo");
        }
        return travelerInfo;
    }

    /**
     * Passes the lookup for one trip row by booking reference to the helper.
     */
    public Trip getTrip(String bookReferenceID) {
        return this.databaseHelper.queryTrip(bookReferenceID);
    }

    /**
     * Lazily decodes the legacy boarding groups. Any decoding exception is swallowed, so the
     * result can be null and the next call tries again.
     */
    public List<TripBoarding> getTripBoarding() {
        try {
            if (tripBoarding == null) {
                tripBoarding = (List) getFromDbAndUnSerialize("TripBoarding");
            }
        } catch (Exception e) {
        }
        return tripBoarding;
    }

    /**
     * Builds the legacy traveler list with the main traveler first, followed by the stored
     * companions.
     */
    @Deprecated
    public List<TravelerInfo> getUsersList() {
        ArrayList arrayList = new ArrayList();
        travelerInfo = getTravelerInfo();
        TravelerInfo mainTraveler = travelerInfo;
        // The main traveler is included only when it has name details with a first name. When
        // included, it is marked as main user on the cached object itself.
        if (!(mainTraveler == null || mainTraveler.getNameDetails() == null || travelerInfo.getNameDetails().getFirstName() == null)) {
            travelerInfo.setMainUser(true);
            arrayList.add(travelerInfo);
        }
        // getCompanionList never returns null, so the null check here is not the only guard
        // against a null list.
        List<TravelerInfo> companionList = getCompanionList();
        if (companionList != null && !companionList.isEmpty()) {
            arrayList.addAll(companionList);
        }
        return arrayList;
    }

    /**
     * Returns the main traveler and companions whose selected flag is set, in that order, clearing
     * their infant on the way. Those changes are made to the returned objects themselves.
     */
    @Deprecated
    public List<TravelerInfo> getUsersListSelected() {
        ArrayList arrayList = new ArrayList();
        travelerInfo = getTravelerInfo();
        TravelerInfo mainTraveler = travelerInfo;
        // Any existing main traveler is marked as main user, even when it is not selected and so
        // is left out of the result.
        if (mainTraveler != null) {
            mainTraveler.setMainUser(true);
            if (travelerInfo.isSelected()) {
                travelerInfo.setInfant(null);
                arrayList.add(travelerInfo);
            }
        }
        for (TravelerInfo companion : getCompanionList()) {
            if (companion.isSelected()) {
                companion.setInfant(null);
                arrayList.add(companion);
            }
        }
        return arrayList;
    }

    /**
     * Wraps a booking in a new Trip keyed by its booking reference, inserts it and notifies
     * observers. Bookings without air reservations are ignored.
     */
    public void insertBook(Book book) {
        if (book != null && book.getAirReservations() != null) {
            this.databaseHelper.insertTrip(new Trip(book.getAirReservations().getBookingReferenceID(), book));
            notifyChanges();
        }
    }

    /**
     * Chooses between updating the book blob of an existing trip row and inserting a new trip. The
     * choice depends on whether queryTrip finds the booking reference.
     */
    public void insertOrReplaceBook(Book book) {
        if (book != null && book.getAirReservations() != null) {
            if (this.databaseHelper.queryTrip(book.getAirReservations().getBookingReferenceID()) != null) {
                updateBooking(book);
                return;
            }
            insertBook(book);
        }
    }

    /**
     * Upsert for a whole trip. An existing row gets its book, check-in, boarding-pass and canceled
     * columns rewritten and keeps its bookRef. A new reference is handed to insertTrip. No
     * observer notification is sent in either case.
     */
    public void insertOrReplaceTrip(Trip trip) {
        if (trip != null) {
            // The existence check runs before the write transaction opens, so it is a separate
            // read from the update that follows.
            if (this.databaseHelper.queryTrip(trip.getBookRef()) != null) {
                ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
                SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
                database.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("book", Serializer.serializeObject(trip.getBook()));
                    contentValues.put("checkIn", Serializer.serializeObject(trip.getCheckIn()));
                    contentValues.put("boardingPass", trip.getBoardingPassesSerialized());
                    contentValues.put("canceledTrip", Integer.valueOf(trip.getCanceledTrip()));
                    database.update("trips", contentValues, "bookRef = ?", new String[]{trip.getBookRef()});
                    database.setTransactionSuccessful();
                } finally {
                    configCacheDatabase.closeDatabase(database);
                }
            } else {
                this.databaseHelper.insertTrip(trip);
            }
        }
    }

    /**
     * Inserts a new passenger row and returns the id that SQLiteDatabase.insert reports. That id
     * is -1 when the insert fails, and -1 is also returned for a null passenger.
     */
    public long insertPassenger(Passenger passenger) {
        long rowId;
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        Objects.requireNonNull(configCacheDatabase);
        // passengerId is not put into the values, so the table assigns the id of the new row.
        if (passenger != null) {
            SQLiteDatabase writableDatabase = configCacheDatabase.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            writableDatabase.beginTransaction();
            try {
                contentValues.put("title", passenger.getTitle());
                contentValues.put("firstName", passenger.getFirstName());
                contentValues.put("middleName", passenger.getMiddleName());
                contentValues.put("lastName", passenger.getLastName());
                contentValues.put("mainUser", Integer.valueOf(passenger.getIsMainUser()));
                contentValues.put("dateOfBirth", passenger.getDateOfBirth());
                contentValues.put("gender", passenger.getGender());
                contentValues.put("email", passenger.getEmail());
                contentValues.put("phoneCode", passenger.getPhoneCode());
                contentValues.put("phoneNumber", passenger.getPhoneNumber());
                contentValues.put("nationalityCode", passenger.getNationalityISO());
                contentValues.put("countryOfIssueCode", passenger.getCountryOfIssueISO());
                contentValues.put("passportNumber", passenger.getPassportNumber());
                contentValues.put("passportExpiryDate", passenger.getPassportExpiryDate());
                contentValues.put("additionalDocs", passenger.getAdditionalDocsSerializable());
                contentValues.put("programType", passenger.getProgramType());
                contentValues.put("programNumber", passenger.getProgramNumber());
                contentValues.put("specialMeal", passenger.getSpecialMeal());
                contentValues.put("wheelChair", passenger.getWheelchair());
                contentValues.put("hearingDisability", passenger.getHearingDisability());
                contentValues.put("visionDisability", passenger.getVisionDisability());
                contentValues.put("tier", passenger.getTier());
                contentValues.put("loggedInData", passenger.getLoggedUserSerializable());
                contentValues.put("documentId", passenger.getDocumentId());
                rowId = writableDatabase.insert("Passengers", null, contentValues);
                writableDatabase.setTransactionSuccessful();
            } finally {
                configCacheDatabase.closeDatabase(writableDatabase);
            }
        } else {
            // A null passenger touches no table, but observers are still notified below.
            rowId = -1;
        }
        // Runs after the connection is closed and for both outcomes, including a failed insert.
        notifyChanges();
        return rowId;
    }

    // Moves the legacy serialized traveler profiles into the Passengers and Preferences tables once.
    public void migrateTravelersToPassengers() {
        // Converts each legacy traveler into a Passenger, writes them all in one transaction, then
        // seeds the preferences row from the main traveler. The pending flag is cleared at the end
        // whether or not there was anything to migrate.
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        if (configCacheDatabase.travelersMigrationPending) {
            // getUsersList puts the main traveler first and marks it main user, so isMainUser
            // below becomes 1 for that entry.
            List<TravelerInfo> usersList = getInstance().getUsersList();
            if (!(usersList == null || usersList.isEmpty() || usersList.isEmpty())) {
                ArrayList<Passenger> arrayList = new ArrayList<>();
                for (TravelerInfo traveler : usersList) {
                    String title = null;
                    String firstName = null;
                    String middleName = null;
                    String lastName = null;
                    String email = null;
                    String phoneCode = null;
                    String phoneNumber = null;
                    String nationality = null;
                    String countryOfIssue = null;
                    String passportNumber = null;
                    String passportExpiryDate = null;
                    String programType = null;
                    String programNumber = null;
                    String specialMeal = null;
                    String wheelChair = null;
                    String visionDisability = null;
                    String hearingDisability = null;
                    String tier = null;
                    String gender;
                    if (traveler.getNameDetails() != null) {
                        title = traveler.getNameDetails().getTitle();
                        firstName = traveler.getNameDetails().getFirstName();
                        middleName = traveler.getNameDetails().getMiddleName();
                        lastName = traveler.getNameDetails().getLastName();
                    }
                    // The boolean main-user flag is stored as 1 or 0 to fit the integer mainUser
                    // column.
                    int isMainUser = traveler.isMainUser() ? 1 : 0;
                    // Dates are turned into day/month/year text, the format this method also uses
                    // for passport expiry.
                    String formatDate = AppUtils.formatDate(traveler.getBirthDate(), "dd/MM/yyyy");
                    // A true gender flag maps to "M" and anything else to "F", so every migrated
                    // passenger gets one of these two values.
                    if (traveler.getGenderBool()) {
                        gender = "M";
                    } else {
                        gender = "F";
                    }
                    // Only the first email and first phone number are migrated; any further
                    // entries are dropped.
                    if (traveler.getEmailList() != null && !traveler.getEmailList().isEmpty() && traveler.getEmailList().get(0) != null) {
                        email = ((Email) traveler.getEmailList().get(0)).getEmail();
                    }
                    if (traveler.getPhoneNumberList() != null && !traveler.getPhoneNumberList().isEmpty() && traveler.getPhoneNumberList().get(0) != null) {
                        phoneCode = ((PhoneNumber) traveler.getPhoneNumberList().get(0)).getCode();
                        phoneNumber = ((PhoneNumber) traveler.getPhoneNumberList().get(0)).getNumber();
                    }
                    // Only the first travel document is used. Both countries are stored as
                    // three-letter ISO codes, and each stays null if its country object is
                    // missing.
                    if (traveler.getTravelDocumentList() != null && !traveler.getTravelDocumentList().isEmpty() && traveler.getTravelDocumentList().get(0) != null) {
                        TravelDocument travelDocument = (TravelDocument) traveler.getTravelDocumentList().get(0);
                        if (travelDocument.getCountry() != null) {
                            nationality = travelDocument.getCountry().getAbbreviation_iso3();
                        }
                        if (travelDocument.getCountryOfIssue() != null) {
                            countryOfIssue = travelDocument.getCountryOfIssue().getAbbreviation_iso3();
                        }
                        passportNumber = travelDocument.getPassportNumber();
                        passportExpiryDate = AppUtils.formatDate(travelDocument.getExpireDate(), "dd/MM/yyyy");
                    }
                    Map<String, AdditionalDoc> additionalDocs = traveler.getAdditionalDocs();
                    // The program number is copied only when an allowed program exists, so an
                    // enrich number without a program is not migrated.
                    if (traveler.getAllowedFFProgram() != null) {
                        programType = traveler.getAllowedFFProgram().getPrefix();
                        programNumber = traveler.getEnrichNumber();
                    }
                    if (traveler.getTravelPreferences() != null && traveler.getTravelPreferences().getTravelerSSR() != null) {
                        TravelerSSR travelerSSR = traveler.getTravelPreferences().getTravelerSSR();
                        specialMeal = travelerSSR.getSpecialMeals();
                        wheelChair = travelerSSR.getWheelChair();
                        visionDisability = travelerSSR.getBlind();
                        hearingDisability = travelerSSR.getDeaf();
                    }
                    LoggedUser loggedUser = traveler.getLoggedUser();
                    if (loggedUser != null) {
                        tier = loggedUser.getTier();
                    }
                    Passenger passenger = new Passenger();
                    passenger.setTitle(title);
                    passenger.setFirstName(firstName);
                    passenger.setMiddleName(middleName);
                    passenger.setLastName(lastName);
                    passenger.setIsMainUser(isMainUser);
                    passenger.setDateOfBirth(formatDate);
                    passenger.setGender(gender);
                    passenger.setEmail(email);
                    passenger.setPhoneCode(phoneCode);
                    passenger.setPhoneNumber(phoneNumber);
                    passenger.setNationalityISO(nationality);
                    passenger.setCountryOfIssueISO(countryOfIssue);
                    passenger.setPassportNumber(passportNumber);
                    passenger.setPassportExpiryDate(passportExpiryDate);
                    passenger.setAdditionalDocs(additionalDocs);
                    passenger.setProgramType(programType);
                    passenger.setProgramNumber(programNumber);
                    passenger.setSpecialMeal(specialMeal);
                    passenger.setWheelchair(wheelChair);
                    passenger.setVisionDisability(visionDisability);
                    passenger.setHearingDisability(hearingDisability);
                    passenger.setLoggedUser(loggedUser);
                    passenger.setTier(tier);
                    arrayList.add(passenger);
                }
                // A single write transaction wraps all inserts, so either every migrated passenger
                // is stored or none is.
                if (!arrayList.isEmpty()) {
                    SQLiteDatabase writableDatabase = configCacheDatabase.getWritableDatabase();
                    // One ContentValues is reused for every row. Each pass puts all 24 keys again,
                    // so no value from the previous passenger is left behind.
                    ContentValues contentValues = new ContentValues();
                    writableDatabase.beginTransaction();
                    try {
                        for (Passenger migrated : arrayList) {
                            contentValues.put("title", migrated.getTitle());
                            contentValues.put("firstName", migrated.getFirstName());
                            contentValues.put("middleName", migrated.getMiddleName());
                            contentValues.put("lastName", migrated.getLastName());
                            contentValues.put("mainUser", Integer.valueOf(migrated.getIsMainUser()));
                            contentValues.put("dateOfBirth", migrated.getDateOfBirth());
                            contentValues.put("gender", migrated.getGender());
                            contentValues.put("email", migrated.getEmail());
                            contentValues.put("phoneCode", migrated.getPhoneCode());
                            contentValues.put("phoneNumber", migrated.getPhoneNumber());
                            contentValues.put("nationalityCode", migrated.getNationalityISO());
                            contentValues.put("countryOfIssueCode", migrated.getCountryOfIssueISO());
                            contentValues.put("passportNumber", migrated.getPassportNumber());
                            contentValues.put("passportExpiryDate", migrated.getPassportExpiryDate());
                            contentValues.put("additionalDocs", migrated.getAdditionalDocsSerializable());
                            contentValues.put("programType", migrated.getProgramType());
                            contentValues.put("programNumber", migrated.getProgramNumber());
                            contentValues.put("specialMeal", migrated.getSpecialMeal());
                            contentValues.put("wheelChair", migrated.getWheelchair());
                            contentValues.put("hearingDisability", migrated.getHearingDisability());
                            contentValues.put("visionDisability", migrated.getVisionDisability());
                            contentValues.put("tier", migrated.getTier());
                            contentValues.put("loggedInData", migrated.getLoggedUserSerializable());
                            contentValues.put("documentId", migrated.getDocumentId());
                            writableDatabase.insert("Passengers", null, contentValues);
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        configCacheDatabase.closeDatabase(writableDatabase);
                    }
                }
            }
            // Preferences are seeded only when a legacy main traveler exists. Otherwise no
            // preferences row is written here.
            TravelerInfo mainTraveler = getInstance().getTravelerInfo();
            if (mainTraveler != null) {
                String airportCode = null;
                Airport findHomeAirport = AppUtils.findHomeAirport(AppController.getInstance().getApplicationContext());
                if (findHomeAirport != null) {
                    airportCode = findHomeAirport.getCode();
                }
                // Defaults used when the traveler has no notification settings: before-you-fly on,
                // boarding off, check-in reminder on.
                int beforeYouFly = 1;
                int boardingNotification = 0;
                int checkInReminder = 1;
                if (!(mainTraveler.getTravelPreferences() == null || mainTraveler.getTravelPreferences().getFlightPreferencesList() == null)) {
                    FlightPreferences flightPreferencesList = mainTraveler.getTravelPreferences().getFlightPreferencesList();
                    FlightNotifications flightNotifiactions = flightPreferencesList.getFlightNotifiactions();
                    if (flightNotifiactions != null) {
                        beforeYouFly = flightNotifiactions.isBeforeYouFly() ? 1 : 0;
                        boardingNotification = flightNotifiactions.isBoardingNotification() ? 1 : 0;
                        checkInReminder = flightNotifiactions.isCheckInReminder() ? 1 : 0;
                    }
                    // A stored preferred airport overrides the home airport found from the device
                    // context above.
                    if (flightPreferencesList.getPreferredAirport() != null) {
                        airportCode = flightPreferencesList.getPreferredAirport().getCode();
                    }
                }
                // Writes preferences id 1, the same single row that getPreferences and
                // updatePreferences use.
                configCacheDatabase.savePreferences(1L, beforeYouFly, boardingNotification, null, null, airportCode, checkInReminder, null);
            }
            // Cleared even when there were no travelers, so the migration is not attempted again
            // on this helper.
            configCacheDatabase.travelersMigrationPending = false;
        }
    }

    // Moves the legacy serialized bookings and their boarding passes into the trips table once.
    public void migrateTrips() {
        // Merges the current and past legacy bookings, attaches any legacy boarding passes found
        // for each reference, and inserts them as trips rows in one transaction. Entries without a
        // booking or air reservations are skipped.
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        if (configCacheDatabase.tripsMigrationPending) {
            // Holds the Trip objects to insert; check-in data is not part of the legacy data, so
            // it is passed as null.
            ArrayList arrayList = new ArrayList();
            List<Book> bookingsList = getInstance().getBookingsList();
            if (bookingsList == null) {
                bookingsList = new ArrayList<>();
            }
            // The past bookings are appended to the current list, so the current ones come first
            // in insert order.
            List<Book> bookingsListPast = getInstance().getBookingsListPast();
            if (bookingsListPast != null) {
                bookingsList.addAll(bookingsListPast);
            }
            for (Book book : bookingsList) {
                if (!(book == null || book.getAirReservations() == null)) {
                    HashMap hashMap = null;
                    // Looks up the boarding group stored under the same booking reference in the
                    // legacy data.
                    TripBoarding findTripBoarding = AppUtils.findTripBoarding(book.getAirReservations().getBookingReferenceID());
                    if (!(findTripBoarding == null || findTripBoarding.getBoardingPasses() == null || findTripBoarding.getBoardingPasses().isEmpty())) {
                        hashMap = new HashMap();
                        for (BoardingPass boardingPass : findTripBoarding.getBoardingPasses()) {
                            // Boarding passes are keyed as flight number, a comma, and e-ticket.
                            // For example, a pass on flight "AI1" with ticket "T9" gets the key
                            // "AI1,T9". Passes sharing both values overwrite each other, so only
                            // the last one stays.
                            hashMap.put(boardingPass.getFlightNumber() + "," + boardingPass.geteTicket(), boardingPass);
                        }
                    }
                    // The canceled state comes from the legacy book itself.
                    arrayList.add(new Trip(book.getAirReservations().getBookingReferenceID(), book, null, hashMap, book.isCanceled()));
                }
            }
            if (!arrayList.isEmpty()) {
                SQLiteDatabase writableDatabase = configCacheDatabase.getWritableDatabase();
                // Shared ContentValues. Each row sets all five keys again, so nothing carries over
                // from the previous trip.
                ContentValues contentValues = new ContentValues();
                writableDatabase.beginTransaction();
                try {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Trip trip = (Trip) it.next();
                        contentValues.put("bookRef", trip.getBookRef());
                        contentValues.put("book", trip.getBookSerialized());
                        contentValues.put("checkIn", trip.getCheckInSerialized());
                        contentValues.put("boardingPass", trip.getBoardingPassesSerialized());
                        contentValues.put("canceledTrip", Integer.valueOf(trip.getCanceledTrip()));
                        writableDatabase.insert("trips", null, contentValues);
                    }
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    configCacheDatabase.closeDatabase(writableDatabase);
                }
            }
            // Cleared even when no bookings existed, so the legacy lists are not read again on
            // this helper.
            configCacheDatabase.tripsMigrationPending = false;
        }
    }

    /**
     * Reads the current main user from the table, deletes that row by its id and drops the cached
     * reference. getMainUser must find a main user, because its result is used directly.
     */
    public void removeMainPassenger() {
        this.databaseHelper.deletePassenger(getMainUser().getPassengerId());
        mainPassenger = null;
    }

    /**
     * Stores the serialized GST list under the profile key "appGSTs" and replaces the cache.
     * Observers are not notified.
     */
    public void setAppGSTs(List<AppGST> list) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        configCacheDatabase.saveUserProfileItem("User_Profile", "t_UserProfileItem_Name", "appGSTs", "b_UserProfileItem_Value", Serializer.serializeObject(list));
        AppGSTs = list;
    }

    /**
     * Saves and caches a non-null legacy traveler. Observers are notified even when the argument
     * is null and nothing was saved.
     */
    @Deprecated
    public void setTravelerInfo(TravelerInfo newTravelerInfo) {
        if (newTravelerInfo != null) {
            ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
            configCacheDatabase.saveUserProfileItem("User_Profile", "t_UserProfileItem_Name", "TravelerInfo", "b_UserProfileItem_Value", Serializer.serializeObject(newTravelerInfo));
            travelerInfo = newTravelerInfo;
        }
        notifyChanges();
    }

    /**
     * Stores the serialized boarding groups under the profile key "TripBoarding" and replaces the
     * cache.
     */
    public void setTripBoarding(List<TripBoarding> list) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        configCacheDatabase.saveUserProfileItem("User_Profile", "t_UserProfileItem_Name", "TripBoarding", "b_UserProfileItem_Value", Serializer.serializeObject(list));
        tripBoarding = list;
    }

    /**
     * Replaces only the book blob of the trips row whose bookRef equals the booking's reference;
     * the check-in, boarding and canceled columns are left as they are. The book must have air
     * reservations, because the reference is read from them.
     */
    public void updateBooking(Book book) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("book", Serializer.serializeObject(book));
            database.update("trips", values, "bookRef = ?", new String[]{String.valueOf(book.getAirReservations().getBookingReferenceID())});
            database.setTransactionSuccessful();
        } finally {
            configCacheDatabase.closeDatabase(database);
        }
    }

    /**
     * Replaces only the check-in blob of the trips row for the given reference. When no row has
     * that reference, nothing changes.
     */
    public void updateCheckIn(CheckinPassengers checkInRS, String bookReference) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("checkIn", Serializer.serializeObject(checkInRS));
            database.update("trips", values, "bookRef = ?", new String[]{bookReference});
            database.setTransactionSuccessful();
        } finally {
            configCacheDatabase.closeDatabase(database);
        }
    }

    /**
     * Rewrites the company row with the same companyId using companyToContentValues. A null
     * company does nothing.
     */
    public void updateCompany(Company updatedCompany) {
        if (updatedCompany != null) {
            ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
            SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
            database.beginTransaction();
            try {
                database.update("company", configCacheDatabase.companyToContentValues(updatedCompany), "companyId = ?", new String[]{String.valueOf(updatedCompany.getCompanyId())});
                database.setTransactionSuccessful();
            } finally {
                configCacheDatabase.closeDatabase(database);
            }
        }
    }

    /**
     * Rewrites every stored column of the passenger row matching passengerId. The set of columns
     * matches insertPassenger, so a round trip keeps all fields.
     */
    public void updatePassenger(Passenger passenger) {
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        Objects.requireNonNull(configCacheDatabase);
        if (passenger != null) {
            SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
            database.beginTransaction();
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", passenger.getTitle());
                contentValues.put("firstName", passenger.getFirstName());
                contentValues.put("middleName", passenger.getMiddleName());
                contentValues.put("lastName", passenger.getLastName());
                contentValues.put("mainUser", Integer.valueOf(passenger.getIsMainUser()));
                contentValues.put("dateOfBirth", passenger.getDateOfBirth());
                contentValues.put("gender", passenger.getGender());
                contentValues.put("email", passenger.getEmail());
                contentValues.put("phoneCode", passenger.getPhoneCode());
                contentValues.put("phoneNumber", passenger.getPhoneNumber());
                contentValues.put("nationalityCode", passenger.getNationalityISO());
                contentValues.put("countryOfIssueCode", passenger.getCountryOfIssueISO());
                contentValues.put("passportNumber", passenger.getPassportNumber());
                contentValues.put("passportExpiryDate", passenger.getPassportExpiryDate());
                contentValues.put("additionalDocs", passenger.getAdditionalDocsSerializable());
                contentValues.put("programType", passenger.getProgramType());
                contentValues.put("programNumber", passenger.getProgramNumber());
                contentValues.put("specialMeal", passenger.getSpecialMeal());
                contentValues.put("wheelChair", passenger.getWheelchair());
                contentValues.put("hearingDisability", passenger.getHearingDisability());
                contentValues.put("visionDisability", passenger.getVisionDisability());
                contentValues.put("tier", passenger.getTier());
                contentValues.put("loggedInData", passenger.getLoggedUserSerializable());
                contentValues.put("documentId", passenger.getDocumentId());
                database.update("Passengers", contentValues, "passengerId = ?", new String[]{String.valueOf(passenger.getPassengerId())});
                database.setTransactionSuccessful();
            } finally {
                configCacheDatabase.closeDatabase(database);
            }
        }
        // Notifies even when the passenger was null and nothing was written.
        notifyChanges();
    }

    /**
     * Saves the preferences into the single stored row. The argument must not be null, because its
     * id is set before any check.
     */
    public void updatePreferences(PassengerPreferences preferences) {
        // Forces id 1, so the update always targets the single row that getPreferences seeds,
        // whatever id the caller set.
        preferences.setPreferencesId(1L);
        ConfigCacheDatabase configCacheDatabase = this.databaseHelper;
        SQLiteDatabase database = configCacheDatabase.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        database.beginTransaction();
        try {
            contentValues.put("BeforeYouFly", Integer.valueOf(preferences.getBeforeYouFly()));
            contentValues.put("Boarding", Integer.valueOf(preferences.getBoarding()));
            contentValues.put("CabinClass", preferences.getCabinClass());
            contentValues.put("CJLastUpdate", preferences.getCjLastUpdate());
            contentValues.put("FavoriteAirport", preferences.getFavoriteAirportCode());
            contentValues.put("MobileCheckIn", Integer.valueOf(preferences.getMobileCheckIns()));
            contentValues.put("PreferredSeating", preferences.getPreferredSeating());
            database.update("Preferences", contentValues, "PreferencesId = ?", new String[]{String.valueOf(preferences.getPreferencesId())});
            database.setTransactionSuccessful();
        } finally {
            configCacheDatabase.closeDatabase(database);
        }
    }

    /**
     * Deletes a passenger by id and then reloads the cache from the table, so findPassenger and
     * getPassenger stop returning the deleted entry.
     */
    public void deleteCompanion(long passengerId) {
        this.databaseHelper.deletePassenger(passengerId);
        passengers = this.databaseHelper.queryPassengers();
    }

    /**
     * Finds the legacy user whose first, middle and last names match the given user and returns
     * that stored object. If none matches, the argument itself is returned. Every name part of the
     * argument and of each listed user must be non-null, because each part is trimmed.
     */
    @Deprecated
    public TravelerInfo getTravelerInfo(TravelerInfo primaryUser) {
        List<TravelerInfo> users = getUsersList();
        // Names are compared as one string with all spaces removed and case ignored. For example,
        // "Jo ", "Ann", " Lee" becomes "JoAnnLee", which matches a stored "jo", "", "annlee".
        String fullName = (primaryUser.getNameDetails().getFirstName().trim() + primaryUser.getNameDetails().getMiddleName().trim() + primaryUser.getNameDetails().getLastName().trim()).replace(" ", "");
        for (TravelerInfo companion : users) {
            if (fullName.equalsIgnoreCase((companion.getNameDetails().getFirstName().trim() + companion.getNameDetails().getMiddleName().trim() + companion.getNameDetails().getLastName().trim()).replace(" ", ""))) {
                return companion;
            }
        }
        // Falls back to the caller's own object, so the result is never null.
        return primaryUser;
    }
}
