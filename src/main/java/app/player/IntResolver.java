/*
 * Maps level 7 to 6 and every other input to 3.
 */
package app.player;

public class IntResolver implements LevelResolver {
    public int resolveLevel(int i) {
        return i == 7 ? 6 : 3;
    }
}
