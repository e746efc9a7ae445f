// Stand-in for the Adobe Experience Platform Mobile SDK (not served): a shared state read back: status and value.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class SharedStateResult {
    private final SharedStateStatus status;
    private final Map<String, Object> value;

    public SharedStateResult(SharedStateStatus status, Map<String, Object> value) { this.status = status; this.value = value; }

    public SharedStateStatus getStatus() { return status; }
    public Map<String, Object> getValue() { return value; }
}
