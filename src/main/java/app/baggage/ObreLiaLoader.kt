/*
 * Reads the baggage allowance row through a Callable that runs the prepared query against the
 * database that __converters exposes as _db. All eight column indices are looked up by name before
 * the cursor moves. A renamed or missing column therefore throws even when the table is empty. If
 * there is a first row, the six JSON columns are decoded with Gson into typed lists and the info
 * column is read as plain text. These values become one ObreLiaAemData. The cursor is closed on
 * every path, while the query statement is released only in finalize.
 */
package app.baggage

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeCabinMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFeeRestMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.BaggageFrCardMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileObreLiaAcceptanceMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageAllowedItemsMultifield
import com.solvotia.airindia.ui.features.obrelia.core.models.MobileBaggageFeeCheckinMultifield
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable

/**
 * Reads at most one ObreLiaAemData from the query held in _statement.
 */
class ObreLiaLoader(
    private val `__converters`: ObreLiaDaoImpl,
    private val _statement: RoomSQLiteQuery,
) : Callable<ObreLiaAemData?> {
  public override fun call(): ObreLiaAemData? {
    // The cursor comes from the shared database, so it must be closed here and is never handed
    // out.
    val _cursor: Cursor = query(`__converters`._db, _statement, false)
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column name, which
      // stops the read before any value is taken.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfMobileBaggageFeeCheckinMultifield: Int =
          getColumnIndexOrThrow(_cursor, "mobile_baggage_fee_check_in_multi_field")
      val _cursorIndexOfBaggageFeeCabinMultifield: Int =
          getColumnIndexOrThrow(_cursor, "baggage_fee_cabin_multi_field")
      val _cursorIndexOfBaggageFeeRestMultifield: Int =
          getColumnIndexOrThrow(_cursor, "baggage_fee_rest_multi_field")
      val _cursorIndexOfBaggageFrCardMultifield: Int =
          getColumnIndexOrThrow(_cursor, "baggage_fr_card_multi_field")
      // The column is named for allowance acceptance, while the entity field and index variable
      // are named for ObreLia acceptance.
      val _cursorIndexOfMobileObreLiaAcceptanceMultifield: Int =
          getColumnIndexOrThrow(_cursor,
              "mobile_baggage_allowance_acceptance_multi_field")
      val _cursorIndexOfMobileBaggageAllowedItemsMultifield: Int =
          getColumnIndexOrThrow(_cursor, "mobile_baggage_allowed_items_multi_field")
      val _cursorIndexOfMobileObreLiaInfo: Int =
          getColumnIndexOrThrow(_cursor, "mobile_baggage_allowance_info")
      val _result: ObreLiaAemData?
      if (_cursor.moveToFirst()) {
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpMobileBaggageFeeCheckinMultifield: List<MobileBaggageFeeCheckinMultifield>?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfMobileBaggageFeeCheckinMultifield)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMobileBaggageFeeCheckinMultifield)
        }
        // A SQL NULL becomes a null list, while stored text "[]" becomes an empty list. The two
        // cases stay apart, just as the insert adapter keeps them apart.
        _tmpMobileBaggageFeeCheckinMultifield = if (_tmp == null) {
          null
        } else {
          // The anonymous TypeToken subclass keeps the element type at runtime. Gson therefore
          // builds MobileBaggageFeeCheckinMultifield objects instead of generic maps. Malformed
          // JSON throws out of call, and the finally block still closes the cursor.
          val _list: List<MobileBaggageFeeCheckinMultifield> = Gson().fromJson(_tmp,
              object : TypeToken<List<MobileBaggageFeeCheckinMultifield>>() {}.type)
          _list
        }
        val _tmpBaggageFeeCabinMultifield: List<BaggageFeeCabinMultifield>?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfBaggageFeeCabinMultifield)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBaggageFeeCabinMultifield)
        }
        _tmpBaggageFeeCabinMultifield = if (_tmp_1 == null) {
          null
        } else {
          val _list: List<BaggageFeeCabinMultifield> = Gson().fromJson(_tmp_1,
              object : TypeToken<List<BaggageFeeCabinMultifield>>() {}.type)
          _list
        }
        val _tmpBaggageFeeRestMultifield: List<BaggageFeeRestMultifield>?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfBaggageFeeRestMultifield)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBaggageFeeRestMultifield)
        }
        _tmpBaggageFeeRestMultifield = if (_tmp_2 == null) {
          null
        } else {
          val _list: List<BaggageFeeRestMultifield> = Gson().fromJson(_tmp_2,
              object : TypeToken<List<BaggageFeeRestMultifield>>() {}.type)
          _list
        }
        val _tmpBaggageFrCardMultifield: List<BaggageFrCardMultifield>?
        val _tmp_3: String?
        if (_cursor.isNull(_cursorIndexOfBaggageFrCardMultifield)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBaggageFrCardMultifield)
        }
        _tmpBaggageFrCardMultifield = if (_tmp_3 == null) {
          null
        } else {
          val _list: List<BaggageFrCardMultifield> = Gson().fromJson(_tmp_3,
              object : TypeToken<List<BaggageFrCardMultifield>>() {}.type)
          _list
        }
        val _tmpMobileObreLiaAcceptanceMultifield:
            List<MobileObreLiaAcceptanceMultifield>?
        val _tmp_4: String?
        if (_cursor.isNull(_cursorIndexOfMobileObreLiaAcceptanceMultifield)) {
          _tmp_4 = null
        } else {
          _tmp_4 =
              _cursor.getString(_cursorIndexOfMobileObreLiaAcceptanceMultifield)
        }
        // This follows the same NULL-to-null and JSON-to-list rule as the other list columns. Only
        // the element type in the TypeToken changes.
        _tmpMobileObreLiaAcceptanceMultifield = if (_tmp_4 == null) {
          null
        } else {
          val _list: List<MobileObreLiaAcceptanceMultifield> = Gson().fromJson(_tmp_4,
              object : TypeToken<List<MobileObreLiaAcceptanceMultifield>>() {}.type)
          _list
        }
        val _tmpMobileBaggageAllowedItemsMultifield: List<MobileBaggageAllowedItemsMultifield>?
        val _tmp_5: String?
        if (_cursor.isNull(_cursorIndexOfMobileBaggageAllowedItemsMultifield)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfMobileBaggageAllowedItemsMultifield)
        }
        _tmpMobileBaggageAllowedItemsMultifield = if (_tmp_5 == null) {
          null
        } else {
          val _list: List<MobileBaggageAllowedItemsMultifield> = Gson().fromJson(_tmp_5,
              object : TypeToken<List<MobileBaggageAllowedItemsMultifield>>() {}.type)
          _list
        }
        // The info column holds plain text, so it is copied without Gson.
        val _tmpMobileObreLiaInfo: String?
        if (_cursor.isNull(_cursorIndexOfMobileObreLiaInfo)) {
          _tmpMobileObreLiaInfo = null
        } else {
          _tmpMobileObreLiaInfo = _cursor.getString(_cursorIndexOfMobileObreLiaInfo)
        }
        // Arguments are positional, so their order must match the ObreLiaAemData
        // constructor, not the column order.
        _result =
            ObreLiaAemData(_tmpId,_tmpMobileBaggageFeeCheckinMultifield,_tmpBaggageFeeCabinMultifield,_tmpBaggageFeeRestMultifield,_tmpBaggageFrCardMultifield,_tmpMobileObreLiaAcceptanceMultifield,_tmpMobileBaggageAllowedItemsMultifield,_tmpMobileObreLiaInfo)
      } else {
        // No row gives null, so callers must handle an absent record.
        _result = null
      }
      return _result
    } finally {
      // Running in finally means the cursor is closed even when a column lookup or JSON decoding
      // throws.
      _cursor.close()
    }
  }

  /**
   * call never releases the statement, so the loader can be called more than once. The
   * RoomSQLiteQuery is released only when this object is garbage-collected.
   */
  fun finalize() {
    _statement.release()
  }
}
