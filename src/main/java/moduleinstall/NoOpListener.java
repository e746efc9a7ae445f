/*
 * Empty implementation of Sb.g_2.b_2 with no members.
 */
package moduleinstall;

public final class NoOpListener implements Sb.g_2.b_2 {
}
