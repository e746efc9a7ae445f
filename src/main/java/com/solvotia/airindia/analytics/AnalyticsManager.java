package com.solvotia.airindia.analytics;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one user event (category, action, label) to Google Analytics.
 */
public class AnalyticsManager {

	private Context context;

	public AnalyticsManager(Context context) {
		this.context = context;
	}

	public void doAnalyse(String category, String action, String label) {
		Map<String, String> event = new HashMap<String, String>();
		event.put("&t", "event");
		event.put("&ec", category);
		event.put("&ea", action);
		event.put("&el", label);
		EasyTracker.getInstance(context).send(event);
	}
}
