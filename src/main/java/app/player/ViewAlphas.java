/*
 * Static holder for applyAlpha, which takes an AlphaTarget and a float.
 */
package app.player;

public final class ViewAlphas {
    public static void applyAlpha(AlphaTarget alphaTarget, float f) {}
}
