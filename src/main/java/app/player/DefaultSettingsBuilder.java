package app.player;

public final class DefaultSettingsBuilder
    extends BaseStore<RangeSettings, DefaultSettingsBuilder>
    implements Configurable {

  public DefaultSettingsBuilder() {
    super(RangeSettings.defaults());
  }

  /**
   * src is ignored, and both constructors start from RangeSettings.defaults().
   */
  public DefaultSettingsBuilder(CaptureConfig src) {
    super(RangeSettings.defaults());
  }
}
