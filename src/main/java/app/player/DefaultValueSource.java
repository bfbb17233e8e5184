package app.player;

/**
 * A String value source whose get can be asked to refresh.
 */
public interface DefaultValueSource extends ValueSource<String> {
    String get(boolean refresh);
}
