/*
 * Supplies one Resource, a Source built in the constructor; get delegates to a memoized supplier,
 * and a static block fills the shared INSTANCE.
 */
package app.player;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CachedProvider implements Supplier
{
	public CachedProvider()
	{
		provider =
			Suppliers.memoize(
				Suppliers.<Resource>ofInstance(
					new Source()));
	}
	
	@Override
	public final Resource get()
	{
		return provider.get();
	}
	
	public static CachedProvider INSTANCE;
	
	public final Supplier<Resource> provider;
	
	static
	{
		INSTANCE = new CachedProvider();
	}
}
