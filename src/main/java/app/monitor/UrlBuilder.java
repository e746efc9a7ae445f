/*
 * Builds a configuration request URL from a base URL, two fixed path segments, a query fragment
 * chosen by request type and six device parameters. It then submits the request on a
 * ConfigFetcher's executor. Failures are reported through the main looper. Offline posts a
 * ResultPoster carrying null. An exception before submission posts one carrying a decrypted
 * string. A rejected task goes to handleResponse(null).
 */
package app.monitor;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cyberfend.cyfsecurity.SecurityCheck;

import java.net.URL;

/**
 * 配置请求URL构建器
 */
public final class UrlBuilder {

    /**
     * 构建配置请求URL
     *
     * @param application 应用上下文
     * @param baseUrl     基础URL
     * @param requestType 请求类型标识（0-4）
     * @return 完整的请求URL字符串
     */
    public static String buildUrl(final Application application, final String baseUrl, final int requestType) {
        final DeviceParams deviceParams = new DeviceParams(application, null);
        final Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();


        uriBuilder.appendPath(MotionAnalyzer.decrypt(""));

        uriBuilder.appendPath(MotionAnalyzer.decrypt(""));
        final StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(MotionAnalyzer.decrypt(""));

        // Types 1 to 4 each select their own fragment, any other nonzero value falls to the last
        // default, and 0 takes the separate branch below.
        if (requestType != 0) {
            queryBuilder.append(
                    requestType == 1 ? MotionAnalyzer.decrypt("")
                            : (requestType == 2 ? MotionAnalyzer.decrypt("")
                            : (requestType == 3 ? MotionAnalyzer.decrypt("")
                            : (requestType == 4 ? MotionAnalyzer.decrypt("") : MotionAnalyzer.decrypt("")))));
        } else {
            queryBuilder.append(MotionAnalyzer.decrypt(""));
        }
        // The fragment is set as an encoded query so it is used verbatim; the parameters appended
        // after it are encoded by Uri.Builder and joined with '&'.
        uriBuilder.encodedQuery(queryBuilder.toString());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.startTime());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.systemVersion());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.model());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.hardWareType());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.appIdentifier());
        uriBuilder.appendQueryParameter(MotionAnalyzer.decrypt(""), deviceParams.androidId());
        return uriBuilder.toString();
    }

    public interface RequestCallback {
    }

    /**
     * 发起配置请求
     * 根据网络状态构建请求URL并发起异步请求
     *
     * @param application 应用上下文
     * @param baseUrl     基础URL
     * @param requestType 请求类型标识
     * @param callback    请求结果回调
     */
    public static void request(final Application application, final String baseUrl, final int requestType, final SecurityCheck.SecurityCallback callback) {
        try {
            // Connectivity is checked before any URL work, so when offline no URL is built and no
            // fetcher is created.
            if (NetworkState.isConnected()) {
                final String url = buildUrl(application, baseUrl, requestType);
                final ConfigFetcher configFetcher = new ConfigFetcher(callback);
                // new URL can throw MalformedURLException, which reaches the outer catch and posts
                // the error string instead of null.
                final URL urlObject = new URL(url);
                try {
                    // Only exceptions thrown by execute itself are caught here; the task then runs
                    // on the fetcher's single worker thread.
                    configFetcher.executor.execute(new RequestTask(configFetcher, urlObject));
                } catch (Exception e) {
                    Logger2.error(ConfigFetcher.logTag, ConfigFetcher.logPrefix + e);
                    // Passing null makes handleResponse post the callback's onFailure to the main
                    // thread.
                    configFetcher.handleResponse(null);
                }
            } else {

                // The offline case is not reported synchronously: a ResultPoster carrying null is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new ResultPoster(null, callback));
            }
        } catch (Exception e) {

            final String errorUrl = MotionAnalyzer.decrypt("");
            // Any exception before submission, including a malformed URL, posts a ResultPoster
            // carrying a decrypted string rather than null.
            new Handler(Looper.getMainLooper()).post(new ResultPoster(errorUrl, callback));
        }
    }
}
