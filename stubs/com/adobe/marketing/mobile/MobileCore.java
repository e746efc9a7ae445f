// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a small in-process event hub; events go to the listeners of the registered extensions.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    private static Application application;
    private static final List<Extension> extensions = new ArrayList<>();
    private static final List<Object[]> listeners = new ArrayList<>();
    private static final Map<String, Map<String, Object>> sharedStates = new HashMap<>();

    private MobileCore() { }

    public static void setApplication(Application app) { application = app; }

    public static Application getApplication() { return application; }

    public static String extensionVersion() { return "stand-in"; }

    public static synchronized void registerExtensions(List<Class<? extends Extension>> classes, AdobeCallback<?> completion) {
        for (Class<? extends Extension> cls : classes) {
            if (cls == null) continue;
            try {
                java.lang.reflect.Constructor<? extends Extension> c = cls.getDeclaredConstructor(ExtensionApi.class);
                c.setAccessible(true);
                Api api = new Api();
                Extension extension = c.newInstance(api);
                api.owner = extension.getName();
                extensions.add(extension);
                extension.onRegistered();
            } catch (ReflectiveOperationException e) {
                // a class that can't be built is left out, as the SDK does
            }
        }
        if (completion != null) completion.call(null);
    }

    public static void dispatchEvent(Event event) {
        List<Object[]> matching = new ArrayList<>();
        synchronized (MobileCore.class) {
            for (Object[] l : listeners) {
                if (matches((String) l[0], event.getType()) && matches((String) l[1], event.getSource())) matching.add(l);
            }
        }
        for (Object[] l : matching) ((ExtensionEventListener) l[2]).hear(event);
    }

    public static void updateConfiguration(Map<String, Object> config) {
        synchronized (MobileCore.class) {
            Map<String, Object> current = sharedStates.get("com.adobe.module.configuration");
            Map<String, Object> next = current == null ? new HashMap<String, Object>() : new HashMap<>(current);
            if (config != null) next.putAll(config);
            sharedStates.put("com.adobe.module.configuration", next);
        }
    }

    private static boolean matches(String wanted, String actual) {
        return "com.adobe.eventType._wildcard_".equals(wanted) || "com.adobe.eventSource._wildcard_".equals(wanted)
                || (wanted != null && wanted.equalsIgnoreCase(actual));
    }

    private static final class Api extends ExtensionApi {
        String owner;

        @Override public void registerEventListener(String type, String source, ExtensionEventListener listener) {
            synchronized (MobileCore.class) { listeners.add(new Object[] { type, source, listener }); }
        }
        @Override public void dispatch(Event event) { dispatchEvent(event); }
        @Override public void createSharedState(Map<String, Object> state, Event event) {
            synchronized (MobileCore.class) { if (owner != null) sharedStates.put(owner, state); }
        }
        @Override public SharedStateResult getSharedState(String name, Event event, boolean barrier, SharedStateResolution resolution) {
            synchronized (MobileCore.class) {
                Map<String, Object> state = sharedStates.get(name);
                return new SharedStateResult(state == null ? SharedStateStatus.NONE : SharedStateStatus.SET, state);
            }
        }
        @Override public void startEvents() { }
        @Override public void stopEvents() { }
    }
}
