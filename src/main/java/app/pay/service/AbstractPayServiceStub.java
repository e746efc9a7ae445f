/*
 * Abstract layer over PayServiceStub with no members of its own; onTransact casts its receiver to
 * it.
 */
package app.pay.service;

public abstract class AbstractPayServiceStub extends PayServiceStub {
}
