/*
 * Mutable pair of strings in public fields, both null until assigned.
 */
package app.player;

public final class StringPair {
  public String first;
  public String second;
}
