package app.player;

import java.util.List;

public final class ServiceProviderSupplier implements Supplier {
	public static final Supplier INSTANCE = new ServiceProviderSupplier();

	@Override
	public final Object get() {
		List list = ConfigKeys.keys;
		// Each call delegates to create() on the provider held by ServiceRegistry.
		return ((ServiceProvider) ServiceRegistry.INSTANCE.get()).create();
	}
}
