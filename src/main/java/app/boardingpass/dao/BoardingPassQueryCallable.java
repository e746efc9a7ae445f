/*
 * Reads the result of a boarding_pass query into BoardingPass objects when called. It opens a
 * cursor on the DAO's database and looks up the index of all 34 columns once by name. It then
 * walks the rows, turning SQL NULL into Java null, the add-ons text into a list through the DAO's
 * converter, and the two integer flags into nullable Booleans. This reverses what the insertion
 * adapter writes, column for column. The query object is owned and given up by call, so one
 * instance serves one call.
 */
package app.boardingpass.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query on the {@code boarding_pass} table and maps every row to a {@link BoardingPass}.
 * The cursor is closed and the query released afterwards.
 */
public final class BoardingPassQueryCallable implements Callable {

    /**
     * Provides both the database the query runs on and the converter for the add-ons column.
     */
    public final BoardingPassDaoImpl dao;
    /**
     * Owned by this callable once constructed: call() releases it when done, so the same instance
     * should not be called twice.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores references; no database work happens until call() runs.
     */
    public BoardingPassQueryCallable(BoardingPassDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    /**
     * Runs wholly on the calling thread and returns an ArrayList of BoardingPass; because Callable
     * is used as a raw type, callers receive it as Object and must cast it.
     */
    @NonNull
    @Override
    public final Object call() {
        // Room's DBUtil.query runs the statement on the DAO's database; passing false for its copy
        // flag leaves the rows in the live cursor rather than copying them into memory first.
        Cursor cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Each of the 34 indexes is resolved once, before the loop, and getColumnIndexOrThrow
            // throws IllegalArgumentException if a name is absent from the result. The query must
            // therefore return every column of boarding_pass, as SELECT * does; the finally block
            // still closes the cursor in that case.
            int colId                 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int colBoardingPassId     = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_id");
            int colMyTripRef          = CursorUtil.getColumnIndexOrThrow(cursor, "my_trip_reference");
            int colJourneyId          = CursorUtil.getColumnIndexOrThrow(cursor, "Journey_id");
            int colFlightNo           = CursorUtil.getColumnIndexOrThrow(cursor, "flight_number");
            int colBoardingDate       = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_date");
            int colDepCode            = CursorUtil.getColumnIndexOrThrow(cursor, "departure_code");
            int colDepDate            = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            int colArrCode            = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_code");
            int colArrDate            = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_date");
            int colName               = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int colClassType          = CursorUtil.getColumnIndexOrThrow(cursor, "class_type");
            int colSeat               = CursorUtil.getColumnIndexOrThrow(cursor, "seat");
            int colTerminal           = CursorUtil.getColumnIndexOrThrow(cursor, "terminal");
            int colGate               = CursorUtil.getColumnIndexOrThrow(cursor, "gate");
            int colBoardingNo         = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_no");
            int colQrCode             = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code");
            int colQrCodeNew          = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_new");
            int colQrCodeDl           = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code_download_link");
            int colETicketNo          = CursorUtil.getColumnIndexOrThrow(cursor, "e_ticket_number");
            int colFrequentFlyer      = CursorUtil.getColumnIndexOrThrow(cursor, "frequent_flyer");
            int colCompanyCode        = CursorUtil.getColumnIndexOrThrow(cursor, "company_code");
            int colAllianceTierLevel  = CursorUtil.getColumnIndexOrThrow(cursor, "alliance_tier_level");
            int colTierLevel          = CursorUtil.getColumnIndexOrThrow(cursor, "tier_level");
            // add_ons holds the converter's string form of a whole list in a single column, not
            // one value per row.
            int colAddOns             = CursorUtil.getColumnIndexOrThrow(cursor, "add_ons");
            int colBoardingPassString = CursorUtil.getColumnIndexOrThrow(cursor, "boarding_pass_string");
            int colImgUrl             = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int colDepCityName        = CursorUtil.getColumnIndexOrThrow(cursor, "departure_city_name");
            int colArrCityName        = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_city_name");
            int colHasPsa             = CursorUtil.getColumnIndexOrThrow(cursor, "has_psa_precheck");
            int colIsMissingPasses    = CursorUtil.getColumnIndexOrThrow(cursor, "is_missing_passes");
            int colNameType           = CursorUtil.getColumnIndexOrThrow(cursor, "name_type");
            int colArrivalTerminal    = CursorUtil.getColumnIndexOrThrow(cursor, "arrival_terminal");
            int colZoneInfo           = CursorUtil.getColumnIndexOrThrow(cursor, "zone_info");

            // Sized to the row count so the list does not grow while filling; an empty result
            // yields an empty list, never null.
            ArrayList<BoardingPass> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext visits each row once and
            // returns false after the last.
            while (cursor.moveToNext()) {
                long id;
                // The id column is read with no isNull test, so this is the one numeric column
                // that is never mapped to null.
                id = cursor.getLong(colId);

                String boardingPassId;
                // Each nullable text column checks isNull before getString, so a SQL NULL reaches
                // the model as null. This pattern repeats for every text column below except the
                // trip reference and the flight number.
                if (cursor.isNull(colBoardingPassId)) {
                    boardingPassId = null;
                } else {
                    boardingPassId = cursor.getString(colBoardingPassId);
                }

                // Read without an isNull test, matching the insertion adapter, which binds the
                // trip reference and the flight number without a null branch.
                String myTripReference = cursor.getString(colMyTripRef);

                String journeyId;
                if (cursor.isNull(colJourneyId)) {
                    journeyId = null;
                } else {
                    journeyId = cursor.getString(colJourneyId);
                }

                String flightNumber = cursor.getString(colFlightNo);

                String boardingDate;
                if (cursor.isNull(colBoardingDate)) {
                    boardingDate = null;
                } else {
                    boardingDate = cursor.getString(colBoardingDate);
                }

                String departureCode;
                if (cursor.isNull(colDepCode)) {
                    departureCode = null;
                } else {
                    departureCode = cursor.getString(colDepCode);
                }

                String departureDate;
                if (cursor.isNull(colDepDate)) {
                    departureDate = null;
                } else {
                    departureDate = cursor.getString(colDepDate);
                }

                String arrivalCode;
                if (cursor.isNull(colArrCode)) {
                    arrivalCode = null;
                } else {
                    arrivalCode = cursor.getString(colArrCode);
                }

                String arrivalDate;
                if (cursor.isNull(colArrDate)) {
                    arrivalDate = null;
                } else {
                    arrivalDate = cursor.getString(colArrDate);
                }

                String name;
                if (cursor.isNull(colName)) {
                    name = null;
                } else {
                    name = cursor.getString(colName);
                }

                String classType;
                if (cursor.isNull(colClassType)) {
                    classType = null;
                } else {
                    classType = cursor.getString(colClassType);
                }

                String seat;
                if (cursor.isNull(colSeat)) {
                    seat = null;
                } else {
                    seat = cursor.getString(colSeat);
                }

                String terminal;
                if (cursor.isNull(colTerminal)) {
                    terminal = null;
                } else {
                    terminal = cursor.getString(colTerminal);
                }

                String gate;
                if (cursor.isNull(colGate)) {
                    gate = null;
                } else {
                    gate = cursor.getString(colGate);
                }

                String boardingNo;
                if (cursor.isNull(colBoardingNo)) {
                    boardingNo = null;
                } else {
                    boardingNo = cursor.getString(colBoardingNo);
                }

                String qrCode;
                if (cursor.isNull(colQrCode)) {
                    qrCode = null;
                } else {
                    qrCode = cursor.getString(colQrCode);
                }

                String qrCodeNew;
                if (cursor.isNull(colQrCodeNew)) {
                    qrCodeNew = null;
                } else {
                    qrCodeNew = cursor.getString(colQrCodeNew);
                }

                String qrCodeDl;
                if (cursor.isNull(colQrCodeDl)) {
                    qrCodeDl = null;
                } else {
                    qrCodeDl = cursor.getString(colQrCodeDl);
                }

                String eTicketNo;
                if (cursor.isNull(colETicketNo)) {
                    eTicketNo = null;
                } else {
                    eTicketNo = cursor.getString(colETicketNo);
                }

                String frequentFlyer;
                if (cursor.isNull(colFrequentFlyer)) {
                    frequentFlyer = null;
                } else {
                    frequentFlyer = cursor.getString(colFrequentFlyer);
                }

                String companyCode;
                if (cursor.isNull(colCompanyCode)) {
                    companyCode = null;
                } else {
                    companyCode = cursor.getString(colCompanyCode);
                }

                String allianceTierLevel;
                if (cursor.isNull(colAllianceTierLevel)) {
                    allianceTierLevel = null;
                } else {
                    allianceTierLevel = cursor.getString(colAllianceTierLevel);
                }

                String tierLevel;
                if (cursor.isNull(colTierLevel)) {
                    tierLevel = null;
                } else {
                    tierLevel = cursor.getString(colTierLevel);
                }

                String addOnsStr;
                if (cursor.isNull(colAddOns)) {
                    addOnsStr = null;
                } else {
                    addOnsStr = cursor.getString(colAddOns);
                }
                // The converter is called even when the column is NULL, so what an absent add-ons
                // value becomes is left to it; this reverses the stringFromList step used on
                // insert.
                List<String> addOns = dao.__converter.fromStringToStringList(addOnsStr);

                String boardingPassString;
                if (cursor.isNull(colBoardingPassString)) {
                    boardingPassString = null;
                } else {
                    boardingPassString = cursor.getString(colBoardingPassString);
                }

                String imgUrl;
                if (cursor.isNull(colImgUrl)) {
                    imgUrl = null;
                } else {
                    imgUrl = cursor.getString(colImgUrl);
                }

                String departureCityName;
                if (cursor.isNull(colDepCityName)) {
                    departureCityName = null;
                } else {
                    departureCityName = cursor.getString(colDepCityName);
                }

                String arrivalCityName;
                if (cursor.isNull(colArrCityName)) {
                    arrivalCityName = null;
                } else {
                    arrivalCityName = cursor.getString(colArrCityName);
                }

                Boolean hasPsaPreCheck;
                Integer psaInt;
                // NULL stays null; any stored integer becomes a Boolean by comparing it with 0, so
                // 0 gives false and 1, or any other non-zero value such as 2, gives true. The
                // insertion adapter itself only writes 1, 0 or NULL.
                if (cursor.isNull(colHasPsa)) {
                    psaInt = null;
                } else {
                    psaInt = cursor.getInt(colHasPsa);
                }
                if (psaInt == null) {
                    hasPsaPreCheck = null;
                } else {
                    hasPsaPreCheck = psaInt != 0;
                }

                Boolean isMissingPasses;
                Integer missingInt;
                // Same mapping as the PSA flag: a stored 0 becomes false, and a NULL stays null
                // rather than defaulting to false.
                if (cursor.isNull(colIsMissingPasses)) {
                    missingInt = null;
                } else {
                    missingInt = cursor.getInt(colIsMissingPasses);
                }
                if (missingInt == null) {
                    isMissingPasses = null;
                } else {
                    isMissingPasses = missingInt != 0;
                }

                String nameType;
                if (cursor.isNull(colNameType)) {
                    nameType = null;
                } else {
                    nameType = cursor.getString(colNameType);
                }

                String arrivalTerminal;
                if (cursor.isNull(colArrivalTerminal)) {
                    arrivalTerminal = null;
                } else {
                    arrivalTerminal = cursor.getString(colArrivalTerminal);
                }

                String zoneInfo;
                if (cursor.isNull(colZoneInfo)) {
                    zoneInfo = null;
                } else {
                    zoneInfo = cursor.getString(colZoneInfo);
                }

                // Arguments are passed by position in the order of the model constructor. Many
                // neighbouring arguments are Strings, so swapping two of them compiles but puts
                // values into the wrong fields.
                result.add(new BoardingPass(
                        id,
                        boardingPassId,
                        myTripReference,
                        journeyId,
                        flightNumber,
                        boardingDate,
                        departureCode,
                        departureDate,
                        arrivalCode,
                        arrivalDate,
                        name,
                        classType,
                        seat,
                        terminal,
                        gate,
                        boardingNo,
                        qrCode,
                        qrCodeNew,
                        qrCodeDl,
                        eTicketNo,
                        frequentFlyer,
                        companyCode,
                        allianceTierLevel,
                        tierLevel,
                        addOns,
                        boardingPassString,
                        imgUrl,
                        departureCityName,
                        arrivalCityName,
                        hasPsaPreCheck,
                        isMissingPasses,
                        nameType,
                        arrivalTerminal,
                        zoneInfo
                ));
            }
            // The list is returned from inside try, so the finally block below still runs before
            // the caller receives it.
            return result;
        } finally {
            // Closing in finally frees the cursor both on the normal return and on any exception
            // from a column lookup, a cursor read or the converter.
            cursor.close();
            // Release hands the query back to Room after the cursor is closed; the statement field
            // must not be used after this, so a second call() would work on a released query.
            statement.release();
        }
    }

}
