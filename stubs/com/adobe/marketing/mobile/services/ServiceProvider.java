// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the services: HTTP over HttpURLConnection, stores in SharedPreferences (or memory before the app is set).
package com.adobe.marketing.mobile.services;

import android.app.Application;
import android.content.SharedPreferences;
import com.adobe.marketing.mobile.MobileCore;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Map<String, String>> memory = new ConcurrentHashMap<>();

    private ServiceProvider() { }

    public static ServiceProvider getInstance() { return INSTANCE; }

    public Networking getNetworkService() {
        return (request, callback) -> executor.execute(() -> {
            HttpConnecting connection = null;
            try {
                connection = open(request);
            } catch (IOException e) {
                // a failed request hands on null
            }
            if (callback != null) callback.call(connection);
        });
    }

    public DataStoring getDataStoreService() {
        return name -> {
            Application app = MobileCore.getApplication();
            if (app != null) return prefsCollection(app.getSharedPreferences(name, 0));
            Map<String, String> map = memory.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
            return new NamedCollection() {
                @Override public void setString(String key, String value) { map.put(key, value); }
                @Override public String getString(String key, String def) { return map.containsKey(key) ? map.get(key) : def; }
                @Override public boolean contains(String key) { return map.containsKey(key); }
                @Override public void remove(String key) { map.remove(key); }
            };
        };
    }

    private static NamedCollection prefsCollection(SharedPreferences prefs) {
        return new NamedCollection() {
            @Override public void setString(String key, String value) { prefs.edit().putString(key, value).apply(); }
            @Override public String getString(String key, String def) { return prefs.getString(key, def); }
            @Override public boolean contains(String key) { return prefs.contains(key); }
            @Override public void remove(String key) { prefs.edit().remove(key).apply(); }
        };
    }

    private static HttpConnecting open(NetworkRequest request) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        c.setRequestMethod(request.getMethod().name());
        c.setConnectTimeout(request.getConnectTimeout() * 1000);
        c.setReadTimeout(request.getReadTimeout() * 1000);
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        }
        if (request.getBody() != null && request.getMethod() == HttpMethod.POST) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(request.getBody()); }
        }
        int code = c.getResponseCode();
        return new HttpConnecting() {
            @Override public InputStream getInputStream() {
                try { return c.getInputStream(); } catch (IOException e) { return null; }
            }
            @Override public int getResponseCode() { return code; }
            @Override public String getResponseMessage() {
                try { return c.getResponseMessage(); } catch (IOException e) { return null; }
            }
            @Override public String getResponsePropertyValue(String name) { return c.getHeaderField(name); }
            @Override public void close() { c.disconnect(); }
        };
    }
}
