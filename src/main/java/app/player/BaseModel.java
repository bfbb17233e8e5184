package app.player;

/**
 * Common supertype of the rows the favourites and hidden-content queries return together in one
 * list (live channels with their guide, movies and series).
 */
public class BaseModel {
}
