package app.player;

/** The feature flag set: its flag keeps its default value. */
public final class FeatureFlagFactory implements FeatureFlagSource {
    @Override
    public boolean enabled() {
        // Unboxing throws if the flag's value is null or not a Boolean.
        return (Boolean) ConfigKeys.FLAG.get(null);
    }
}
