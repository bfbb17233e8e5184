/*
 * Builds RangeSettings values starting from RangeSettings.defaults(); both constructors, including
 * the ModeSwitchMap one, begin from those same defaults.
 */
package app.player;

public final class DefaultSettingsBuilder
    extends ProtoBase.BaseBuilder<RangeSettings, DefaultSettingsBuilder>
    implements SessionListener {

  public DefaultSettingsBuilder() {
    super(RangeSettings.defaults());
  }

  public DefaultSettingsBuilder(ModeSwitchMap src) {
    super(RangeSettings.defaults());
  }
}
