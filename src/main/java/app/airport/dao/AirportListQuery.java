/*
 * Runs a prepared Room query against the DAO's database and turns every row into an
 * AirportDetails. The caller builds and binds the RoomSQLiteQuery and passes it in together with
 * the AirportDaoImpl. Columns are located by name once, before the row loop. Nullable text and
 * numbers map to null; integer flags become Booleans, with any nonzero value meaning true. The
 * query goes back to Room's pool only when this object is finalized, not after call.
 */
package app.airport.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AirportListQuery implements Callable<List<AirportDetails>> {
    public final AirportDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AirportListQuery(AirportDaoImpl airportDaoImpl, RoomSQLiteQuery roomQuery) {
        this.dao = airportDaoImpl;
        this.query = roomQuery;
    }

    @Override
    @NonNull
    public final List<AirportDetails> call() {
        Boolean group;
        String groupCode = null;
        // Runs on the calling thread; the finally below closes the cursor even if a column lookup
        // throws.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each of the sixteen lookups throws if the query's SELECT lacks that column name, so
            // the query must return all of them.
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
            // Presized to the row count, so no growth is needed while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                // airport_code alone is taken without a null check.
                String code = cursor.getString(codeIndex);
                String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                String countryName = cursor.isNull(countryNameIndex) ? null : cursor.getString(countryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                Double latitude = cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex));
                Double longitude = cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex));
                String publishedAt = cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex);
                // updated_at is read as a number, while created_at and published_at are read as
                // text.
                Double updatedAt = cursor.isNull(updatedAtIndex) ? null : Double.valueOf(cursor.getDouble(updatedAtIndex));
                Integer popularValue = cursor.isNull(popularIndex) ? null : Integer.valueOf(cursor.getInt(popularIndex));
                String portraitUrl = cursor.isNull(portraitIndex) ? null : cursor.getString(portraitIndex);
                String landscapeUrl = cursor.isNull(landscapeIndex) ? null : cursor.getString(landscapeIndex);
                // is_favourite has no null branch and yields a plain boolean: 0 gives false, any
                // other value gives true.
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                Integer groupValue = cursor.isNull(groupIndex) ? null : Integer.valueOf(cursor.getInt(groupIndex));
                // Tri-state: NULL stays null, 0 becomes false, and e.g. 3 becomes true.
                if (groupValue == null) {
                    group = null;
                } else {
                    group = Boolean.valueOf(groupValue.intValue() != 0);
                }
                if (!cursor.isNull(groupCodeIndex)) {
                    groupCode = cursor.getString(groupCodeIndex);
                }
                // is_popular converts the same way inline: NULL gives null, 0 gives false, 1 gives
                // true.
                arrayList.add(new AirportDetails(city, code, countryCode, countryName, name, createdAt, latitude, longitude, publishedAt, updatedAt, popularValue == null ? null : Boolean.valueOf(popularValue.intValue() != 0), portraitUrl, landscapeUrl, favourite, group, groupCode));
                // Resetting here keeps a row with NULL group_code from inheriting the previous
                // row's code.
                groupCode = null;
            }
            // No rows give an empty list, never null.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing only here means call can run repeatedly with the same bound query.
        this.query.release();
    }
}
