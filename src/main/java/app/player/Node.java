package app.player;

public class Node {
}
