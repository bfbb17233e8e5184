package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

// Shared holder of a wrapped FeatureFlagSource provider.
public final class SingletonProvider implements Supplier {
  /**
   * Created once when the class loads and shared by all callers through isEnabled.
   */
  public static SingletonProvider INSTANCE = new SingletonProvider();
  public final Supplier<FeatureFlagSource> provider;

  public SingletonProvider() {
    // The factory is wrapped twice, so every get() hands back the same instance.
    this.provider = Suppliers.memoize(Suppliers.<FeatureFlagSource>ofInstance(new FeatureFlagFactory()));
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
