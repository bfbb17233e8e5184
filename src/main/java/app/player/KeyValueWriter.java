package app.player;

import java.io.IOException;

/**
 * Every put returns the writer so calls can be chained; all are deprecated, and any may throw
 * IOException, leaving earlier puts already applied.
 */
public interface KeyValueWriter {

  /**
   * Put boolean value
   *
   * @param keyName Key name
   * @param value Value
   * @return this instance
   * @throws IOException if there is a problem
   */
  @Deprecated
  KeyValueWriter putBoolean(String keyName, boolean value) throws IOException;

  /**
   * Put integer value
   *
   * @param keyName Key name
   * @param value Value
   * @return this instance
   * @throws IOException if there is a problem
   */
  @Deprecated
  KeyValueWriter putInt(String keyName, int value) throws IOException;

  /**
   * Put long value
   *
   * @param keyName Key name
   * @param value Value
   * @return this instance
   * @throws IOException if there is a problem
   */
  @Deprecated
  KeyValueWriter putLong(String keyName, long value) throws IOException;

  /**
   * Put object value
   *
   * @param keyName Key name
   * @param value Value
   * @return this instance
   * @throws IOException if there is a problem
   */
  @Deprecated
  KeyValueWriter putObject(String keyName, Object value) throws IOException;
}
