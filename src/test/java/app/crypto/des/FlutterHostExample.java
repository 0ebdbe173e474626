/*
 * Does the engine's part of a call: send puts s and k into a map under those keys, sends a
 * MethodCall on the "flutter_encryption" channel, and returns whatever the Result callback
 * received. run wires a plugin to a messenger, sends one call built from the system properties
 * method, s and k, prints the reply and detaches.
 */
package app.crypto.des;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the Flutter engine's part: attaches the plugin, sends it one call from the command line, prints the reply. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
  static final String NOT_IMPLEMENTED = "not implemented";

  static Object send(BinaryMessenger messenger, String method, String s, String k) {
    Map<String, String> arguments = new HashMap<>();
    // Null values are stored as they are, as in the getPlatformVersion test.
    arguments.put("s", s);
    arguments.put("k", k);
    // The anonymous Result writes into this one-element array. BinaryMessenger.send calls the
    // callback before it returns, so reply[0] is set when read, and it stays null if no callback
    // runs.
    Object[] reply = new Object[1];
    messenger.send("flutter_encryption", new MethodCall(method, arguments), new Result() {
      @Override
      public void success(Object result) {
        reply[0] = result;
      }

      @Override
      public void notImplemented() {
        reply[0] = NOT_IMPLEMENTED;
      }
    });
    return reply[0];
  }

  @Test
  public void run() {
    BinaryMessenger messenger = new BinaryMessenger();
    FlutterPluginBinding binding = new FlutterPluginBinding(messenger);
    FlutterEncryptionPlugin plugin = new FlutterEncryptionPlugin();
    plugin.onAttachedToEngine(binding);
    // A property that is not set is passed on as null.
    System.out.println(send(messenger, System.getProperty("method"), System.getProperty("s"), System.getProperty("k")));
    plugin.onDetachedFromEngine(binding);
  }
}
