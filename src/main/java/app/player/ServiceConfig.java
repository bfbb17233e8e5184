package app.player;

/** The measurement service's flag set; its flags keep their defaults. */
public class ServiceConfig {
}
