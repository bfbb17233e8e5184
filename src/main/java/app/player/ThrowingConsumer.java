/*
 * Declares a two-argument consumer whose accept may throw IOException.
 */
package app.player;

import java.io.IOException;

public interface ThrowingConsumer<TValue, TContext> {
	void accept(TValue value, TContext context) throws IOException;
}
