package app.player;

import java.lang.reflect.AccessibleObject;

/** Makes fields, methods and constructors usable by reflection. */
public abstract class AccessorBase {
    /**
     * Takes any field, method or constructor, since all are AccessibleObjects.
     */
    public abstract void makeAccessible(AccessibleObject ao);
}
