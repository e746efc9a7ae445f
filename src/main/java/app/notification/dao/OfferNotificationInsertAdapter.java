/*
 * Maps an OfferNotificationItem onto a 24-placeholder INSERT OR REPLACE for offer_notification.
 * Room's EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each entity
 * before executing it. bind fills placeholders 1 to 24 in exactly the column order listed in the
 * SQL.
 */
package app.notification.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

public final class OfferNotificationInsertAdapter extends EntityInsertionAdapter {
  public OfferNotificationInsertAdapter(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR REPLACE deletes a row that conflicts on a unique key and writes the new one, so every
    // column, read included, takes the new item's value rather than keeping the stored one.
    return "INSERT OR REPLACE INTO `offer_notification` (`id`,`source`,`type`,`delivery_type`,`start_date`,`end_date`,`title`,`thumbnail_image_url`,`banner_image_url`,`campaign_page_url`,`short_desc`,`long_desc`,`origin`,`destination`,`departure_date`,`UTM`,`return_date`,`promo_code`,`expires_at`,`deletes_at`,`created_at`,`updated_at`,`v`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Object o) {
    // The parameter is typed Object, so passing anything other than an OfferNotificationItem fails
    // here with a ClassCastException.
    final OfferNotificationItem entity = (OfferNotificationItem) o;
    // id is bound with no null check, unlike the text fields that follow, so the item must carry a
    // non-null id.
    statement.bindString(1, entity.getId());
    // Each nullable text field binds NULL explicitly when absent. The index in each call is fixed,
    // so reordering the SQL columns means renumbering every bind call.
    if (entity.getSource() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getSource());
    }
    if (entity.getType() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getType());
    }
    if (entity.getDeliveryType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getDeliveryType());
    }
    if (entity.getStartDate() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getStartDate());
    }
    if (entity.getEndDate() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getEndDate());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTitle());
    }
    if (entity.getThumbnailImageUrl() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getThumbnailImageUrl());
    }
    if (entity.getBannerImageUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getBannerImageUrl());
    }
    if (entity.getCampaignPageUrl() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCampaignPageUrl());
    }
    if (entity.getShortDesc() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getShortDesc());
    }
    if (entity.getLongDesc() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getLongDesc());
    }
    if (entity.getOrigin() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getOrigin());
    }
    if (entity.getDestination() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getDestination());
    }
    if (entity.getDepatureDate() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getDepatureDate());
    }
    if (entity.getUTM() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, entity.getUTM());
    }
    if (entity.getReturnDate() == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, entity.getReturnDate());
    }
    if (entity.getPromoCode() == null) {
      statement.bindNull(18);
    } else {
      statement.bindString(18, entity.getPromoCode());
    }
    if (entity.getExpiresAt() == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, entity.getExpiresAt());
    }
    if (entity.getDeletesAt() == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, entity.getDeletesAt());
    }
    if (entity.getCreatedAt() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getCreatedAt());
    }
    if (entity.getUpdatedAt() == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, entity.getUpdatedAt());
    }
    // v is a nullable Integer. A present value is unboxed and widened to long, so 3 becomes 3L,
    // and null binds SQL NULL.
    if (entity.getV() == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, entity.getV());
    }
    // read is bound as 1 for true and 0 for false, which matches the nonzero test used when rows
    // are read back.
    final int _tmp = entity.getRead() ? 1 : 0;
    statement.bindLong(24, _tmp);
  }
}
