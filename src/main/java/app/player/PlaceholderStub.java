/*
 * Declares an empty class with no fields or methods.
 */
package app.player;

public class PlaceholderStub
{
}
