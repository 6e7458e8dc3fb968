// A stand-in for React Native's Fabric ComponentFactory: the component names registered on it.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public final class ComponentFactory {
    public final List<String> components = new ArrayList<>();
}
