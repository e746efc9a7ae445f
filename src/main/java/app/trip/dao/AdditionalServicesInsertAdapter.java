/*
 * Writes one AdditionalServicesTable row into additional_services_table through Room. createQuery
 * supplies the INSERT OR REPLACE statement, and bind fills its fifteen placeholders from the
 * entity's getters in the same order as the column list. A new column must therefore be added in
 * both places at matching positions.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.features.mytrip.core.models.AdditionalServicesTable;

public final class AdditionalServicesInsertAdapter extends EntityInsertionAdapter<AdditionalServicesTable> {
    /**
     * Placeholder numbers start at 1. Each nullable getter is checked first and mapped to
     * bindNull, because the platform statement rejects a null string in bindString.
     */
    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @NonNull AdditionalServicesTable additionalServicesTable) {
        AdditionalServicesTable additionalServicesTable2 = additionalServicesTable;
        // An id of 0 becomes NULL through nullif(?, 0) in the query, so Room's generated key
        // column gets a fresh value; any other id targets that row.
        supportSQLiteStatement.bindLong(1, additionalServicesTable2.getId());
        // Bound without a null check, so the reference must be non-null here.
        supportSQLiteStatement.bindString(2, additionalServicesTable2.getMyTripReference());
        // The leg identifier goes to the leg_id column, the third in the list.
        if (additionalServicesTable2.getLegRetrievePnrID() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, additionalServicesTable2.getLegRetrievePnrID());
        }
        if (additionalServicesTable2.getRetrievePnrPaxId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, additionalServicesTable2.getRetrievePnrPaxId());
        }
        // Cost, its decimal form and the decimal place are all stored as text, not numbers.
        if (additionalServicesTable2.getServiceCost() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, additionalServicesTable2.getServiceCost());
        }
        if (additionalServicesTable2.getServiceCostDecimal() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, additionalServicesTable2.getServiceCostDecimal());
        }
        if (additionalServicesTable2.getDecimalPlace() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, additionalServicesTable2.getDecimalPlace());
        }
        if (additionalServicesTable2.getServiceFareCurrency() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, additionalServicesTable2.getServiceFareCurrency());
        }
        // Its column is named serviceValue, unlike the snake_case columns around it.
        if (additionalServicesTable2.getServiceValue() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, additionalServicesTable2.getServiceValue());
        }
        if (additionalServicesTable2.getServiceCode() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, additionalServicesTable2.getServiceCode());
        }
        if (additionalServicesTable2.getServiceLabel() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, additionalServicesTable2.getServiceLabel());
        }
        if (additionalServicesTable2.getServiceNumber() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, additionalServicesTable2.getServiceNumber());
        }
        if (additionalServicesTable2.getServiceType() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, additionalServicesTable2.getServiceType());
        }
        if (additionalServicesTable2.getServiceUnit() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, additionalServicesTable2.getServiceUnit());
        }
        if (additionalServicesTable2.getServiceQuantity() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, additionalServicesTable2.getServiceQuantity());
        }
    }

    @Override
    @NonNull
    public final String createQuery() {
        // On a key or unique conflict, OR REPLACE deletes the existing row and inserts this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `additional_services_table` (`id`,`my_trip_reference`,`leg_id`,`retrieve_pnr_pax_id`,`service_cost`,`service_cost_decimal`,`decimal_place`,`service_fare_currency`,`serviceValue`,`service_code`,`service_label`,`service_number`,`service_type`,`service_unit`,`service_quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Room compiles createQuery against this database when the adapter is used.
     */
    public AdditionalServicesInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
