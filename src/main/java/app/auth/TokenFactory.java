/*
 * Declares one operation that turns five string inputs into a Flow for callers.
 */
package app.auth;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface TokenFactory {

    Flow create(@NotNull String adRequest, @NotNull String providerKind, @NotNull String securityPlatform,
            @NotNull String asdkProperties, @NotNull String provider_code);
}
