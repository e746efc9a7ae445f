/*
 * Inserts MyTrips objects into my_trips with INSERT OR REPLACE, so a row that clashes with an
 * existing key replaces it. bind maps one entity onto fourteen placeholders by position. It
 * serializes the two custom trip data objects to JSON text and stores the three flags as 1 or 0.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.helper.AIUtils;
import com.solvotia.airindia.ui.features.mytrip.core.models.MyTrips;

public final class MyTripsInsertionAdapter extends EntityInsertionAdapter<MyTrips> {
  /**
   * Dao holding the type converter fields that bind checks before serializing.
   */
  public final MyTripDaoImpl daoHolder;

  public MyTripsInsertionAdapter(MyTripDaoImpl daoHolder, final AIDataBase __db) {
    super(__db);
    this.daoHolder = daoHolder;
  }

  @Override
  @NonNull
  public String createQuery() {
    return "INSERT OR REPLACE INTO `my_trips` (`id`,`reference`,`last_name`,`trip_type`,`message_string`,`last_modified_time`,`Booking_status`,`custom_trip_data`,`custom_trip_data_new`,`creation_point_of_sale`,`is_register_trip_called`,`is_ttt_pnr`,`is_payment_pending`,`expiration_date_time_utc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final MyTrips entity) {
    // A null id binds NULL rather than a number.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    // Reference, last name and trip type are bound without null checks, so they must be set before
    // the insert.
    statement.bindString(2, entity.getReference());
    statement.bindString(3, entity.getLastName());
    statement.bindString(4, entity.getTripType());
    if (entity.getMessageString() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMessageString());
    }
    if (entity.getLastModifiedTime() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getLastModifiedTime());
    }
    if (entity.getBookingStatus() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getBookingStatus());
    }
    final String _tmp;
    // getClass() throws if the converter field is null. The JSON itself comes from
    // AIUtils.INSTANCE.toJson, and a null result is stored as NULL.
    daoHolder.customTripDataTypeConverter.getClass();
    _tmp = AIUtils.INSTANCE.toJson(entity.getCustomTripData());
    if (_tmp == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, _tmp);
    }
    final String _tmp_1;
    daoHolder.customTripDataNewTypeConverter.getClass();
    _tmp_1 = AIUtils.INSTANCE.toJson(entity.getCustomTripDataNew());
    if (_tmp_1 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmp_1);
    }
    if (entity.getCreationPointOfSale() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCreationPointOfSale());
    }
    // Booleans are stored as integers, 1 for true and 0 for false. For example, a trip with
    // payment pending writes 1 at position 13.
    final int _tmp_2 = entity.isRegisterTripCalled() ? 1 : 0;
    statement.bindLong(11, _tmp_2);
    final int _tmp_3 = entity.isTTTPnr() ? 1 : 0;
    statement.bindLong(12, _tmp_3);
    final int _tmp_4 = entity.isPaymentPending() ? 1 : 0;
    statement.bindLong(13, _tmp_4);
    if (entity.getExpirationDateTimeUTC() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getExpirationDateTimeUTC());
    }
  }
}
