/*
 * Records where an operation came from: a User or a Server source, optional query parameters, and
 * a tagged flag. The two shared instances cover untagged user and server sources with no
 * parameters, and ofServer makes a tagged server source with parameters.
 */
package app.player;

public class OperationSource {
    public static final OperationSource serverSource;
    public static final OperationSource userSource;
    public final QueryParams queryParams;
    public final SourceType source;
    public final boolean tagged;

    public enum SourceType {
        User,
        Server
    }

    static {
        userSource = new OperationSource(SourceType.User, null, false);
        serverSource = new OperationSource(SourceType.Server, null, false);
    }

    public OperationSource(SourceType sourceType, QueryParams queryParams, boolean tagged) {
        this.source = sourceType;
        this.queryParams = queryParams;
        this.tagged = tagged;
        // Only server operations may be tagged
        Preconditions.checkArgument(!tagged || sourceType == SourceType.Server, "");
    }

    /**
     * Always tagged, so an untagged server source comes from serverSource or from the constructor.
     */
    public static OperationSource ofServer(QueryParams queryParams) {
        return new OperationSource(SourceType.Server, queryParams, true);
    }

    @Override
    public String toString() {
        // Lists all three fields in declaration order, for logging.
        return StringHelper.newBuilder("OperationSource{source=").append(this.source).append(", queryParams=").append(this.queryParams).append(", tagged=").append(this.tagged).append('}').toString();
    }
}
