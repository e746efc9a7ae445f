// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a named Optimize decision scope.
package com.adobe.marketing.mobile.optimize;

public final class DecisionScope {
    private final String name;

    public DecisionScope(String name) { this.name = name; }

    public String getName() { return name; }

    @Override public boolean equals(Object o) { return o instanceof DecisionScope && ((DecisionScope) o).name.equals(name); }

    @Override public int hashCode() { return name.hashCode(); }
}
