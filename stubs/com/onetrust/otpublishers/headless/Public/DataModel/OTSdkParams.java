// Stand-in for the OneTrust CMP SDK (not served): start parameters.
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private final OTUXParams otuxParams;

    OTSdkParams(OTUXParams otuxParams) { this.otuxParams = otuxParams; }

    public OTUXParams getOTUXParams() { return otuxParams; }

    public static final class SdkParamsBuilder {
        private OTUXParams otuxParams;

        public static SdkParamsBuilder newInstance() { return new SdkParamsBuilder(); }

        public SdkParamsBuilder setOTUXParams(OTUXParams otuxParams) {
            this.otuxParams = otuxParams;
            return this;
        }

        public OTSdkParams build() { return new OTSdkParams(otuxParams); }
    }
}
