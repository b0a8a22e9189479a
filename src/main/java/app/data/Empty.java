/*
 * Declares a final class with no members, state or behaviour.
 */
package app.data;

public final class Empty {
}
