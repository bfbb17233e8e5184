package app.player;

/** Converts objects of one Java type. */
public abstract class BaseConverter {
    /**
     * The one Java class whose objects this converter handles.
     */
    public abstract Class<?> getJavaType();
}
