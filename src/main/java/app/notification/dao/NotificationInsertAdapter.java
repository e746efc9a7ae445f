/*
 * Tells Room how to write one notification item as a table row. createQuery gives an INSERT OR
 * REPLACE naming 34 columns, and bind fills the placeholders from the item's getters by position.
 * Room compiles the statement and calls bind for each entity before executing it, so the column
 * order in the SQL and the index in each bind call must stay in step. Adding, removing or
 * reordering a column means changing the column list and every later index together.
 */
package app.notification.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.annotation.NonNull;

import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem;

/**
 * The raw EntityInsertionAdapter type means bind receives a plain Object, which it casts itself.
 */
public final class NotificationInsertAdapter extends EntityInsertionAdapter {
   public NotificationInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   @NonNull
   public final String createQuery() {
      // OR REPLACE removes a row that clashes on a unique or primary key and writes the new one.
      // Because every column is listed, stored values such as isSync, isLocalRead and aemMessage
      // are overwritten by whatever the incoming item holds.
      return "INSERT OR REPLACE INTO `notifications` (`bagTag`,`boardingCity`,`boardingPoint`,`cabin`,`campaign`,`campaignId`,`category`,`classOfService`,`coupon`,`destinationCity`,`destinationPoint`,`emailId`,`expiresAt`,`flightArrivalDate`,`flightArrivalTime`,`flightDepartureDate`,`flightDepartureTime`,`flightNumber`,`gate`,`isRead`,`messageTime`,`mobileNumber`,`notificationId`,`paxName`,`pnrNumber`,`pushMessage`,`pushTitle`,`shortUrl`,`stage`,`triggerSource`,`aemMessage`,`isSync`,`isLocalRead`,`imageIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   // Binds each column in the order of the INSERT statement; missing values are bound as NULL.
   @Override
   public final void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Object entity) {
      // The cast succeeds only for NotificationItem instances; any other entity type throws
      // ClassCastException here.
      NotificationItem arg = (NotificationItem) entity;


      // Placeholder indexes are 1-based as in SQLite, so index 1 pairs with bagTag, the first
      // listed column, and index 34 with imageIcon, the last.
      if (arg.getBagTag() == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, arg.getBagTag());
      }


      if (arg.getBoardingCity() == null) {
         stmt.bindNull(2);
      } else {
         stmt.bindString(2, arg.getBoardingCity());
      }


      if (arg.getBoardingPoint() == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, arg.getBoardingPoint());
      }


      if (arg.getCabin() == null) {
         stmt.bindNull(4);
      } else {
         stmt.bindString(4, arg.getCabin());
      }


      if (arg.getCampaign() == null) {
         stmt.bindNull(5);
      } else {
         stmt.bindString(5, arg.getCampaign());
      }


      if (arg.getCampaignId() == null) {
         stmt.bindNull(6);
      } else {
         stmt.bindString(6, arg.getCampaignId());
      }


      if (arg.getCategory() == null) {
         stmt.bindNull(7);
      } else {
         stmt.bindString(7, arg.getCategory());
      }


      if (arg.getClassOfService() == null) {
         stmt.bindNull(8);
      } else {
         stmt.bindString(8, arg.getClassOfService());
      }


      if (arg.getCoupon() == null) {
         stmt.bindNull(9);
      } else {
         stmt.bindString(9, arg.getCoupon());
      }


      if (arg.getDestinationCity() == null) {
         stmt.bindNull(10);
      } else {
         stmt.bindString(10, arg.getDestinationCity());
      }


      if (arg.getDestinationPoint() == null) {
         stmt.bindNull(11);
      } else {
         stmt.bindString(11, arg.getDestinationPoint());
      }


      if (arg.getEmailId() == null) {
         stmt.bindNull(12);
      } else {
         stmt.bindString(12, arg.getEmailId());
      }


      if (arg.getExpiresAt() == null) {
         stmt.bindNull(13);
      } else {
         stmt.bindString(13, arg.getExpiresAt());
      }


      if (arg.getFlightArrivalDate() == null) {
         stmt.bindNull(14);
      } else {
         stmt.bindString(14, arg.getFlightArrivalDate());
      }


      if (arg.getFlightArrivalTime() == null) {
         stmt.bindNull(15);
      } else {
         stmt.bindString(15, arg.getFlightArrivalTime());
      }


      if (arg.getFlightDepartureDate() == null) {
         stmt.bindNull(16);
      } else {
         stmt.bindString(16, arg.getFlightDepartureDate());
      }


      if (arg.getFlightDepartureTime() == null) {
         stmt.bindNull(17);
      } else {
         stmt.bindString(17, arg.getFlightDepartureTime());
      }


      if (arg.getFlightNumber() == null) {
         stmt.bindNull(18);
      } else {
         stmt.bindString(18, arg.getFlightNumber());
      }


      if (arg.getGate() == null) {
         stmt.bindNull(19);
      } else {
         stmt.bindString(19, arg.getGate());
      }


      // isRead is bound as text, unlike isSync and isLocalRead, which are written as integers
      // further down.
      if (arg.isRead() == null) {
         stmt.bindNull(20);
      } else {
         stmt.bindString(20, arg.isRead());
      }


      if (arg.getMessageTime() == null) {
         stmt.bindNull(21);
      } else {
         stmt.bindString(21, arg.getMessageTime());
      }


      if (arg.getMobileNumber() == null) {
         stmt.bindNull(22);
      } else {
         stmt.bindString(22, arg.getMobileNumber());
      }

      // notificationId is the only text field bound without a null check, so unlike the other
      // fields a null id is not turned into NULL here; the item needs an id.
      stmt.bindString(23, arg.getNotificationId());
      if (arg.getPaxName() == null) {
         stmt.bindNull(24);
      } else {
         stmt.bindString(24, arg.getPaxName());
      }


      if (arg.getPnrNumber() == null) {
         stmt.bindNull(25);
      } else {
         stmt.bindString(25, arg.getPnrNumber());
      }


      if (arg.getPushMessage() == null) {
         stmt.bindNull(26);
      } else {
         stmt.bindString(26, arg.getPushMessage());
      }


      if (arg.getPushTitle() == null) {
         stmt.bindNull(27);
      } else {
         stmt.bindString(27, arg.getPushTitle());
      }


      if (arg.getShortUrl() == null) {
         stmt.bindNull(28);
      } else {
         stmt.bindString(28, arg.getShortUrl());
      }


      if (arg.getStage() == null) {
         stmt.bindNull(29);
      } else {
         stmt.bindString(29, arg.getStage());
      }


      if (arg.getTriggerSource() == null) {
         stmt.bindNull(30);
      } else {
         stmt.bindString(30, arg.getTriggerSource());
      }

      if (arg.getAemMessage()== null) {
         stmt.bindNull(31);
      } else {
         stmt.bindString(31, arg.getAemMessage());
      }
      // Booleans are stored as 1 or 0, the same literals that MarkSyncedQuery and ResetSyncQuery
      // write and test in the isSync column.
      stmt.bindLong(32, (long)(arg.isSync() ? 1 : 0));
      stmt.bindLong(33, (long)(arg.isLocalRead() ? 1 : 0));
      // imageIcon comes after the two flag columns, matching its place at the end of the column
      // list in createQuery.
      if (arg.getImageIcon() == null) {
         stmt.bindNull(34);
      } else {
         stmt.bindString(34, arg.getImageIcon());
      }
   }
}
