/*
 * Sets up the main screen: onCreate hosts MainFragment in the frame container, copies bundled
 * asset data, marks the first run with a marker file, requests remote configuration, can register
 * a session id, and fills the config cache from the bundled appconfig resource while its entries
 * are pending. The activity observes the UserProfile and AppConfig singletons. It adds itself in
 * onCreate and onRestart and removes itself in onStop. onResume, onPause and onBackPressed read
 * intent extras and the network-callback state held in ResourceUtils to route to My Trips or to
 * release the connectivity callback.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.fragments.mytripsv2.MyTripsActivity;
import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.BillDeskBanksMapParser;
import aero.developer.itravel.foo.objects.CountryCustomerSupport;
import aero.developer.itravel.foo.objects.CreditCardPaymentInfo;
import aero.developer.itravel.foo.objects.CustomerSupport;
import aero.developer.itravel.foo.objects.CustomerSupportGroup;
import aero.developer.itravel.foo.objects.TravelerInfo;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.config.BillDeskBanksMap;
import aero.developer.itravel.foo.objects.config.PassengerType;
import aero.developer.itravel.foo.objects.profile.Passenger;
import aero.developer.itravel.foo.utils.Serializer;
import aero.developer.itravel.foo.utils.SessionHandler;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.fragment.app.Fragment;

import app.airline.mobile.core.BaseActivity;
import app.airline.mobile.core.ConfigLoadCallback;
import app.airline.mobile.core.ConfigRequester;
import app.airline.mobile.core.ConfigResetHelper;
import app.airline.mobile.core.data.ApiClientFactory;
import app.airline.mobile.core.data.JsonFieldReader;
import app.airline.mobile.core.data.PassengerTypeParser;
import app.airline.mobile.core.database.ConfigCacheDatabase;
import app.airline.mobile.core.home.MainFragment;
import app.airline.mobile.core.home.common.util.ResourceUtils;
import app.airline.mobile.core.util.AppUtils;
import app.airline.mobile.core.util.JsonHelper;
import app.airline.mobile.core.util.SessionResponseCallback;
import app.airline.mobile.core.util.StringUtils2;

import com.solvotia.airindia.ui.R;
import com.google.firebase.messaging.FirebaseMessaging;

import f.l.a.i_2;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNavigation extends BaseActivity implements Observer {
    /**
     * Set once My Trips has been started from an openMytripts intent, so later onResume calls on
     * this instance do not start it again. It is never cleared, so a newer intent delivered
     * through onNewIntent does not reopen My Trips while this instance lives.
     */
    public boolean openedFromTrips = false; // Flag to ensure it's handled once

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setUpContentView(savedInstanceState, R.layout.main_ai_activity);

        // Falls back to an empty TravelerInfo when the profile has none, so the card scan below
        // has an object to read; this method does not store the new object back.
        final TravelerInfo newTravelerInfo = UserProfile.getInstance().getTravelerInfo() == null ? new TravelerInfo()
                : UserProfile.getInstance().getTravelerInfo();

        List<CreditCardPaymentInfo> creditCards = newTravelerInfo.getCreditCards();
        // A null card list is treated as empty, which skips the scan entirely.
        if (creditCards == null) {
            creditCards = new ArrayList<>();
        }

        int index = 0;

        // Walks the cards in order while each has a data-safe key of 0 or 1, and stops at the
        // first card with any other key. Each such card is compared with every later card keyed 0
        // or 1 on number and expiry string, ignoring case. For example, [A key 0, B key 1, C key
        // 2] compares A with B, rejects C on its key, and stops the walk at C.
        while (index < creditCards.size() &&
                (creditCards.get(index).getKeyForDataSafe() == 0 || creditCards.get(index).getKeyForDataSafe() == 1)) {
            for (int indexMatch = index + 1; indexMatch < creditCards.size(); indexMatch++) {
                if ((creditCards.get(indexMatch).getKeyForDataSafe() == 0
                        || creditCards.get(indexMatch).getKeyForDataSafe() == 1)

                        && creditCards.get(index).getCardNumber()
                                .equalsIgnoreCase(creditCards.get(indexMatch).getCardNumber())
                        &&

                        creditCards.get(index).getexpireDate_MMyyyy()
                                .equalsIgnoreCase(creditCards.get(indexMatch).getexpireDate_MMyyyy())) {
                    // A match triggers ConfigResetHelper.reset(). The break leaves only the inner
                    // loop, so reset runs once for each earlier card that has a later match; three
                    // identical cards keyed 0 cause two resets.
                    ConfigResetHelper.reset();
                    break;
                }
            }
            index++;
        }
        final Bundle extra = new Bundle();
        // The fragment receives its host container id in a bundle entry keyed by the
        // booking__fragment_layout_id string.
        extra.putInt(getString(R.string.booking__fragment_layout_id), R.id.frame_container);
        // MainFragment is attached only when getIntent() is non-null.
        if (getIntent() != null) {
            final Fragment newFragment = new MainFragment();
            newFragment.p1(extra);
            ResourceUtils.replaceFragment(this, newFragment, false, true);
        }
        // The destination path is built from the package name and points to the app's files
        // directory.
        ResourceUtils.copyAssets(getAssets(), "data",
                new StringBuilder().append("/data/data/").append(getPackageName()).append("/files").toString());
        final Display mdisp = getWindowManager().getDefaultDisplay();
        final DisplayMetrics mdispMetrics = new DisplayMetrics();
        mdisp.getMetrics(mdispMetrics);

        // The INSTALLATION file marks the first run after install
        boolean firstRun;
        // Locking on AppUtils.class makes the check for the marker and its creation one step
        // against other code in this process that locks on the same class, so only one caller
        // creates the file and sees firstRun as true.
        synchronized (AppUtils.class) {
            final File installation = new File(getFilesDir(), "INSTALLATION");
            // The marker stores a random UUID, and its existence is what makes later launches take
            // the firstRun false branch.
            if (!installation.exists()) {
                try {
                    final FileOutputStream out = new FileOutputStream(installation);
                    try {
                        final String id = UUID.randomUUID().toString();
                        out.write(id.getBytes());
                        out.close();

                        new PassengerTypeParser(null, null);

                        firstRun = true;
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    // Any failure while creating or writing the marker aborts onCreate with an
                    // unchecked exception, which also keeps firstRun definitely assigned after the
                    // block.
                    throw new RuntimeException(e);
                }
            } else {
                firstRun = false;
            }
        }

        if (firstRun) {
            ConfigResetHelper.reset();
        }

        String strLastUpdate = AppConfig.getInstance().getLastUpdate();
        // The literal text null in any casing and blank values all count as "no previous update";
        // for example "NULL" or "   " become null before formatting and before reaching the
        // callback.
        if (strLastUpdate == null || strLastUpdate.equalsIgnoreCase("null") || strLastUpdate.trim().length() == 0
                || strLastUpdate.equalsIgnoreCase("")) {
            strLastUpdate = null;
        }
        final String apiLastupdateToString = StringUtils2.formatLastUpdate(strLastUpdate);

        // The callback receives the normalised raw value, while the requester receives the
        // formatted string.
        ConfigLoadCallback commoncallbackListener = new ConfigLoadCallback(this, strLastUpdate);

        ConfigRequester.requestConfig(this.getApplicationContext(), apiLastupdateToString,
                null, commoncallbackListener, false);

        if (AppUtils.isSessionRequestEnabled()) {
            // Session id is the zero-padded MD5 hex of a random UUID
            final String cookie = UUID.randomUUID().toString();
            String session = "";
            try {
                final MessageDigest md = MessageDigest.getInstance("MD5");
                md.reset();
                md.update(cookie.getBytes());
                // Signum 1 keeps the 16-byte digest positive, so toString(16) yields at most 32
                // hex digits but drops leading zeros. The loop restores them: a digest whose first
                // byte is 0x0a gives 31 digits, and one zero is prepended.
                final BigInteger bigInt = new BigInteger(1, md.digest());
                session = bigInt.toString(16);
                final StringBuilder sessionBuilder = new StringBuilder(session);
                while (sessionBuilder.length() < 32) {
                    sessionBuilder.insert(0, "0");
                }
                session = sessionBuilder.toString();
            } catch (Exception e) {
                // When MD5 is unavailable, the literal ERROR is sent as sid in place of a hash.
                session = "ERROR";
            }
            final String postData = "sid=" + session + "&aid=YOUR_APP_ID";
            final MediaType.a mediaType = MediaType.f;
            final RequestBody body = RequestBody.create(mediaType.b("text/plain"), postData);

            SessionHandler.SessionApi apiInterface = ApiClientFactory.createService(
                    "https://session-api.example/" + "api/assets/", SessionHandler.SessionApi.class);
            // The request is only enqueued when the factory returns a service. enqueue is
            // asynchronous, so onCreate continues straight away, and SessionResponseCallback gets
            // the locally generated session id.
            if (apiInterface != null) {
                apiInterface.getSessionId(body).enqueue(new SessionResponseCallback(session));
            }
        }

        // Subscribe to the app's FCM topic
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.b());
        }
        firebaseMessaging.f.q(new g.i.b.x.i_2(getString(R.string.FCMTopic)));

        UserProfile.getInstance().migrateTravelersToPassengers();

        ConfigCacheDatabase dbConfig = ConfigCacheDatabase.getInstance();

        // The raw appconfig resource is read and parsed only while the cache still lacks passenger
        // types or the banks map, and the one parsed object serves both sections.
        if (dbConfig.passengerTypesPending || dbConfig.banksMapPending) {
            JSONObject appConfigJson = JsonHelper.parseObject(AppUtils
                    .readStream(AppController.getInstance().getApplicationContext().getResources()
                            .openRawResource(R.raw.appconfig)));

            // The row is written only when appconfig has a billDeskBanksMap object. Otherwise
            // banksMapPending stays true and this filling is attempted again on the next onCreate.
            if (dbConfig.banksMapPending) {
                JSONObject banksMap = JsonHelper.getObject(appConfigJson, "billDeskBanksMap");
                if (banksMap != null) {
                    BillDeskBanksMap bdBanksMap = BillDeskBanksMapParser.parse(banksMap);
                    // store in the config cache
                    SQLiteDatabase db = dbConfig.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // setTransactionSuccessful is reached only when every insert above it returns
                    // without throwing. releaseDatabase runs in every case.
                    db.beginTransaction();
                    try {
                        values.put("t_configItem_Name", "billDeskBanksMap");
                        values.put("b_configItem_Value", Serializer.serializeObject(bdBanksMap));
                        // support section fill
                        if (appConfigJson.has("customerSupport")) {
                            CustomerSupport cS = null;
                            // cS stays null unless appconfig has success set to true, and in that
                            // case null is what gets serialised into the support row.
                            if (appConfigJson.has("success") && JsonHelper.getBoolean(appConfigJson, "success")) {
                                final ArrayList<CountryCustomerSupport> ccsList = new ArrayList<>();
                                if (appConfigJson.has("customerSupport")
                                        && !appConfigJson.isNull("customerSupport")) {
                                    try {
                                        final JSONObject ccsObj = appConfigJson.getJSONObject("customerSupport");
                                        // Each key of customerSupport is one country entry. Its
                                        // name, freeText and groups become one
                                        // CountryCustomerSupport, added in key iteration order.
                                        final Iterator<String> iterator = ccsObj.keys();
                                        while (iterator.hasNext()) {
                                            final String key = iterator.next();
                                            final JSONObject ccsCountry = ccsObj.getJSONObject(key);
                                            final CountryCustomerSupport ccs = new CountryCustomerSupport();
                                            ccs.setName(JsonHelper.getString(ccsCountry, "name"));
                                            ccs.setFreeText(JsonHelper.getString(ccsCountry, "freeText"));
                                            final ArrayList<CustomerSupportGroup> tgroups = new ArrayList<>();
                                            final JSONArray groups = JsonHelper.getArray(ccsCountry, "groups");
                                            for (int i = 0; i < groups.length(); i++) {
                                                // Each group element is cast to JSONObject and
                                                // supplies a name, freeText and the emails and
                                                // phones string lists.
                                                final JSONObject group = (JSONObject) groups.get(i);
                                                final CustomerSupportGroup customerSupportGroup = new CustomerSupportGroup();
                                                customerSupportGroup.setName(JsonHelper.getString(group, "name"));
                                                customerSupportGroup.setFreeText(JsonHelper.getString(group, "freeText"));
                                                customerSupportGroup
                                                        .setEmails(JsonFieldReader.readStringList(group, "emails"));
                                                customerSupportGroup
                                                        .setPhones(JsonFieldReader.readStringList(group, "phones"));
                                                tgroups.add(customerSupportGroup);
                                            }
                                            ccs.setGroups(tgroups);
                                            ccsList.add(ccs);
                                        }
                                    } catch (final JSONException e) {
                                        // parsing stops; countries read so far are kept
                                    }
                                }
                                // After a parsing error the list holds only the countries read
                                // before it, and it may be empty.
                                cS = new CustomerSupport(ccsList);
                            }
                            db.insert("ConfigCache", null, values);
                            values.clear();
                            values.put("t_configItem_Name", "customerSupport");
                            values.put("b_configItem_Value", Serializer.serializeObject(cS));
                        }

                        db.insert("ConfigCache", null, values);
                        db.setTransactionSuccessful();
                    } finally {
                        dbConfig.releaseDatabase(db);
                    }
                    // The flag is cleared only after the transaction block returns, so an
                    // exception above leaves it set.
                    dbConfig.banksMapPending = false;
                }
            }

            if (dbConfig.passengerTypesPending) {
                // There is no presence check here, unlike the banks map section, so the
                // passengerTypes row is written and the flag cleared whatever the parser returns.
                List<PassengerType> passengerTypes = PassengerTypeParser.parse(appConfigJson);

                SQLiteDatabase db = dbConfig.getWritableDatabase();
                ContentValues values = new ContentValues();
                db.beginTransaction();
                try {
                    values.put("t_configItem_Name", "passengerTypes");
                    values.put("b_configItem_Value", Serializer.serializeObject(passengerTypes));

                    db.insert("ConfigCache", null, values);
                    db.setTransactionSuccessful();
                } finally {
                    dbConfig.releaseDatabase(db);
                }
                dbConfig.passengerTypesPending = false;
            }
        }

        UserProfile.getInstance().migrateTrips();
        UserProfile.getInstance().addObserver(this);
        AppConfig.getInstance().addObserver(this);

        // A wheelchair choice that no longer matches one of the WheelChairItems strings exactly
        // (List.contains, case-sensitive) is cleared and the passenger saved; null choices are
        // left alone.
        final List<String> wheelchairItems = Arrays
                .asList(getResources().getStringArray(R.array.WheelChairItems));
        for (final Passenger p : UserProfile.getInstance().getAllPassengers()) {
            if (p.getWheelchair() != null && !wheelchairItems.contains(p.getWheelchair())) {
                p.setWheelchair(null);
                UserProfile.getInstance().updatePassenger(p);
            }
        }

        // Same pruning for special meals; a passenger who fails both checks is updated twice, once
        // per loop.
        final List<String> specialMealItems = Arrays
                .asList(getResources().getStringArray(R.array.SpecialMealsItems));
        for (final Passenger p : UserProfile.getInstance().getAllPassengers()) {
            if (p.getSpecialMeal() != null && !specialMealItems.contains(p.getSpecialMeal())) {
                p.setSpecialMeal(null);
                UserProfile.getInstance().updatePassenger(p);
            }
        }
    }

    @Override
    public void onDestroy() {
        final ConfigCacheDatabase dbConfig = ConfigCacheDatabase.getInstance();
        // Closes the shared ConfigCacheDatabase singleton each time this activity is destroyed.
        dbConfig.close();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes onResume and onBackPressed read the extras of the newest intent rather
        // than the launching one.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        try {
            // The callback is unregistered only on API 24 and higher. The shared registered flag
            // prevents a second unregister and is reset so code checking it sees the callback as
            // removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (ResourceUtils.connectivityManager != null && ResourceUtils.networkCallback != null
                        && ResourceUtils.networkCallbackRegistered) {
                    ResourceUtils.connectivityManager.unregisterNetworkCallback(ResourceUtils.networkCallback);
                    ResourceUtils.networkCallbackRegistered = false;
                }
            }
        } catch (Exception e) {
            // An exception while unregistering is logged, and the pause continues.
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The openMytripts extra is set on the intent built by NotificationAlarm, and it opens
            // My Trips on top of this screen once per instance.
            if (getIntent().getExtras().getBoolean("openMytripts") && !openedFromTrips) {
                final Intent intent = new Intent(MainNavigation.this, MyTripsActivity.class);
                startActivity(intent);
                openedFromTrips = true;
            }
        }
        resumeHandler.handle(resumeSource, resumeState);
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // onCreate does not run again after a stop and restart, so the observers removed in onStop
        // are added back here.
        UserProfile.getInstance().addObserver(this);
        AppConfig.getInstance().addObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Observers are dropped while the activity is stopped, so model changes are not delivered
        // to a hidden screen.
        UserProfile.getInstance().deleteObserver(this);
        AppConfig.getInstance().deleteObserver(this);
    }

    @Override
    public void onBackPressed() {
        int recentBooking = 0;
        if (getIntent() != null) {
            final Bundle b = getIntent().getExtras();
            if (b != null) {
                // Bundle.getInt returns 0 when fromBookingHold is absent.
                recentBooking = b.getInt("fromBookingHold");
            }

            // When arriving from the passenger seat map, back is ignored unless
            // fromPassengerSeatMap_enableBack is true. When back is allowed, both flags are
            // cleared on the current intent, so later presses skip this check.
            if (b != null && b.getBoolean("fromPassengerSeatMap")) {
                if (!b.getBoolean("fromPassengerSeatMap_enableBack")) {
                    return;
                }
                getIntent().putExtra("fromPassengerSeatMap", false);
                getIntent().putExtra("fromPassengerSeatMap_enableBack", false);
            }

        }

        int stackSize = 0;

        final i_2 navigationBackStack = (i_2) q();

        ArrayList<f.l.a.a> backStackRecords = navigationBackStack.g_4;
        // A null record list counts as an empty stack.
        if (backStackRecords != null) {
            stackSize = backStackRecords.size();
        }

        // My Trips starts, and this activity stays, only when the stack holds exactly one record
        // and fromBookingHold is 1. Any other case, such as two records or fromBookingHold 0,
        // takes the default back handling.
        if (stackSize == 1 && recentBooking == 1) {
            // Last back stack entry after a held booking: go to My Trips instead
            final Intent intent1 = new Intent(MainNavigation.this, MyTripsActivity.class);
            startActivity(intent1);
        } else {
            super.onBackPressed();
        }
    }
}
