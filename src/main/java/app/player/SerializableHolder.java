/*
 * Declares an empty class marked Serializable, with no fields or methods of its own.
 */
package app.player;

import java.io.Serializable;

public class SerializableHolder implements Serializable
{}
