package app.player;

/** The kind of the next JSON token. */
public enum ValueToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    /**
     * The token reported once no tokens remain.
     */
    END_DOCUMENT
}
