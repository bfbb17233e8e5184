package app.player;

/**
 * supports always returns false, so callers should never reach findFactory.
 */
public final class NoneTypeFactory implements DescriptorFactory {

    @Override
    public final TypeDescriptor findFactory(Class<?> modelClass) {

        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class<?> modelClass) {

        return false;
    }
}
