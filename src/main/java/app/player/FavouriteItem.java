package app.player;

/**
 * Supertype of the catalogue rows (LiveTVModel, VodModel, SeriesModel) that can be marked favourite or hidden.
 */
public class FavouriteItem extends BaseModel {
}
