// A stand-in for the Flutter engine's plugin API: the engine is a host program that no registry here serves.
package io.flutter.plugin.common;

public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    if (handler == null) {
      messenger.handlers.remove(name);
    } else {
      messenger.handlers.put(name, handler);
    }
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  /**
   * Lacks error(), which Flutter's Result also has.
   */
  public interface Result {
    void success(Object result);

    void notImplemented();
  }
}
