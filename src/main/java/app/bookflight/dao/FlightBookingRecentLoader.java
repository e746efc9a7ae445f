/*
 * Runs the DAO's query on flight_booking_recent and turns each row into a FlightBookingDetails,
 * reversing the JSON encoding of FlightBookingRecentInsertAdapter. Column positions are looked up
 * by name once, then each row is decoded with the DAO converter's Gson or its helper methods. Trip
 * type, selected dates and passenger details must be present: a NULL column or JSON that decodes
 * to null throws IllegalStateException, which aborts the whole list rather than skipping the row.
 * The cursor is closed on every path, and no transaction is opened.
 */
package app.bookflight.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;
import com.solvotia.airindia.ui.core.helper.enums.TripType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassType;
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionDetails;
import com.solvotia.airindia.ui.features.bookflight.core.models.FlightBookingDetails;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Triple;

public final class FlightBookingRecentLoader implements Callable<List<FlightBookingDetails>> {
    public final BookFlightDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FlightBookingRecentLoader(BookFlightDaoImpl dao1, RoomSQLiteQuery query){
        this.dao = dao1;
        this.query = query;
    }

    @Override
    @NonNull
    public List<FlightBookingDetails> call(){
        // Runs without a transaction, so each call sees the table as it stands at query time; the
        // cursor is owned here and closed in finally.
        Cursor cursor = DBUtil.query(dao.database, query, false);
        int columnIndex;
        int columnIndex2;
        int columnIndex3;
        int columnIndex4;
        int columnIndex5;
        int columnIndex6;
        int columnIndex7;
        int columnIndex8;
        int columnIndex9;
        int columnIndex10;
        try {
            // getColumnIndexOrThrow fails fast if the result lacks any of the ten columns, before
            // any row is read.
            columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "tripType");
            columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "airportList");
            columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "selectedDates");
            columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "passengerDetails");
            columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "concessionDetails");
            columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "classType");
            columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "promoCode");
            columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "payBy");
            columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedTime");
            // Sized to the row count so the list does not regrow; an empty table returns an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = cursor.getInt(columnIndex);

                String string = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                FlightBookingDetailsConverter converter = dao.converter;
                // A NULL column skips Gson and yields null, which then triggers the exception
                // below.
                TripType fromJsonToTripType = string == null ? null : converter.gson.fromJson(string, TripType.class);
                if (fromJsonToTripType == null) {
                    throw new IllegalStateException("Expected NON-NULL 'com.solvotia.airindia.ui.core.helper.enums.TripType', but it was NULL.");
                }

                String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                // Airport list decoding is left to the converter; its result may be null and is
                // passed on unchecked.
                List fromJsonToAirportList = converter.fromJsonToAirportList(string2);
                String string3 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                // Dates also go through a converter helper, but unlike airports a null result is
                // rejected.
                List fromJsonToSelectedDates = converter.fromJsonToSelectedDates(string3);
                if (fromJsonToSelectedDates == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.List<kotlin.Pair<java.lang.Long, java.lang.Long>>', but it was NULL.");
                }
                String string4 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                // Generic type of the passenger count triple, needed by Gson
                Type passengerDetailsType = new TypeToken<Triple<Integer, Integer, Integer>>() {}.getType();
                Gson gson = converter.gson;
                // For stored text such as {"first":1,"second":0,"third":0} this yields a Triple of
                // 1, 0, 0; the JSON literal null yields null and is rejected below.
                Triple<Integer, Integer, Integer> fromJsonToPassengerDetails = string4 == null ? null
                        : (Triple<Integer, Integer, Integer>) gson.fromJson(string4, passengerDetailsType);
                if (fromJsonToPassengerDetails == null) {
                    throw new IllegalStateException("Expected NON-NULL 'kotlin.Triple<java.lang.Integer, java.lang.Integer, java.lang.Integer>', but it was NULL.");
                }

                String string5 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                // Concession details and class type are optional: a NULL column stays null and is
                // passed into the result as is.
                ConcessionDetails fromJsonToConcessionDetails = string5 == null ? null
                        : gson.fromJson(string5, ConcessionDetails.class);
                String string6 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                ClassType fromJsonToClassType = string6 == null ? null : gson.fromJson(string6, ClassType.class);
                String string7 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                String string8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
                // updatedTime is boxed so a NULL column stays null rather than reading as 0.
                Long valueOf = cursor.isNull(columnIndex10) ? null : Long.valueOf(cursor.getLong(columnIndex10));

                arrayList.add(new FlightBookingDetails(i, fromJsonToTripType, fromJsonToAirportList, fromJsonToSelectedDates, fromJsonToPassengerDetails,
                        fromJsonToConcessionDetails, fromJsonToClassType, string7, string8, valueOf));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Tied to garbage collection rather than to call(), so call() may run several times before
     * query.release() does.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
