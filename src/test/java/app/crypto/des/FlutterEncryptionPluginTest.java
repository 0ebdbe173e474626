/*
 * Exercises the plugin through the same messenger path a host uses: before each test the plugin is
 * attached to a binding around a fresh messenger, and each test sends a method name with arguments
 * s and k through FlutterHostExample.send and compares the reply. JUnit builds a new instance per
 * test, so no test sees another's attachment.
 */
package app.crypto.des;

import static app.crypto.des.FlutterHostExample.NOT_IMPLEMENTED;
import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterEncryptionPluginTest {
  /**
   * This key is 24 characters long and goes with encode and decode, while encode2 and decode2 take
   * the 8-character "abcdefgh". The 5-character "short" fails with both.
   */
  private static final String KEY24 = "0123456789abcdefghijklmn";
  private final BinaryMessenger messenger = new BinaryMessenger();
  private final FlutterPluginBinding binding = new FlutterPluginBinding(messenger);
  private final FlutterEncryptionPlugin plugin = new FlutterEncryptionPlugin();

  @Before
  public void attach() {
    // Without this, every send would reply NOT_IMPLEMENTED, because the messenger finds no handler
    // for the channel.
    plugin.onAttachedToEngine(binding);
  }

  private Object send(String method, String s, String k) {
    return FlutterHostExample.send(messenger, method, s, k);
  }

  @Test
  public void getPlatformVersion() {
    assertEquals("Android 15", send("getPlatformVersion", null, null));
  }

  @Test
  public void encode() {
    assertEquals("K60pcanZ6WxOAAsb8LOO5g==", send("encode", "hello 世界", KEY24));
  }

  @Test
  public void decode() {
    // The text includes non-ASCII characters, so this checks that they survive the round trip back
    // from the encode test's output.
    assertEquals("hello 世界", send("decode", "K60pcanZ6WxOAAsb8LOO5g==", KEY24));
  }

  @Test
  public void encode2() {
    // Five input characters come back as 16 hex characters.
    assertEquals("53A236326C39663B", send("encode2", "hello", "abcdefgh"));
  }

  @Test
  public void decode2() {
    assertEquals("hello", send("decode2", "53A236326C39663B", "abcdefgh"));
  }

  @Test
  public void otherMethodIsNotImplemented() {
    assertEquals(NOT_IMPLEMENTED, send("encode3", "hello", "abcdefgh"));
  }

  @Test
  public void detachedPluginNoLongerAnswers() {
    plugin.onDetachedFromEngine(binding);
    // This is the same reply the messenger gives when no handler is registered under the channel
    // name.
    assertEquals(NOT_IMPLEMENTED, send("getPlatformVersion", null, null));
  }

  @Test
  public void cipherFailuresReplyAsTheCodeHasThem() {
    // Failures arrive through success as the string "error", since Result has no error callback.
    assertEquals("error", send("encode", "hello", "short"));
    assertEquals("error", send("decode", "bm90IGEgY2lwaGVydGV4dA==", KEY24));
    assertEquals("error", send("encode2", "hello", "short"));
    assertEquals("error", send("decode2", "00112233", "abcdefgh"));
  }
}
