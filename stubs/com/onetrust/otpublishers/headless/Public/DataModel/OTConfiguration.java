// Stand-in for the OneTrust CMP SDK (not served): UI configuration (type faces).
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

public final class OTConfiguration {
    private final Map<String, Typeface> typeFaces;

    OTConfiguration(Map<String, Typeface> typeFaces) { this.typeFaces = typeFaces; }

    public Map<String, Typeface> getOtTypeFaceMap() { return typeFaces; }

    public static final class OTConfigurationBuilder {
        private final Map<String, Typeface> typeFaces = new HashMap<>();

        public static OTConfigurationBuilder newInstance() { return new OTConfigurationBuilder(); }

        public OTConfigurationBuilder addOTTypeFace(String name, Typeface typeface) {
            typeFaces.put(name, typeface);
            return this;
        }

        public OTConfiguration build() { return new OTConfiguration(new HashMap<>(typeFaces)); }
    }
}
