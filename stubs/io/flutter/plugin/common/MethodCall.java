// A stand-in for the Flutter engine's plugin API: the engine is a host program that no registry here serves.
package io.flutter.plugin.common;

/**
 * No argument(key) getter, unlike Flutter's.
 */
public class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
