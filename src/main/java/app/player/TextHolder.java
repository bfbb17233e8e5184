/*
 * Mutable holder for one string, null until assigned.
 */
package app.player;

public class TextHolder {
    public String text;
}
