/*
 * Room uses this adapter to insert or overwrite one ObreLiaAemData row. It gets the SQL text from
 * createQuery, with eight positional placeholders, and then calls bind once per entity to fill
 * them. The six list fields are each turned into JSON by a new Gson instance. The plain info
 * string is bound as it is. The placeholder order in createQuery and the indices used in bind must
 * stay in step, because any mismatch writes values into the wrong columns.
 */
package app.baggage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solvotia.airindia.ui.core.data.local.AIDataBase
import com.solvotia.airindia.ui.features.obrelia.core.models.ObreLiaAemData
import com.google.gson.Gson

/**
 * Writes one ObreLiaAemData row. List fields are stored as JSON text, and null fields are
 * stored as SQL NULL.
 */
class ObreLiaInsertAdapter(
    private val `__converters`: ObreLiaDaoImpl,
    database: AIDataBase,
) : EntityInsertionAdapter<ObreLiaAemData>(database) {
  /**
   * OR REPLACE means a row whose id already exists is deleted and written again, not rejected. The
   * seventh column, mobile_baggage_allowed_items, takes index 7, and the acceptance column takes
   * index 6, so bind must follow this column order and not the order of the entity's fields.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `baggage_allowance_aem_data` (`id`,`mobile_baggage_fee_check_in_multi_field`,`baggage_fee_cabin_multi_field`,`baggage_fee_rest_multi_field`,`baggage_fr_card_multi_field`,`mobile_baggage_allowance_acceptance_multi_field`,`mobile_baggage_allowed_items_multi_field`,`mobile_baggage_allowance_info`) VALUES (?,?,?,?,?,?,?,?)"

  /**
   * SQLite placeholder indices start at 1. Each call gives all eight of them either a value or
   * NULL.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: ObreLiaAemData) {
    // Kotlin Int is widened to Long because bindLong is the statement's only integer binder.
    statement.bindLong(1, entity.id.toLong())
      // The null check runs before Gson because Gson turns a null value into the text "null".
      // Checking first keeps SQL NULL, which the loader tests with isNull. An empty list is not
      // null and is stored as "[]".
      val _tmp: String? = if (entity.mobileBaggageFeeCheckinMultifield == null) null
          else Gson().toJson(entity.mobileBaggageFeeCheckinMultifield)
      if (_tmp == null) {
          statement.bindNull(2)
      } else {
          statement.bindString(2, _tmp)
      }
      val _tmp1: String? = if (entity.baggageFeeCabinMultifield == null) null
          else Gson().toJson(entity.baggageFeeCabinMultifield)
      if (_tmp1 == null) {
          statement.bindNull(3)
      } else {
          statement.bindString(3, _tmp1)
      }
      val _tmp2: String? = if (entity.baggageFeeRestMultifield == null) null
          else Gson().toJson(entity.baggageFeeRestMultifield)
      if (_tmp2 == null) {
          statement.bindNull(4)
      } else {
          statement.bindString(4, _tmp2)
      }
      val _tmp3: String? = if (entity.baggageFrCardMultifield == null) null
          else Gson().toJson(entity.baggageFrCardMultifield)
      if (_tmp3 == null) {
          statement.bindNull(5)
      } else {
          statement.bindString(5, _tmp3)
      }
      val _tmp4: String? = if (entity.mobileObreLiaAcceptanceMultifield == null) null
          else Gson().toJson(entity.mobileObreLiaAcceptanceMultifield)
      if (_tmp4 == null) {
          statement.bindNull(6)
      } else {
          statement.bindString(6, _tmp4)
      }
      val _tmp5: String? = if (entity.mobileBaggageAllowedItemsMultifield == null) null
          else Gson().toJson(entity.mobileBaggageAllowedItemsMultifield)
      if (_tmp5 == null) {
          statement.bindNull(7)
      } else {
          statement.bindString(7, _tmp5)
      }
      // This field is already a String, so it is stored as raw text with no JSON wrapping.
      if (entity.mobileObreLiaInfo == null) {
          statement.bindNull(8)
      } else {
          statement.bindString(8, entity.mobileObreLiaInfo)
      }
  }
}
