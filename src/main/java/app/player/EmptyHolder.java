/*
 * Declares a final class with no fields, methods or constructors.
 */
package app.player;

public final class EmptyHolder {
}
