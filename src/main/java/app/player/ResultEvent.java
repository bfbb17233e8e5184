package app.player;

/**
 * Declares no fields or methods; carries only its type.
 */
public class ResultEvent {
}
