/*
 * Adds nothing to BaseItemHolder; a distinct subtype with only inherited behaviour.
 */
package app.player;

public class DefaultItemHolder extends BaseItemHolder {
}
