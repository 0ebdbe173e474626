/*
 * Exposes the encryption helpers to Flutter over the "flutter_encryption" method channel. Each
 * call's arguments map supplies the text under "s" and the key under "k". Encode and decode route
 * to triple DES with Base64 text, while encode2 and decode2 route to single DES with hex text. Any
 * exception in these operations is printed and reported to Dart as the successful string "error",
 * not as a channel error.
 */
package app.crypto.des;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

/** FlutterEncryptionPlugin */
public class FlutterEncryptionPlugin implements FlutterPlugin, MethodCallHandler {
  private MethodChannel methodChannel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    // The handler is set here and cleared in onDetachedFromEngine, so calls reach onMethodCall
    // only between the two callbacks.
    this.methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_encryption");
    this.methodChannel.setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("encode")) {
      // This is an unchecked cast, so the Dart side must pass a string-to-string map; an absent
      // entry reaches the helper as null.
      Map<String, String> arguments = (Map<String, String>) call.arguments;
      try {
        String s = TripleDesUtil.encrypt(arguments.get("s"), arguments.get("k"));
        result.success(s);
      } catch (Exception e) {
        e.printStackTrace();
        result.success("error");
      }
    } else if (call.method.equals("decode")) {
      Map<String, String> arguments = (Map<String, String>) call.arguments;
      try {
        String s = TripleDesUtil.decrypt(arguments.get("s"), arguments.get("k"));
        result.success(s);
      } catch (Exception e) {
        e.printStackTrace();
        result.success("error");
      }
    } else if (call.method.equals("encode2")) {
      Map<String, String> arguments = (Map<String, String>) call.arguments;
      String iv = "01234567";
      // A new DesCipher per call also overwrites the static IV; this branch and decode2 both pass
      // the same 8-byte IV.
      DesCipher des = new DesCipher(arguments.get("k"), iv);
      try {
        String encrypted = des.encrypt(arguments.get("s"));
        result.success(encrypted);
      } catch (Exception e) {
        e.printStackTrace();
        result.success("error");
      }
    } else if (call.method.equals("decode2")) {
      Map<String, String> arguments = (Map<String, String>) call.arguments;
      String iv = "01234567";
      DesCipher des = new DesCipher(arguments.get("k"), iv);
      try {
        String decrypted = des.decrypt(arguments.get("s"));
        result.success(decrypted);
      } catch (Exception e) {
        e.printStackTrace();
        result.success("error");
      }
    }
    else {
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    this.methodChannel.setMethodCallHandler(null);
  }
}
