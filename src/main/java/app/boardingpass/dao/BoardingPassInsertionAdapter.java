/*
 * Supplies Room with the insert statement for boarding passes and fills its 34 placeholders from
 * one BoardingPass at a time. The base EntityInsertionAdapter prepares the text returned by
 * createQuery and calls bind for each entity it inserts. Parameter positions follow the column
 * list of that statement, so the column order and the bind indexes must always change together.
 * The DAO passed in is kept for its converter, which turns the add-ons list into text during
 * binding.
 */
package app.boardingpass.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.features.boardingpass.core.models.BoardingPass;

/**
 * Insertion adapter that writes {@link BoardingPass} rows into the {@code boarding_pass} table,
 * replacing existing rows with the same key.
 *
 * <p>Nullable fields are bound as SQL NULL; {@code has_psa_precheck} and {@code is_missing_passes}
 * are stored as 1/0 or NULL.
 */
public final class BoardingPassInsertionAdapter extends EntityInsertionAdapter {
    /*pkg*/ public final BoardingPassDaoImpl dao;

    /**
     * The database goes to the base class, which prepares and reuses the statement; the DAO is
     * kept only so that bind can reach its add-ons converter.
     */
    public BoardingPassInsertionAdapter(BoardingPassDaoImpl _impl, AIDataBase __db) {
        super(__db);
        this.dao = _impl;
    }

    @Override
    @NonNull
    public String createQuery() {
        // The 34 backticked columns are matched to the 34 placeholders by position, so adding a
        // column means adding a placeholder and a bind index in the same place. nullif(?, 0) turns
        // a bound id of 0 into NULL, while any other id, say 42, is inserted as given. OR REPLACE
        // then removes any row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `boarding_pass` (`id`,`boarding_pass_id`,`my_trip_reference`,`Journey_id`,`flight_number`,`boarding_date`,`departure_code`,`departure_date`,`arrival_code`,`arrival_date`,`name`,`class_type`,`seat`,`terminal`,`gate`,`boarding_no`,`qr_code`,`qr_code_new`,`qr_code_download_link`,`e_ticket_number`,`frequent_flyer`,`company_code`,`alliance_tier_level`,`tier_level`,`add_ons`,`boarding_pass_string`,`image_url`,`departure_city_name`,`arrival_city_name`,`has_psa_precheck`,`is_missing_passes`,`name_type`,`arrival_terminal`,`zone_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Object value) {
        // The value must be a BoardingPass; any other type fails this cast with a
        // ClassCastException before anything is bound.
        BoardingPass pass = (BoardingPass) value;
        // bindLong always binds a number here; only the nullif in the query maps an id of 0 to
        // NULL.
        stmt.bindLong(1, pass.getId());
        if (pass.getBoardingPassId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, pass.getBoardingPassId());
        }
        // The trip reference is bound with no null branch, unlike its neighbours, so the model
        // must supply a non-null value here; the same holds for the flight number at index 5.
        stmt.bindString(3, pass.getMyTripReference());
        if (pass.getJourneyId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, pass.getJourneyId());
        }
        stmt.bindString(5, pass.getFlightNumber());
        if (pass.getBoardingDate() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, pass.getBoardingDate());
        }
        if (pass.getDepartureCode() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, pass.getDepartureCode());
        }
        if (pass.getDepartureDate() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, pass.getDepartureDate());
        }
        if (pass.getArrivalCode() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, pass.getArrivalCode());
        }
        if (pass.getArrivalDate() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, pass.getArrivalDate());
        }
        if (pass.getName() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, pass.getName());
        }
        if (pass.getClassType() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, pass.getClassType());
        }
        if (pass.getSeat() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, pass.getSeat());
        }
        if (pass.getTerminal() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, pass.getTerminal());
        }
        if (pass.getGate() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, pass.getGate());
        }
        if (pass.getBoardingNo() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, pass.getBoardingNo());
        }
        if (pass.getQrCode() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, pass.getQrCode());
        }
        if (pass.getQrCodeNew() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, pass.getQrCodeNew());
        }
        if (pass.getQrCodeDownloadLink() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, pass.getQrCodeDownloadLink());
        }
        if (pass.getETicketNumber() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, pass.getETicketNumber());
        }
        if (pass.getFrequentFlyer() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, pass.getFrequentFlyer());
        }
        if (pass.getCompanyCode() == null) {
            stmt.bindNull(22);
        } else {
            stmt.bindString(22, pass.getCompanyCode());
        }
        if (pass.getAllianceTierLevel() == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindString(23, pass.getAllianceTierLevel());
        }
        if (pass.getTierLevel() == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindString(24, pass.getTierLevel());
        }
        // Add-ons are stored as one text column: the DAO's converter turns the list into a string,
        // and a null result from it becomes SQL NULL.
        String addOnsStr = dao.__converter.stringFromList(pass.getAddOns());
        if (addOnsStr == null) {
            stmt.bindNull(25);
        } else {
            stmt.bindString(25, addOnsStr);
        }
        if (pass.getBoardingPassString() == null) {
            stmt.bindNull(26);
        } else {
            stmt.bindString(26, pass.getBoardingPassString());
        }
        if (pass.getImgUrl() == null) {
            stmt.bindNull(27);
        } else {
            stmt.bindString(27, pass.getImgUrl());
        }
        if (pass.getDepartureCityName() == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, pass.getDepartureCityName());
        }
        if (pass.getArrivalCityName() == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, pass.getArrivalCityName());
        }

        Boolean psa = pass.getHasPsaPreCheck();
        // Maps the nullable Boolean to an Integer: TRUE gives 1, FALSE gives 0 and null stays
        // null, which the branch below binds as NULL. The query callable reads any non-zero value
        // back as true.
        Integer intVal = psa == null ? null : (pass.getHasPsaPreCheck().booleanValue() ? 1 : 0);
        if (intVal == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindLong(30, intVal.intValue());
        }

        Boolean missing = pass.isMissingPasses();
        // Uses the same three-way mapping as the PSA flag, so a pass with isMissingPasses FALSE is
        // stored as 0 and read back as false, not as null.
        Integer missingInt = missing == null ? null : (pass.isMissingPasses().booleanValue() ? 1 : 0);
        if (missingInt == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindLong(31, missingInt.intValue());
        }

        if (pass.getNameType() == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, pass.getNameType());
        }
        if (pass.getArrivalTerminal() == null) {
            stmt.bindNull(33);
        } else {
            stmt.bindString(33, pass.getArrivalTerminal());
        }
        if (pass.getZoneInfo() == null) {
            stmt.bindNull(34);
        } else {
            stmt.bindString(34, pass.getZoneInfo());
        }
    }

}
