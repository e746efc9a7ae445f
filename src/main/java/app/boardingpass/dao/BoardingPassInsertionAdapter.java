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

    public BoardingPassInsertionAdapter(BoardingPassDaoImpl _impl, AIDataBase __db) {
        super(__db);
        this.dao = _impl;
    }

    @Override
    @NonNull
    public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique key before
        // inserting. nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key when
        // id is an integer primary key.
        return "INSERT OR REPLACE INTO `boarding_pass` (`id`,`boarding_pass_id`,`my_trip_reference`,`Journey_id`,`flight_number`,`boarding_date`,`departure_code`,`departure_date`,`arrival_code`,`arrival_date`,`name`,`class_type`,`seat`,`terminal`,`gate`,`boarding_no`,`qr_code`,`qr_code_new`,`qr_code_download_link`,`e_ticket_number`,`frequent_flyer`,`company_code`,`alliance_tier_level`,`tier_level`,`add_ons`,`boarding_pass_string`,`image_url`,`departure_city_name`,`arrival_city_name`,`has_psa_precheck`,`is_missing_passes`,`name_type`,`arrival_terminal`,`zone_info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Object value) {
        BoardingPass pass = (BoardingPass) value;
        // Placeholder 1 feeds nullif, so an id of 0 is written as NULL rather than 0.
        stmt.G(pass.getId(), 1);
        // Positions 2 to 34 follow the column list in the query one for one. Adding or reordering
        // a column means changing the query, these positions and the reader together.
        if (pass.getBoardingPassId() == null) {
            stmt.r0(2);
        } else {
            stmt.v(2, pass.getBoardingPassId());
        }
        // Trip reference and flight number have no null branch, unlike the other text columns; the
        // reader likewise takes them as always present.
        stmt.v(3, pass.getMyTripReference());
        if (pass.getJourneyId() == null) {
            stmt.r0(4);
        } else {
            stmt.v(4, pass.getJourneyId());
        }
        stmt.v(5, pass.getFlightNumber());
        if (pass.getBoardingDate() == null) {
            stmt.r0(6);
        } else {
            stmt.v(6, pass.getBoardingDate());
        }
        if (pass.getDepartureCode() == null) {
            stmt.r0(7);
        } else {
            stmt.v(7, pass.getDepartureCode());
        }
        if (pass.getDepartureDate() == null) {
            stmt.r0(8);
        } else {
            stmt.v(8, pass.getDepartureDate());
        }
        if (pass.getArrivalCode() == null) {
            stmt.r0(9);
        } else {
            stmt.v(9, pass.getArrivalCode());
        }
        if (pass.getArrivalDate() == null) {
            stmt.r0(10);
        } else {
            stmt.v(10, pass.getArrivalDate());
        }
        if (pass.getName() == null) {
            stmt.r0(11);
        } else {
            stmt.v(11, pass.getName());
        }
        if (pass.getClassType() == null) {
            stmt.r0(12);
        } else {
            stmt.v(12, pass.getClassType());
        }
        if (pass.getSeat() == null) {
            stmt.r0(13);
        } else {
            stmt.v(13, pass.getSeat());
        }
        if (pass.getTerminal() == null) {
            stmt.r0(14);
        } else {
            stmt.v(14, pass.getTerminal());
        }
        if (pass.getGate() == null) {
            stmt.r0(15);
        } else {
            stmt.v(15, pass.getGate());
        }
        if (pass.getBoardingNo() == null) {
            stmt.r0(16);
        } else {
            stmt.v(16, pass.getBoardingNo());
        }
        if (pass.getQrCode() == null) {
            stmt.r0(17);
        } else {
            stmt.v(17, pass.getQrCode());
        }
        if (pass.getQrCodeNew() == null) {
            stmt.r0(18);
        } else {
            stmt.v(18, pass.getQrCodeNew());
        }
        if (pass.getQrCodeDownloadLink() == null) {
            stmt.r0(19);
        } else {
            stmt.v(19, pass.getQrCodeDownloadLink());
        }
        if (pass.getETicketNumber() == null) {
            stmt.r0(20);
        } else {
            stmt.v(20, pass.getETicketNumber());
        }
        if (pass.getFrequentFlyer() == null) {
            stmt.r0(21);
        } else {
            stmt.v(21, pass.getFrequentFlyer());
        }
        if (pass.getCompanyCode() == null) {
            stmt.r0(22);
        } else {
            stmt.v(22, pass.getCompanyCode());
        }
        if (pass.getAllianceTierLevel() == null) {
            stmt.r0(23);
        } else {
            stmt.v(23, pass.getAllianceTierLevel());
        }
        if (pass.getTierLevel() == null) {
            stmt.r0(24);
        } else {
            stmt.v(24, pass.getTierLevel());
        }
        // Add-ons are stored as one string made by the DAO's converter. A null from the converter
        // is stored as NULL, and the reader turns the string back with fromStringToStringList.
        String addOnsStr = dao.converter.stringFromList(pass.getAddOns());
        if (addOnsStr == null) {
            stmt.r0(25);
        } else {
            stmt.v(25, addOnsStr);
        }
        if (pass.getBoardingPassString() == null) {
            stmt.r0(26);
        } else {
            stmt.v(26, pass.getBoardingPassString());
        }
        if (pass.getImgUrl() == null) {
            stmt.r0(27);
        } else {
            stmt.v(27, pass.getImgUrl());
        }
        if (pass.getDepartureCityName() == null) {
            stmt.r0(28);
        } else {
            stmt.v(28, pass.getDepartureCityName());
        }
        if (pass.getArrivalCityName() == null) {
            stmt.r0(29);
        } else {
            stmt.v(29, pass.getArrivalCityName());
        }

        Boolean psa = pass.getHasPsaPreCheck();
        // Booleans become 1 or 0, and a null Boolean stays NULL, so all three states survive a
        // round trip through the reader.
        Integer intVal = psa == null ? null : (pass.getHasPsaPreCheck().booleanValue() ? 1 : 0);
        if (intVal == null) {
            stmt.r0(30);
        } else {
            stmt.G(intVal.intValue(), 30);
        }

        Boolean missing = pass.isMissingPasses();
        // Same three-state mapping as has_psa_precheck.
        Integer missingInt = missing == null ? null : (pass.isMissingPasses().booleanValue() ? 1 : 0);
        if (missingInt == null) {
            stmt.r0(31);
        } else {
            stmt.G(missingInt.intValue(), 31);
        }

        if (pass.getNameType() == null) {
            stmt.r0(32);
        } else {
            stmt.v(32, pass.getNameType());
        }
        if (pass.getArrivalTerminal() == null) {
            stmt.r0(33);
        } else {
            stmt.v(33, pass.getArrivalTerminal());
        }
        if (pass.getZoneInfo() == null) {
            stmt.r0(34);
        } else {
            stmt.v(34, pass.getZoneInfo());
        }
    }

}
