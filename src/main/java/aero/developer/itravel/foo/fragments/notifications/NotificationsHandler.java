/*
 * Receives Firebase Cloud Messaging data messages, shows each one as a system notification that
 * opens MainNavigation, and appends it to a JSON list kept in PreferenceStore. onMessageReceived
 * reads title, body and image_url, downloads the image through fetchBitmap, then posts the
 * notification and rewrites the stored list. getSavedNotifications reads that same list, so the
 * reader and this service share the NotificationList key and its Gson format.
 */
package aero.developer.itravel.foo.fragments.notifications;

import aero.developer.itravel.foo.MainNavigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import app.core.shared.base.data.PreferenceStore;
import app.core.shared.base.screens.common.ui.UiHelper;
import app.core.shared.base.screens.notifications.NotificationItem;

import com.solvotia.airindia.ui.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NotificationsHandler extends FirebaseMessagingService {
    public static final int DEFAULT_ID = 0;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try {
            String title = (String)message.getData().get("title");
            String body = (String)message.getData().get("body");
            String imageUrl = (String)message.getData().get("image_url");
            // The image is downloaded before the emptiness check, so a message whose only content
            // is a usable image_url still produces a notification.
            Bitmap image = this.fetchBitmap(imageUrl);
            // A message with no title, no body and no decodable image is dropped: nothing is
            // posted and nothing is saved.
            if (TextUtils.isEmpty((CharSequence)message.getData().get("title")) && TextUtils.isEmpty((CharSequence)message.getData().get("body")) && image == null) {
                return;
            }

            Intent intent = new Intent(this, MainNavigation.class);
            intent.addFlags(67108864);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 1073741824);
            Uri soundUri = RingtoneManager.getDefaultUri(2);
            // The same channel id is used to create the channel and to build the notification, so
            // the two always match.
            String channelId = this.getString(R.string.FCMTopic);
            NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
            if (notificationManager != null && Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(channelId, this.getString(R.string.application_name), 4);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = (new NotificationCompat.Builder(this, channelId)).c(true);
            int icon = UiHelper.getNotificationIcon();
            builder.r.icon = icon;
            builder.setSound(soundUri);
            builder.f_4 = contentIntent;
            if (!TextUtils.isEmpty(title)) {
                builder.e(title);
            }

            if (!TextUtils.isEmpty(body)) {
                builder.d(body);
            }

            if (image != null) {
                builder.setLargeIcon(image);
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.b = image;
                builder.setStyle(style);
            }

            if (notificationManager != null) {
                // The id is the current time in milliseconds cast to int, keeping only its low 32
                // bits, so each message normally gets a fresh id and does not replace earlier
                // notifications; two messages in the same millisecond would share one.
                notificationManager.notify((int)System.currentTimeMillis(), builder.a());
            }

            NotificationItem item = new NotificationItem(title, body, imageUrl, false);
            // The whole stored list is parsed, the new item appended and the full list written
            // back. It grows by one per message with no limit, and this runs even when no
            // NotificationManager was found.
            List<NotificationItem> notifications = getSavedNotifications();
            notifications.add(item);
            PreferenceStore.putString("NotificationList", (new Gson()).toJson(notifications));
        } catch (Exception e) {
            Log.e("NotificationsHandler", "Failed to handle push message", e);
        }

    }

    /**
     * Returns a new mutable list, which is empty when nothing is stored. The anonymous TypeToken
     * subclass keeps the element type, so Gson builds NotificationItem objects.
     */
    public static List<NotificationItem> getSavedNotifications() {
        Type listType = (new TypeToken<ArrayList<NotificationItem>>() {
        }).getType();
        String json = PreferenceStore.getString("NotificationList");
        return !TextUtils.isEmpty(json) ? (List<NotificationItem>)(new Gson()).fromJson(json, listType) : new ArrayList<>();
    }

    /**
     * Returns null for an empty URL, one of four characters or fewer, one not matching
     * Patterns.WEB_URL, any connection or read failure, or data BitmapFactory cannot decode. The
     * nested finally blocks close the stream, then disconnect, even on the early return.
     */
    public final Bitmap fetchBitmap(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 4 && Patterns.WEB_URL.matcher(url).matches()) {
                URL imageUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(imageUrl.openConnection());
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                        return bitmap;
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
        }

        return null;
    }
}
