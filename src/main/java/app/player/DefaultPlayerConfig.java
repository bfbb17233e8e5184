/*
 * Concrete player configuration that inherits everything from BasePlayerConfig unchanged.
 */
package app.player;

public class DefaultPlayerConfig extends BasePlayerConfig {
}
