package app.player;

/** The callback a TrackPicker hands the chosen track to (LivePlayerView.TrackSelectionHandler). */
public interface TrackSelectionCallback {
}
