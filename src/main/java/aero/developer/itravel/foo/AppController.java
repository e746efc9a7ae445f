/*
 * Application class that holds process-wide state in static fields, plus the single instance set
 * in onCreate. onCreate sets instance, builds the server client from the configured endpoint,
 * creates AppConfig and forces the app locale from LocaleUtils. It then registers for process
 * lifecycle events, and onConfigurationChanged re-applies the forced locale. getRequestHeaders
 * blocks in fetchApiToken on tokenLatch until the latch is counted down outside this class, so it
 * must not run on the main thread. Image loaders share one lazily created request queue and get a
 * disk or memory cache chosen on each call.
 */
package aero.developer.itravel.foo;

import aero.developer.itravel.foo.objects.AppConfig;
import aero.developer.itravel.foo.objects.BookingSession;
import aero.developer.itravel.foo.objects.CurrencyExchange;
import aero.developer.itravel.foo.objects.ShopFlights;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import app.mobile.client.core.AppState;
import app.mobile.client.core.CommonUtils;
import app.mobile.client.core.ContextLocaleHelper;
import app.mobile.client.core.DiskImageCache;
import app.mobile.client.core.MemoryImageCache;
import app.mobile.client.core.TokenErrorListener;
import app.mobile.client.core.TokenListener;
import app.mobile.client.core.TokenListenerWrapper;
import app.mobile.client.core.screens.settings.LocaleUtils;
import app.mobile.client.core.screens.shared.network.AppHttpStack;
import app.mobile.client.core.screens.shared.resources.ResourceUtils;
import app.mobile.client.core.util.AppUtils;
import app.mobile.client.core.util.StringUtils2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.solvotia.airindia.ui.R;

import g.d.a.b.j0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This class is the main Class, all the application resources can be controlled from here
 */
public class AppController extends MultiDexApplication implements LifecycleObserver {
	
	public enum CacheType {DISK, MEMORY};
	
	public static final String TAG= AppController.class.getSimpleName();
	public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
	//used to hold off the network task until we have a valid api token
	public static final CountDownLatch tokenLatch = new CountDownLatch(1);
	
	/**
	 * Assigned in onCreate. Before that, getInstance returns null, and every static helper that
	 * goes through it fails.
	 */
	public static AppController instance;
	/**
	 * Read by fetchApiToken once the latch opens. It is not assigned anywhere in this class.
	 */
	public static String apiToken;
	public static j0 serverClient;
	public static ShopFlights shopFlights;
	public static Bundle searchBundle;
	public static Bundle resultBundle;
	
	public BookingSession bookingSession;
	public AppConfig appConfig;
	public String sessionId;
	public RequestQueue imageCache;
	public ImageLoader.ImageCache cacheStrategy;
	public Map<String, Pair<Double, Double>> airportCoordinates;
	public CurrencyExchange currencyExchange;
	
	public Locale locale;
	
	/**
	 * Creates the booking session lazily on first use and returns the same object afterwards.
	 */
	public static BookingSession getBookingSession() {
		if (getInstance().bookingSession == null) {
			getInstance().bookingSession = new BookingSession();
		}
		
		return getInstance().bookingSession;
	}

	public static Context getAppContext() {
		return getInstance().getApplicationContext();
	}
	
    public static synchronized AppController getInstance() {
        return instance;
    }

	public static Locale getLocale() {
		return getInstance().locale;
	}

    /**
     * retrieves the requested api token, this is a synchronous operation and is a blocking call,
     * ensure that this is not called from the main thread.
     * @return the api token
     */
    public static String fetchApiToken() {
		TokenListener tokenGrant = TokenListener.INSTANCE;
        
		// The request runs with the AsyncTask thread pool as its executor. The waiting happens on
		// the latch below.
		serverClient
				.a(tokenGrant, new TokenListenerWrapper(tokenGrant), TokenErrorListener.INSTANCE,
                        AsyncTask.THREAD_POOL_EXECUTOR);

        try {
            tokenLatch.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored, and the current apiToken, possibly null, is
            // returned without waiting any longer.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }

        return apiToken;
	}
	
	/**
	 * builds the http request headers to be used by different network calls.
	 * @return header map key:value {@link String}
	 */
	public static Map<String, String> getRequestHeaders() {
		// Waits until the token latch opens, so callers of getRequestHeaders also must not be on
		// the main thread.
		String apiToken = fetchApiToken();
        Map<String, String> headers = new HashMap<>();

		if (AppUtils.isSessionEnabled()) {
			StringUtils2.updateSessionId(getInstance().sessionId);
		}

        // A fresh trace id is generated for every header map.
        headers.put("X-traceId", StringUtils2.newTraceId());
		headers.put(getInstance().getString(R.string.apiDistilToken), apiToken);
		headers.put("X-appVersion", StringUtils2.APP_VERSION);
		headers.put(StringUtils2.APP_NAME_HEADER_KEY, StringUtils2.APP_NAME);
		headers.put(StringUtils2.SES_ID, StringUtils2.APP_ID_VALUE);
		headers.put(StringUtils2.DEVICE_ID_HEADER_KEY, AppUtils.getDeviceId());
		headers.put(StringUtils2.APP_ID, StringUtils2.APP_ID_VALUE);
		// The language header is always en-us, whatever locale the app forces.
		headers.put("accept-language", "en-us");

        return headers;
	}

    /**
     * Cancels all pending requests tagged with {@link #TAG}
     */
	public void clearImageCache() {
		if (imageCache != null) {
			// Only requests tagged with TAG are cancelled. The queue itself stays in place for
			// later loaders.
			imageCache.cancelAll(TAG);
		}
	}

    /**
     * Creates an instance of the ImageLoader to be used to fetch images
     * @param type the cache type to be used
     * @return {@link ImageLoader} the image fetcher
     */
    public ImageLoader createImageLoader(CacheType type) {
        // The request queue is created once and shared. Each call, however, builds a new cache
        // object and overwrites cacheStrategy.
        initImageCache();

        if (type == CacheType.DISK) {
            cacheStrategy =
                    new DiskImageCache(getApplicationContext(),
                            getPackageCodePath(), 10 * 1024 * 1024, compressFormat, 100);
        } else if (type == CacheType.MEMORY) {
            cacheStrategy = new MemoryImageCache();
        }

        return new ImageLoader(imageCache, cacheStrategy);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForeground() {
        ResourceUtils.onAppResumed(getAppContext(), null);
        if (!AppState.sessionInProgress && AppUtils.isLoggedIn() && AppUtils.isSessionEnabled()) {
            CommonUtils.resumeSession(this, true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The super call is made and the forced locale is re-applied on every API level.
        if (newConfig != null) {
            super.onConfigurationChanged(newConfig);

            // Without a forced locale, the incoming configuration is passed to super unchanged.
            if (locale != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    newConfig.setLocale(locale);
                } else {
                    newConfig.locale = locale;
                }

                // Resetting the default keeps Locale.getDefault() matching the forced locale after
                // a system change.
                Locale.setDefault(locale);

                updateContextLocale(newConfig);
            }
        }
    }

    @Override
	public void onCreate() {
		super.onCreate();
		
		g.i.b.h_2.e(this);
		ResourceUtils.initialize(this);
                
        g.i.b.m.i_2.a().b(true);
		
		synchronized (AppController.class) {
			// Assigned under the class lock, the same lock the static synchronized getInstance
			// uses, so other threads see the instance once it is set.
			instance = this;
		}
		initServerClient();
		appConfig = new AppConfig();

        //locale setup
        Configuration config = new Configuration();
        // Arabic maps to the ar-IQ locale. Any other code becomes a language-only locale, so "fr"
        // gives fr.
        String languageCode = LocaleUtils.getLanguageCode().toLowerCase();
		if (languageCode.equalsIgnoreCase("ar")) {
            locale = new Locale("ar", "IQ");
        } else {
			locale = new Locale(languageCode);
		}
        //setting default locale
		Locale.setDefault(locale);
		config.locale = locale;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The layout direction follows the locale, which gives right-to-left for Arabic.
			config.setLayoutDirection(config.locale);
		}

        // Updates the application resources immediately, so strings resolve in the forced language
        // from here on.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		// On API 26 and above, the forced locale is also applied to the base context through
		// updateContextLocale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (locale != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        config.setLocale(locale);
                    } else {
                        config.locale = locale;
                    }

                    updateContextLocale(config);
                }
            }
        }

        g.e.a.e_2.a();

        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
	}

    /**
     * initializes the server client for the configured server endpoint
     */
    public final void initServerClient() {
        // A malformed endpoint string is ignored, and serverClient stays unset.
        try {
            serverClient =
                    j0
                            .b(this, new URL(getString(R.string.server_endpoint)));
        } catch (MalformedURLException ignored) {
        }
    }

    public final void initImageCache() {
        if (imageCache == null) {
            imageCache = CommonUtils.newRequestQueue(getApplicationContext(), new AppHttpStack());
        }
    }

	public final void updateContextLocale(Configuration config) {
		// On API 26 and above, the base context is updated through ContextLocaleHelper. Older
		// levels update the base resources' configuration directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextLocaleHelper.apply(getBaseContext());
			getBaseContext().createConfigurationContext(config);
		} else {
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}
}
