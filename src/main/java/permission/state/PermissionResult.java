/*
 * Models a permission outcome as one of two cases. Granted is a stateless shared instance. Denied
 * carries whether a rationale should be shown. Denied compares and hashes by that flag alone, so
 * two Denied values with the same flag are interchangeable.
 */
package permission.state;

import org.jetbrains.annotations.NotNull;

import text.StringBuilderUtils;

public interface PermissionResult {

    final class Denied implements PermissionResult {
        public final boolean shouldShowRationale;

        public Denied(boolean shouldShowRationale) {
            this.shouldShowRationale = shouldShowRationale;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Denied)) {
                return false;
            }
            Denied that = (Denied) other;
            return shouldShowRationale == that.shouldShowRationale;
        }

        @Override
        public final int hashCode() {
            // 1 for true, 0 for false
            int result = shouldShowRationale ? 1 : 0;
            // Equal Denied objects share the flag and so always share a hash, keeping hashCode
            // consistent with equals; Denied(true) gives 1.
            return result != 0 ? 1 : result;
        }

        @Override
        @NotNull
        public final String toString() {
            return StringBuilderUtils.appendAndClose(new StringBuilder("Denied(shouldShowRationale="), shouldShowRationale, ')');
        }
    }

    public static final class Granted implements PermissionResult {

        /**
         * Granted has no state and keeps Object's identity equals, so comparisons rely on this
         * single shared instance.
         */
        @NotNull
        public static final Granted INSTANCE = new Granted();
    }
}
