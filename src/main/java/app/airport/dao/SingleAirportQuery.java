/*
 * Runs a prepared Room query and builds one AirportDetails from its first row, or returns null
 * when the query yields no rows. The caller supplies an AirportDaoImpl and a bound
 * RoomSQLiteQuery. The column lookups and per-column conversions match the list query: nullable
 * columns give null, and integer flags become Booleans. The query goes back to Room's pool only
 * when this object is finalized.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.concurrent.Callable;

public final class SingleAirportQuery implements Callable<AirportDetails> {
    public final AirportDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SingleAirportQuery(AirportDaoImpl airportDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = airportDaoImpl;
        this.query = roomQuery;
    }

    @Override
    public final AirportDetails call() {
        Boolean group;
        String groupCode = null;
        // Blocking query on the caller's thread; the cursor is closed in the finally whatever
        // happens.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Lookups by name throw when a column is missing from the result, even if no row is
            // returned.
            int cityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "airport_city");
            int codeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "airport_code");
            int countryCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
            int countryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "country_name");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "airport_name");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int publishedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
            int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int popularIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_popular");
            int portraitIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "portrait_img_url");
            int landscapeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "landscape_img_url");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_group");
            int groupCodeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "group_code");
            // Stays null when the cursor is empty, which is what call then returns.
            AirportDetails airportDetails = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                // airport_code is read without the null check the other text columns get.
                String code = cursor.getString(codeIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                String publishedAt = cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex);
                // updated_at is read as a Double, unlike the text timestamps around it.
                Double updatedAt = cursor.isNull(updatedAtIndex) ? null : Double.valueOf(cursor.getDouble(updatedAtIndex));
                Integer popularValue = cursor.isNull(popularIndex) ? null : Integer.valueOf(cursor.getInt(popularIndex));
                // NULL gives null, 0 gives false, and any nonzero value such as 1 gives true.
                Boolean popular = popularValue == null ? null : Boolean.valueOf(popularValue.intValue() != 0);
                String portraitUrl = cursor.isNull(portraitIndex) ? null : cursor.getString(portraitIndex);
                String landscapeUrl = cursor.isNull(landscapeIndex) ? null : cursor.getString(landscapeIndex);
                // Starts true and flips only on 0, so a stored 2 still reads as favourite.
                boolean favourite = true;
                if (cursor.getInt(favouriteIndex) == 0) {
                    favourite = false;
                }
                Integer groupValue = cursor.isNull(groupIndex) ? null : Integer.valueOf(cursor.getInt(groupIndex));
                // is_group keeps three states: NULL gives null, otherwise nonzero gives true.
                if (groupValue == null) {
                    group = null;
                } else {
                    group = Boolean.valueOf(groupValue.intValue() != 0);
                }
                // groupCode stays at its initial null when the column is NULL.
                if (!cursor.isNull(groupCodeIndex)) {
                    groupCode = cursor.getString(groupCodeIndex);
                }
                airportDetails = new AirportDetails(city, code, countryCode, countryName, name, createdAt, latitude, longitude, publishedAt, updatedAt, popular, portraitUrl, landscapeUrl, favourite, group, groupCode);
            }
            return airportDetails;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here, not in call, lets the same query run again while this object lives.
        this.query.release();
    }
}
