/*
 * Provides a singleton Guava Supplier whose get returns whatever the ServiceProvider held by
 * ServiceRegistry.INSTANCE creates.
 */
package app.player;

import com.google.common.base.Supplier;

import java.util.List;

public final class ServiceProviderSupplier implements Supplier {
	public static final Supplier INSTANCE = new ServiceProviderSupplier();

	@Override
	public final Object get() {
		List list = ConfigKeys.KEYS;
		return ((ServiceProvider) ServiceRegistry.INSTANCE.get()).create();
	}
}
