/*
 * Applies the result of a configuration request on the main thread. UrlBuilder submits the request
 * work to this fetcher's single-thread executor, and handleResponse posts back to a main-looper
 * Handler. A non-null JSON object unregisters the network callback and resets security state. It
 * then optionally feeds the sensor reporter and applies the config value. A null object reports
 * failure through the callback.
 */
package app.monitor;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.SecurityCheck;
import com.cyberfend.cyfsecurity.SecurityState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher {
    public static String logTag;
    public static String logPrefix;
    /**
     * There is one worker thread per fetcher, so tasks submitted to the same fetcher run one at a
     * time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler;
    /**
     * This field is typed as RequestCallback, but handleResponse casts it back to
     * SecurityCheck.SecurityCallback, which is the only type the constructor accepts.
     */
    public final UrlBuilder.RequestCallback callback;

    static {
        ConfigFetcher.initLogStrings();
    }

    public ConfigFetcher(final SecurityCheck.SecurityCallback callback) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    public static void initLogStrings() {
        ConfigFetcher.logTag = MotionAnalyzer.decrypt("");
        ConfigFetcher.logPrefix = MotionAnalyzer.decrypt("");
    }

    /**
     * Each call posts to the main thread before touching shared state, so it may be called from
     * the executor thread; a null argument means the request failed.
     */
    public final void handleResponse(final JSONObject jsonObject) {
        this.mainHandler.post(new Runnable() {
            static {
                initStrings();
            }

            public static void initStrings() {
                MotionAnalyzer.decrypt("");
            }

            @Override
            public final void run() {
                if (jsonObject != null) {
                    final SecurityCheck.SecurityCallback securityCallback = (SecurityCheck.SecurityCallback) ConfigFetcher.this.callback;
                    // The network callback is unregistered before the config is applied, so
                    // connectivity changes stop rescheduling checks once a response is in hand.
                    if (NetworkState.networkCallback != null) {
                        ((ConnectivityManager) NetworkState.context.getSystemService(MotionAnalyzer.decrypt("")))
                                .unregisterNetworkCallback(NetworkState.networkCallback);
                    }
                    SecurityState.reset();
                    final boolean collectSensorData = securityCallback.collectSensorData;
                    final Application application = securityCallback.application;
                    // Sensor data is reported only when the callback was created with collection
                    // enabled; it uses the current SecurityCheck config and device info read fresh
                    // from the application.
                    if (collectSensorData) {
                        final SensorReporter reporter = SensorReporter.INSTANCE;
                        reporter.config = SecurityCheck.config;
                        reporter.deviceInfo = DeviceInfo.from(application);
                        reporter.update(0, jsonObject);
                    }
                    String configValue;
                    try {
                        configValue = jsonObject.getString(SecurityCheck.SecurityCallback.configKey);
                    } catch (final JSONException e) {
                        SecurityCheck.instance.setErrorCode(4);
                        configValue = null;
                    }
                    SecurityCheck.instance.applyConfig(application, SecurityCheck.config, configValue);
                    // This flag is cleared only after applyConfig returns; the failure branch
                    // below calls onFailure and leaves it unchanged.
                    SecurityCheck.fetchInProgress = false;
                } else {
                    ((SecurityCheck.SecurityCallback) ConfigFetcher.this.callback).onFailure();
                }
            }
        });
    }
}
