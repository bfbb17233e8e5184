/*
 * Supplies the value of the ResultFlags object currently given by ResultFlagsSource.provider,
 * through one shared instance.
 */
package app.player;

import com.google.common.base.Supplier;

public final class ResultSupplier implements Supplier {

  public static final Supplier INSTANCE = new ResultSupplier();

  @Override
  public final Object get() {
    return ((ResultFlags) ResultFlagsSource.provider.get()).value();
  }
}
