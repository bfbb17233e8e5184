package app.player;

// Shared holder of a wrapped FeatureFlagSource provider.
public final class SingletonProvider implements Provider2 {
  /**
   * Created once when the class loads and shared by all callers through isEnabled.
   */
  public static SingletonProvider INSTANCE = new SingletonProvider();
  public final Provider2<FeatureFlagSource> provider;

  public SingletonProvider() {
    // The factory is wrapped twice, so every get() goes through the same CachingLoader instance.
    this.provider = ParcelReader.wrap(new CachingLoader<>(new FeatureFlagFactory()));
  }

  @Override
  public final Object get() {
    return (FeatureFlagSource) this.provider.get();
  }

  /**
   * Every call asks the provider for the current source, then reads its flag.
   */
  public static boolean isEnabled() {
    return ((FeatureFlagSource) INSTANCE.get()).enabled();
  }
}
