/*
 * Binds an AirportDetails into an UPDATE OR ABORT on airports that rewrites all sixteen columns of
 * the row whose airport_code equals the entity's code. bind fills the SET placeholders in the same
 * order and with the same null and Boolean rules as the insert adapter. It then binds the code a
 * seventeenth time for the WHERE clause. An entity whose code matches no row changes nothing.
 */
package app.airport.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

public final class AirportDetailsUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public AirportDetailsUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo its own change. The
    // resulting exception stops the caller's transaction from being marked successful.
    return "UPDATE OR ABORT `airports` SET `airport_city` = ?,`airport_code` = ?,`country_code` = ?,`country_name` = ?,`airport_name` = ?,`created_at` = ?,`latitude` = ?,`longitude` = ?,`published_at` = ?,`updated_at` = ?,`is_popular` = ?,`portrait_img_url` = ?,`landscape_img_url` = ?,`is_favourite` = ?,`is_group` = ?,`group_code` = ? WHERE `airport_code` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object o) {
    final AirportDetails entity = (AirportDetails) o;
    if (entity.getAirportCity() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getAirportCity());
    }
    // Placeholder 2 sets airport_code to the same value that placeholder 17 matches on, so the
    // row's code never changes through this update.
    statement.bindString(2, entity.getAirportCode());
    if (entity.getCountryCode() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getCountryCode());
    }
    if (entity.getCountryName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getCountryName());
    }
    if (entity.getAirportName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getAirportName());
    }
    if (entity.getCreatedAt() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getCreatedAt());
    }
    if (entity.getLatitude() == null) {
      statement.bindNull(7);
    } else {
      statement.bindDouble(7, entity.getLatitude());
    }
    if (entity.getLongitude() == null) {
      statement.bindNull(8);
    } else {
      statement.bindDouble(8, entity.getLongitude());
    }
    if (entity.getPublishedAt() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getPublishedAt());
    }
    if (entity.getUpdatedAt() == null) {
      statement.bindNull(10);
    } else {
      // updated_at is bound as a double here too, matching how the insert adapter writes it and
      // how the queries read it.
      statement.bindDouble(10, entity.getUpdatedAt());
    }
    final Integer _tmp;
    if (entity.isPopular() == null) {
      _tmp = null;
    } else {
      _tmp = entity.isPopular() ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmp);
    }
    if (entity.getPortraitImgUrl() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getPortraitImgUrl());
    }
    if (entity.getLandscapeImgUrl() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getLandscapeImgUrl());
    }
    final int _tmp_1;
    _tmp_1 = entity.isFavourite() ? 1 : 0;
    statement.bindLong(14, _tmp_1);
    final Integer _tmp_2;
    if (entity.isGroup() == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = entity.isGroup() ? 1 : 0;
    }
    if (_tmp_2 == null) {
      statement.bindNull(15);
    } else {
      statement.bindLong(15, _tmp_2);
    }
    if (entity.getGroupCode() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getGroupCode());
    }
    // Index 17 fills the WHERE airport_code = ? slot that selects which row the sixteen SET values
    // overwrite.
    statement.bindString(17, entity.getAirportCode());
  }
}
