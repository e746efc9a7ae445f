/*
 * Wraps a cause in a CompatException whose message names SupportedComponent's simple class name.
 */
package app.compat;

public final class IncompatibleDeviceException extends CompatException {
    public IncompatibleDeviceException(Exception cause) {
        super("The device is not compatible with the " + SupportedComponent.class.getSimpleName() + " class.", cause);
    }
}
