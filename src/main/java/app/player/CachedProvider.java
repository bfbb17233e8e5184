package app.player;

public final class CachedProvider implements Provider
{
	public CachedProvider()
	{
		provider =
			ParcelReader.of(
				new CachingLoader<Resource>(
					new Source()));
	}
	
	@Override
	public final Resource get()
	{
		// Every call goes to the single provider chain built in the constructor.
		return provider.get();
	}
	
	public static CachedProvider INSTANCE;
	
	public final Provider<Resource> provider;
	
	static
	{
		// Built once at class initialization; the field is not final, so callers can replace it.
		INSTANCE = new CachedProvider();
	}
}
