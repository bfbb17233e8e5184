/*
 * Base stub for SMS retriever result callbacks, bound to that callback interface's descriptor.
 */
package app.player;

public abstract class SmsRetrieverCallbackStub extends StubBase implements SmsResultCallback
{

  public SmsRetrieverCallbackStub()
  {
    super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
  }
}
