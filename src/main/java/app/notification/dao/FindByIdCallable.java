/*
 * Turns the result of a prepared single-row query into one OfferNotificationItem, or null when the
 * query returns no rows. call() runs the statement it was given against the DAO's database, finds
 * each column's index by name, and reads the first row field by field. In every outcome it closes
 * the cursor and releases the statement back to Room's pool. Because of that release, each
 * instance serves one call only, and the next lookup needs a freshly acquired statement.
 */
package app.notification.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

import java.util.concurrent.Callable;

public final class FindByIdCallable implements Callable<OfferNotificationItem> {
  /**
   * This class binds nothing to the query, so any arguments must already be in place before call()
   * runs.
   */
  public final RoomSQLiteQuery statement;
  public final OfferNotificationDaoImpl dao;

  public FindByIdCallable(OfferNotificationDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public OfferNotificationItem call() throws Exception {
    // The false argument skips copying the cursor into memory, and the null means no cancellation
    // signal is passed down at this level.
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
    try {
      // Indexes are looked up by column name rather than position, so the SELECT may list columns
      // in any order. A column missing from the result makes getColumnIndexOrThrow throw before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_type");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_image_url");
      final int _cursorIndexOfCampaignPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_page_url");
      final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "short_desc");
      final int _cursorIndexOfLongDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "long_desc");
      final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
      final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
      final int _cursorIndexOfDepatureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
      final int _cursorIndexOfUTM = CursorUtil.getColumnIndexOrThrow(_cursor, "UTM");
      final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "return_date");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfDeletesAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletes_at");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final OfferNotificationItem _result;
      // Only the first row is used. If the query matched several rows the rest are ignored, and if
      // it matched none, moveToFirst returns false and the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        // id is read without a null check, unlike every other text column, so the stored id is
        // taken to be present.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSource;
        // Each nullable text column follows the same pattern: SQL NULL becomes a Java null and is
        // never passed through getString, and any other value is read as a String.
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpThumbnailImageUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailImageUrl)) {
          _tmpThumbnailImageUrl = null;
        } else {
          _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        }
        final String _tmpBannerImageUrl;
        if (_cursor.isNull(_cursorIndexOfBannerImageUrl)) {
          _tmpBannerImageUrl = null;
        } else {
          _tmpBannerImageUrl = _cursor.getString(_cursorIndexOfBannerImageUrl);
        }
        final String _tmpCampaignPageUrl;
        if (_cursor.isNull(_cursorIndexOfCampaignPageUrl)) {
          _tmpCampaignPageUrl = null;
        } else {
          _tmpCampaignPageUrl = _cursor.getString(_cursorIndexOfCampaignPageUrl);
        }
        final String _tmpShortDesc;
        if (_cursor.isNull(_cursorIndexOfShortDesc)) {
          _tmpShortDesc = null;
        } else {
          _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
        }
        final String _tmpLongDesc;
        if (_cursor.isNull(_cursorIndexOfLongDesc)) {
          _tmpLongDesc = null;
        } else {
          _tmpLongDesc = _cursor.getString(_cursorIndexOfLongDesc);
        }
        final String _tmpOrigin;
        if (_cursor.isNull(_cursorIndexOfOrigin)) {
          _tmpOrigin = null;
        } else {
          _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        }
        final String _tmpDestination;
        if (_cursor.isNull(_cursorIndexOfDestination)) {
          _tmpDestination = null;
        } else {
          _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        }
        final String _tmpDepatureDate;
        if (_cursor.isNull(_cursorIndexOfDepatureDate)) {
          _tmpDepatureDate = null;
        } else {
          _tmpDepatureDate = _cursor.getString(_cursorIndexOfDepatureDate);
        }
        final String _tmpUTM;
        if (_cursor.isNull(_cursorIndexOfUTM)) {
          _tmpUTM = null;
        } else {
          _tmpUTM = _cursor.getString(_cursorIndexOfUTM);
        }
        final String _tmpReturnDate;
        if (_cursor.isNull(_cursorIndexOfReturnDate)) {
          _tmpReturnDate = null;
        } else {
          _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
        }
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        final String _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final String _tmpDeletesAt;
        if (_cursor.isNull(_cursorIndexOfDeletesAt)) {
          _tmpDeletesAt = null;
        } else {
          _tmpDeletesAt = _cursor.getString(_cursorIndexOfDeletesAt);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // v is boxed into an Integer so that a NULL column stays null instead of collapsing to 0.
        // For example, a stored 7 becomes Integer 7.
        final Integer _tmpV;
        if (_cursor.isNull(_cursorIndexOfV)) {
          _tmpV = null;
        } else {
          _tmpV = _cursor.getInt(_cursorIndexOfV);
        }
        final boolean _tmpRead;
        // read is stored as an integer and has no null check. Any nonzero value counts as true, so
        // both 1 and 2 give true and only 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRead);
        _tmpRead = _tmp != 0;
        // The 24 values are passed in the same column order the insert adapter binds them. Adding
        // a column therefore means changing this constructor call, the read block above and the
        // adapter together.
        _result = new OfferNotificationItem(_tmpId,_tmpSource,_tmpType,_tmpDeliveryType,_tmpStartDate,_tmpEndDate,_tmpTitle,_tmpThumbnailImageUrl,_tmpBannerImageUrl,_tmpCampaignPageUrl,_tmpShortDesc,_tmpLongDesc,_tmpOrigin,_tmpDestination,_tmpDepatureDate,_tmpUTM,_tmpReturnDate,_tmpPromoCode,_tmpExpiresAt,_tmpDeletesAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpV,_tmpRead);
      } else {
        // A null return is how callers learn that no row matched; nothing here throws for an
        // unknown id.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is returned to RoomSQLiteQuery's pool,
      // where another query may reuse it. This runs on the null result and on exceptions alike.
      _cursor.close();
      statement.release();
    }
  }
}
