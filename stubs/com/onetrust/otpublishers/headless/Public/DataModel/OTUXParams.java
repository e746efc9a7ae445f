// Stand-in for the OneTrust CMP SDK (not served): UI parameters.
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public final class OTUXParams {
    private final JSONObject uxParam;

    OTUXParams(JSONObject uxParam) { this.uxParam = uxParam; }

    public JSONObject getUxParam() { return uxParam; }

    public static final class OTUXParamsBuilder {
        private JSONObject uxParam;

        public static OTUXParamsBuilder newInstance() { return new OTUXParamsBuilder(); }

        public OTUXParamsBuilder setUXParams(JSONObject uxParam) {
            this.uxParam = uxParam;
            return this;
        }

        public OTUXParams build() { return new OTUXParams(uxParam); }
    }
}
