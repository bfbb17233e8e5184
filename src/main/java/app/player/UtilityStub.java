/*
 * Declares an empty final class with no fields or methods.
 */
package app.player;

public final class UtilityStub
{
}
