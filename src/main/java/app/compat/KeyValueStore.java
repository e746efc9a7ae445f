/*
 * Storage contract for nullable long and string values by key, plus one unkeyed Boolean flag.
 */
package app.compat;

import org.jetbrains.annotations.NotNull;

public interface KeyValueStore {
    Boolean getFlag();

    Long getLong(@NotNull String str);

    String getString(@NotNull String str);

    void putLong(@NotNull String str, Long l);

    void putString(@NotNull String str, String str2);

    void remove(@NotNull String str);

    void setFlag(Boolean bool);
}
