package app.player;

/** The parameters of a query. */
public class QueryParams {
}
