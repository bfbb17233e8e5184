package app.player;

public final class MemoizedSupplier implements Provider2 {
    public static MemoizedSupplier mInstance = new MemoizedSupplier();

    public final Provider2<ServiceConfig> delegate;

    public MemoizedSupplier() {
        ServiceFactory factory = new ServiceFactory();
        SupplierHolder supplier = new SupplierHolder<>(factory);
        delegate = ParcelReader.wrap(supplier);
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
