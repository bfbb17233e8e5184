package app.player;

/** Settings a service client is built with. */
public class ClientConfig {
}
