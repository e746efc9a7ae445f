/*
 * Handles each incoming push intent on the IntentService worker thread. Error and deleted-message
 * types are shown as a notification with the extras appended. Ordinary messages are parsed for an
 * alert text and an optional badge increment. The badge total is kept in SharedPrefDB and also set
 * on the launcher icon through BadgeUtils. Every notification uses the same id, so a new one
 * replaces the previous one, and tapping it opens SplashScreen. The wake lock held by the
 * broadcast receiver is released after each intent, whichever branch ran.
 */
package com.solvotia.airindia.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.notification_badge.BadgeUtils;
import com.solvotia.airindia.ui.R;
import com.solvotia.airindia.ui.SplashScreen;
import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GCMNotificationIntentService extends IntentService {

	public static final int NOTIFICATION_ID = 11;
	NotificationCompat.Builder builder;
	private NotificationManager mNotificationManager;

	/**
	 * Running badge total, recomputed from the stored count before each update.
	 */
	public static int counter = 0;

	public GCMNotificationIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging
				.getInstance(GCMNotificationIntentService.this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// Intents with no extras, or with a type not listed below, post nothing but still reach
		// the wake lock release.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/*
			 * Filter messages based on message type. Since it is likely that
			 * GCM will be extended in the future with new message types, just
			 * ignore any message types you're not interested in, or that you
			 * don't recognize.
			 */
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				sendNotification("send_error" + extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification("delete_msg_server" + extras.toString());

			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
				parseGCMNotification(intent);
			}
		}
		// Release the wake lock provided by
		// the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	private void parseGCMNotification(Intent intent) {

		String alertBody = intent.getExtras().getString("alertBody");
		String badge = intent.getExtras().getString("badge");

		Log.d("TAG", "ALERT BODY : " + alertBody);
		Log.d("TAG", "BADGE : " + badge);

		// Example: a stored count of 3 and badge "2" give 5, which is saved and shown on the icon;
		// a badge that is not an integer makes parseInt throw NumberFormatException.
		if (badge != null && badge.length() > 0) {

			Log.d("TAG", "*** SET BADGE : " + badge);

			SharedPrefDB sharedPref = new SharedPrefDB(this);
			counter = sharedPref.getNotificationBadge()
					+ Integer.parseInt(badge);

			sharedPref.setNotificationBadge(counter);
			BadgeUtils.setBadge(this, counter);

		}

		sendNotification(alertBody);
	}

	private void sendNotification(String msg) {

		String ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) getSystemService(ns);

		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = "Air India";
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.notification);
		contentView.setTextViewText(R.id.text_viewTitle, "Air India");
		contentView.setTextViewText(R.id.text_viewMessage, msg);
		notification.contentView = contentView;

		Intent notificationIntent = new Intent(this, SplashScreen.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);
		notification.contentIntent = contentIntent;

		// Lights, vibration and sound follow the device's default settings.
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;
		// FLAG_AUTO_CANCEL removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The fixed id 11 makes each notification replace the one before rather than stack.
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}

}
