// A stand-in for React Native's JSRuntimeFactory.
package com.facebook.react.runtime;

public abstract class JSRuntimeFactory {
}
