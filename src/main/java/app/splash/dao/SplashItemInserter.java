/*
 * Turns a SplashItem into the twelve parameters of an INSERT OR REPLACE on splash_items, which
 * Room runs once for each item given to insert or insertAll. Bind serialises audio, description
 * and the nearest-airport list with Gson and the time list and image through the DAO's Converter.
 * It writes the plain strings unchanged and binds NULL wherever a value is missing.
 */
package app.splash.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvotia.airindia.ui.core.data.local.AIDataBase;
import com.solvotia.airindia.ui.core.data.local.helper.Converter;
import com.solvotia.airindia.ui.core.models.common.Audio;
import com.solvotia.airindia.ui.core.models.common.Description;
import com.solvotia.airindia.ui.core.models.common.NearestAirport;
import com.solvotia.airindia.ui.features.splash.core.models.SplashResponse;
import com.google.gson.Gson;

import java.util.List;

public final class SplashItemInserter extends EntityInsertionAdapter {
   /**
    * Held only so that bind can reach the DAO's shared Converter.
    */
   public final SplashDaoImpl dao;

   public SplashItemInserter(SplashDaoImpl dao, AIDataBase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   @NonNull
   public final String createQuery() {
      // The column order here fixes the parameter indexes used in bind, so adding or moving a
      // column means renumbering every bind call to match. OR REPLACE makes a row with an existing
      // id overwrite the old one.
      return "INSERT OR REPLACE INTO `splash_items` (`audio`,`bestTimeToVisit`,`bestTimeToVisitLabel`,`description`,`id`,`img`,`location`,`nearestAirport`,`nearestAirportLabel`,`title`,`type`,`whatsOnMySplashText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
      // Room passes each entity here; the cast assumes only SplashItem objects are given.
      SplashResponse.Data.SplashList.SplashItem instance = (SplashResponse.Data.SplashList.SplashItem) entity;
      Audio audio = instance.getAudio();
      String audioJson = (new Gson()).toJson(audio).toString();
      if (audioJson == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, audioJson);
      }

      List<String> bestTimeToVisit = instance.getBestTimeToVisit();
      // The time list is encoded with the same Converter instance that the DAO decodes it with.
      String bestTimeToVisitJson = dao.converter.stringFromList(bestTimeToVisit);
      if (bestTimeToVisitJson == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, bestTimeToVisitJson);
      }

      String bindString = instance.getBestTimeToVisitLabel();
      if (bindString == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, bindString);
      }

      Description description = instance.getDescription();
      String value = (new Gson()).toJson(description).toString();
      if (value == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, value);
      }

      // id is bound with no null check; it is the key that OR REPLACE matches on, and the DAO
      // reads it back without checking for NULL.
      statement.bindString(5, instance.getId());
      value = dao.converter.stringFromImg(instance.getImg());
      if (value == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, value);
      }

      value = instance.getLocation();
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value);
      }

      List<NearestAirport> nearestAirports = instance.getNearestAirport();
      String nearestAirportsJson;
      // A null list is stored as NULL, which the DAO reads back as an empty list.
      if (nearestAirports == null) {
         nearestAirportsJson = null;
      } else {
         nearestAirportsJson = (new Gson()).toJson(nearestAirports);
      }

      if (nearestAirportsJson == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, nearestAirportsJson);
      }

      value = instance.getNearestAirportLabel();
      if (value == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, value);
      }

      value = instance.getTitle();
      if (value == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, value);
      }

      value = instance.getType();
      if (value == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, value);
      }

      value = instance.getWhatsOnMySplashText();
      if (value == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, value);
      }

   }
}
