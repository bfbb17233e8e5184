/*
 * Generic MessageParser base whose class initializer calls ExtensionLookup.getEmpty() once, on
 * load.
 */
package app.player;

import com.google.protobuf.MessageLite;

public class AbstractMessageParser<MessageType extends MessageLite> implements MessageParser<MessageType> {
  static {
    ExtensionLookup.getEmpty();
  }
}
