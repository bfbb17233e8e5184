package app.player;

public interface StringResolver {
    String resolve(String s, String s2);
}
