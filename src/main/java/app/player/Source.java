package app.player;

/** A measurement flag set; its flags keep their defaults. */
public class Source implements Resource {
}
