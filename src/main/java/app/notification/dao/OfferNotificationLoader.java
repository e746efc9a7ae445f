/*
 * Runs a Room query against the DAO's database and turns every result row into an
 * OfferNotificationItem, returning them as a list. The loader keeps both the DAO and the prepared
 * statement. Each call to call opens a fresh cursor over the same statement and closes it before
 * returning. The statement itself is released only when the loader is finalized, so one loader can
 * run its query several times.
 */
package app.notification.dao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OfferNotificationLoader implements Callable {
    /**
     * Shared by every run of call; only finalize releases it.
     */
    public final RoomSQLiteQuery statement;

    public final OfferNotificationDaoImpl database;

    public OfferNotificationLoader(OfferNotificationDaoImpl dao, RoomSQLiteQuery query) {
        this.database = dao;
        this.statement = query;
    }

    /**
     * Releases the statement when the loader is garbage-collected; call never releases it, so this
     * is the only release in this class.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    /**
     * Looks up every column index once before the loop, then reads each row by index into a new
     * OfferNotificationItem. The cursor is always closed before the method returns or throws.
     */
    @Override
    @NonNull
    public final Object call() {
        OfferNotificationDaoImpl dao = this.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // getColumnIndexOrThrow throws when a column is absent, so a result missing any of the
            // 24 looked-up columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int deliveryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delivery_type");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int thumbnailImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail_image_url");
            int bannerImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_image_url");
            int campaignPageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_page_url");
            int shortDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_desc");
            int longDescIndex = CursorUtil.getColumnIndexOrThrow(cursor, "long_desc");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            int destinationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destination");
            int departureDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departure_date");
            int utmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "UTM");
            int returnDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "return_date");
            int promoCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promo_code");
            int expiresAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "expires_at");
            int deletesAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletes_at");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int vIndex = CursorUtil.getColumnIndexOrThrow(cursor, "v");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            // Sized to the row count up front; a query with no rows yields an empty list, not
            // null.
            ArrayList<OfferNotificationItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is the only text column read without an isNull check; all the others map SQL
                // NULL to null.
                String id = cursor.getString(idIndex);
                String source = cursor.isNull(sourceIndex) ? null : cursor.getString(sourceIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String deliveryType = cursor.isNull(deliveryTypeIndex) ? null : cursor.getString(deliveryTypeIndex);
                String startDate = cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex);
                String endDate = cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String thumbnailImageUrl = cursor.isNull(thumbnailImageUrlIndex) ? null : cursor.getString(thumbnailImageUrlIndex);
                String bannerImageUrl = cursor.isNull(bannerImageUrlIndex) ? null : cursor.getString(bannerImageUrlIndex);
                String campaignPageUrl = cursor.isNull(campaignPageUrlIndex) ? null : cursor.getString(campaignPageUrlIndex);
                String shortDesc = cursor.isNull(shortDescIndex) ? null : cursor.getString(shortDescIndex);
                String longDesc = cursor.isNull(longDescIndex) ? null : cursor.getString(longDescIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                String destination = cursor.isNull(destinationIndex) ? null : cursor.getString(destinationIndex);
                String departureDate = cursor.isNull(departureDateIndex) ? null : cursor.getString(departureDateIndex);
                String utm = cursor.isNull(utmIndex) ? null : cursor.getString(utmIndex);
                String returnDate = cursor.isNull(returnDateIndex) ? null : cursor.getString(returnDateIndex);
                String promoCode = cursor.isNull(promoCodeIndex) ? null : cursor.getString(promoCodeIndex);
                String expiresAt = cursor.isNull(expiresAtIndex) ? null : cursor.getString(expiresAtIndex);
                String deletesAt = cursor.isNull(deletesAtIndex) ? null : cursor.getString(deletesAtIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                // Boxed so that a NULL v stays null instead of becoming 0.
                Integer v = cursor.isNull(vIndex) ? null : Integer.valueOf(cursor.getInt(vIndex));
                // The read column is stored as an integer, and any non-zero value counts as true:
                // 1 gives true and 0 gives false.
                arrayList.add(new OfferNotificationItem(id, source, type, deliveryType, startDate, endDate, title, thumbnailImageUrl, bannerImageUrl, campaignPageUrl, shortDesc, longDesc, origin, destination, departureDate, utm, returnDate, promoCode, expiresAt, deletesAt, createdAt, updatedAt, v, cursor.getInt(readIndex) != 0));
            }
            return arrayList;
        } finally {
            // Closing happens here even when a column lookup throws, but the statement stays open
            // for later runs.
            cursor.close();
        }
    }
}
