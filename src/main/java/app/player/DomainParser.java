package app.player;

/** Parses an auth API answer into itself. */
public interface DomainParser {
    /**
     * Callers must handle DatabaseException when the answer is unusable.
     */
    DomainParser parse(String json) throws DatabaseException;
}
