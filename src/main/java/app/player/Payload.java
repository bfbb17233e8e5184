package app.player;

public class Payload {
}
