/*
 * Checked exception carrying either a message or an underlying cause.
 */
package app.date;

public final class ServiceException extends Exception {
    public ServiceException(String s) {
        super(s);
    }

    public ServiceException(Throwable throwable) {
        super(throwable);
    }
}
