/*
 * Turns a scheduled broadcast for a flight into a notification. onReceive looks up the stored text
 * for the flightReference extra in the flight notification database, splits it into title and
 * message, and reads the stored notification id. It then builds small and expanded custom views.
 * The expanded image comes first from the local image directory via loadNotificationImage, and
 * then from an asynchronous ImageLoadTask. The notification is posted only when the user's
 * preferences allow the before-flight or check-in kind flagged in the extras, and tapping it
 * reopens MainNavigation, which opens My Trips.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.UserProfile;
import aero.developer.itravel.foo.objects.preferences.PassengerPreferences;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import app.airline.mobile.core.NotificationProgressUpdater;
import app.airline.mobile.core.database.FlightNotificationDatabase;
import app.airline.mobile.core.home.common.util.ResourceUtils;

import com.solvotia.airindia.ui.R;

import androidx.core.app.NotificationCompat.Builder;

import media.image.loader.AvatarLoader;
import media.image.loader.ImageLoadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Queue;

public class NotificationAlarm extends BroadcastReceiver {
    public static final int NO_FLAGS = 0; // Default flags value for PendingIntent

    /**
     * Reads a cached bitmap from the private imageDir directory, with slashes in the key turned
     * into underscores; for example, key a/b/c is looked up as a_b_c. If that file is missing, the
     * segment _calDAV_ is swapped for the default image directory name. null is returned when
     * neither file exists, the file can't be opened, or BitmapFactory can't decode it.
     */
    public Bitmap loadNotificationImage(String key, String calDAV) {
        final Context context = AppController.getInstance().getApplicationContext();
        final ContextWrapper cw = new ContextWrapper(context);
        final File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        key = key.replace("/", "_");

        try {
            File file = new File(directory, key);
            if (!file.exists()) {
                // fall back to the image of the default directory
                String defalutKey = key;
                defalutKey = defalutKey.replace("_" + calDAV + "_", "_" + context.getResources().getString(R.string.default_image_directory) + "_");
                file = new File(directory, defalutKey);
            }
            if (file.exists()) {
                final FileInputStream in = new FileInputStream(file);
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    try {
                        // The stream is closed even when decoding throws, and any close error is
                        // ignored.
                        in.close();
                    } catch (final IOException e) {
                    }
                }
            }
        } catch (final FileNotFoundException e) {
        }
        return null;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A missing context, intent, extras or application instance ends the broadcast silently,
        // since every step below reads the extras or the application context.
        if (context == null || intent == null || intent.getExtras() == null || AppController.getInstance() == null
                || AppController.getInstance().getApplicationContext() == null) {
            return;
        }
        final Bundle b = intent.getExtras();

        String flightReference = null;
        try {
            flightReference = b.getString("flightReference");
        } catch (Exception e) {
        }

        // Missing booleans read as false, so an alarm with neither flag builds the notification
        // but never posts it.
        boolean bIsBeforeFlight = b.getBoolean("isBeforeFlight");
        boolean bIsReminderToCheck = b.getBoolean("isReminderToCheck");

        String longIdentifier = null;
        if (flightReference != null) {

            final FlightNotificationDatabase db = new FlightNotificationDatabase();
            // Text is read only when the helper is open and the static pendingIds queue exists and
            // is empty; otherwise longIdentifier stays null and the alarm ends with nothing shown.
            if (db.openHelper != null) {
                final Queue<Integer> pendingIds = FlightNotificationDatabase.pendingIds;
                if (pendingIds != null && pendingIds.isEmpty()) {
                    byte[] notificationText = null;
                    Cursor cursor = null;
                    try {
                        // The opened database is kept in the shared static field and closed
                        // through closeDatabase in finally. The flight id match ignores case, and
                        // when several rows match, the loop keeps the last row's text.
                        cursor = (FlightNotificationDatabase.database = db.openDatabase()).rawQuery(
                                "SELECT t_notificationText FROM FlightsNotifications WHERE  LOWER(t_flightId) =  LOWER(?)",
                                new String[] { flightReference });
                        if (cursor != null && cursor.moveToFirst()) {
                            do {
                                notificationText = cursor.getBlob(cursor.getColumnIndex("t_notificationText"));
                            } while (cursor.moveToNext());
                        }
                    } catch (SQLException e) {
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        db.closeDatabase(FlightNotificationDatabase.database);
                    }
                    if (notificationText != null && notificationText.length > 0) {
                        // The bytes are decoded with the platform default charset.
                        longIdentifier = new String(notificationText);
                    }
                }
            }

            if (longIdentifier != null) {
                // title and message are separated by "@@"
                String[] valuesArr = longIdentifier.split("@@");
                // An empty array results only when the text consists of separators alone; for
                // example, @@@@ ends the alarm here.
                if (valuesArr == null || !(valuesArr != null && valuesArr.length > 0)) {
                    return;
                }

                int notId = 0;
                // The id is read from the pa_notificationId column for this flight. A missing or
                // non-numeric value drops the alarm without a notification.
                String notificationId = db.queryField("FlightsNotifications", "pa_notificationId",
                        "t_flightId", flightReference);
                if (notificationId != null) {
                    try {
                        notId = Integer.parseInt(notificationId);
                    } catch (NumberFormatException e) {
                        return;
                    }
                } else
                    return;
                final Intent notificationIntent = new Intent(context, MainNavigation.class);
                // MainNavigation.onResume reads this extra. CLEAR_TOP finishes any activities
                // above an existing MainNavigation in the task.
                notificationIntent.putExtra("openMytripts", true);

                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Request code 0 with FLAG_UPDATE_CURRENT means every such notification shares one
                // PendingIntent, whose extras are replaced by the latest one.
                final PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, NO_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
                Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // The timestamp in the custom views is 12-hour time with an AM/PM marker in the
                // app locale, such as 07:45 PM.
                final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", AppController.getLocale());
                final String currentDateandTime = sdf.format(new Date());

                final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                final Builder mBuilder = new Builder(context, null);
                mBuilder.e(valuesArr[0]);
                // Text without the separator yields one element, which serves as the title only,
                // with no message.
                if (valuesArr.length > 1) {
                    mBuilder.d(valuesArr[1]);
                }


                int iconWhite = ResourceUtils.getSmallIcon();
                mBuilder.r.icon = iconWhite;
                mBuilder.c(true);
                mBuilder.g(defaultRingtoneUri);
                mBuilder.f_4 = contentIntent;

                // Loading image
                Airport airport = intent.getParcelableExtra("airport");

                // The image key combines the upper-cased default image directory name with the
                // airport extra. When the api_AIRLINE_CODE resource equals MH, ignoring case, the
                // carrier code takes the directory's place in the key.
                String avatarSource = ResourceUtils.buildImageKey(ResourceUtils.getResourceString(R.string.default_image_directory).toUpperCase(), airport);
                String carrier = ResourceUtils.getResourceString(R.string.api_AIRLINE_CODE).toUpperCase();
                if (carrier.equalsIgnoreCase("MH")) {
                    avatarSource = ResourceUtils.buildImageKey(carrier, airport);
                }

                // The notification is built before the custom views exist, so contentView and
                // bigContentView are set directly on the built object.
                final Notification notification = mBuilder.a();

                final RemoteViews contentViewSmall = new RemoteViews(context.getPackageName(), R.layout.notificationwidget);
                if (valuesArr.length > 1) {
                    contentViewSmall.setTextViewText(R.id.message, valuesArr[1]);
                }
                contentViewSmall.setTextViewText(R.id.title, valuesArr[0]);
                contentViewSmall.setTextViewText(R.id.timestamp, currentDateandTime);
                contentViewSmall.setImageViewResource(R.id.image, R.drawable.application);
                notification.contentView = contentViewSmall;

                final RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notificationwidgettrip);
                if (valuesArr.length > 1) {
                    contentView.setTextViewText(R.id.message, valuesArr[1]);
                }
                contentView.setTextViewText(R.id.title, valuesArr[0]);
                contentView.setTextViewText(R.id.timestamp, currentDateandTime);
                contentView.setImageViewResource(R.id.image, R.drawable.application);
                // The operator code is passed as calDAV. If no operator-specific file exists, the
                // default-directory file is tried, and a null bitmap is set when neither is found.
                Bitmap loadedImage = loadNotificationImage(avatarSource, AppController.getInstance().getApplicationContext().getString(R.string.operator_code).toUpperCase());
                contentView.setImageViewBitmap(R.id.bigImage, loadedImage);

                final AvatarLoader avatarLoader = new AvatarLoader(AppController.getInstance().getApplicationContext(), avatarSource);
                final NotificationProgressUpdater progress = new NotificationProgressUpdater(contentView, nm, notId, notification);
                final ImageLoadTask avatarTask =
                        new ImageLoadTask(avatarLoader.avatarUrl, avatarLoader.avatarKey, progress, avatarLoader);
                // The task runs asynchronously with an updater holding the expanded view, the
                // manager, the id and the notification, so it can finish before or after the
                // notify calls below.
                avatarTask.execute();

                notification.bigContentView = contentView;

                // Posting requires a main user and preferences. Each flag is checked against its
                // own preference, and when both are set and allowed, notify runs twice with the
                // same id, so the second replaces the first.
                if (UserProfile.getInstance().getMainUser() != null) {
                    final PassengerPreferences prefs = UserProfile.getInstance().getPreferences();
                    if (prefs != null) {
                        if (bIsBeforeFlight) {
                            if (prefs.isBeforeYouFly()) {
                                nm.notify(notId, notification);
                            }
                        }
                        if (bIsReminderToCheck) {
                            // Reminder to check in
                            if (prefs.isMobileCheckinReminder()) {
                                nm.notify(notId, notification);
                            }
                        }
                    }
                }
                // The id is written back to pa_notificationId whether or not anything was posted.
                db.updateField("FlightsNotifications", "pa_notificationId", notId + "");
            }
        }
    }
}
