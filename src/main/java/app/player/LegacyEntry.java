/*
 * Deprecated entry type that adds nothing to BaseEntry.
 */
package app.player;

@Deprecated
public class LegacyEntry extends BaseEntry {}
