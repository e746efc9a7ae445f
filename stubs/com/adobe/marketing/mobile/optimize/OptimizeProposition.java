// Stand-in for the Adobe Experience Platform Mobile SDK (not served): the offers decided for one scope.
package com.adobe.marketing.mobile.optimize;

import java.util.List;

public final class OptimizeProposition {
    private final String id, scope;
    private final List<Offer> offers;

    public OptimizeProposition(String id, String scope, List<Offer> offers) { this.id = id; this.scope = scope; this.offers = offers; }

    public String getId() { return id; }
    public String getScope() { return scope; }
    public List<Offer> getOffers() { return offers; }
}
