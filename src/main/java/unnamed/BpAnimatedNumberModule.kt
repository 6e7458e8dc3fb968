/*
 * Builds the module definition "BpUiAnimatedNumber", which exposes BpAnimatedNumberView as a view
 * with eleven typed props, each wired to a setter from ActionUtils. definition() wraps the whole
 * build in a trace section and creates a ModuleDefinitionBuilder. It then resolves a type
 * descriptor for the view and for every prop, fills the view definition's props map, sets its
 * callback, and adds the built view before building the module. Each prop's type comes from
 * TypeConverterCache when a converter for its class is cached. Otherwise a descriptor is resolved
 * on the spot, with a reflection-based descriptor used instead when that resolution throws.
 */
package unnamed

import android.graphics.Color
import android.os.Trace
import expo.modules.bpui.BpAnimatedNumberView
import kotlin.reflect.typeOf

class BpAnimatedNumberModule : AppContextHolder() {
  /**
   * Builds a new definition on each call, and every step below runs inside the trace section
   * opened here.
   */
  override fun definition(): ModuleDefinition {
    var _label = TraceNames.sectionName(
      ".ModuleDefinition", "[ExpoModulesCore] ", BpAnimatedNumberModule::class.java
    )
    // Android's Trace rejects section names longer than 127 characters, so a 140-character label
    // is cut to its first 127 and a 90-character one passes unchanged.
    Trace.beginSection(if (_label.length > 127) _label.substring(0, 127) else _label)
    try {
      val builder = ModuleDefinitionBuilder(this, false)
      builder.name = "BpUiAnimatedNumber"
      // If resolving the native view type throws, getOrNull yields null and the elvis falls back
      // to a descriptor built from typeOf, so a lookup failure never aborts the definition.
      val viewType = runCatching {
        TypeDescriptor(
          TypeLookups.resolve(NativeTypes.forClass(BpAnimatedNumberView::class.java, false, null)),
          TypeProviders.view,
        )
      }.getOrNull() ?: TypeDescriptors.of(typeOf<BpAnimatedNumberView>())
      val viewDef = ViewDefinition(BpAnimatedNumberView::class, viewType, builder.typeRegistry)
      val props = viewDef.props
      ViewRegistry.register(viewDef)
      // The cache is keyed by the Kotlin class paired with false, so text, fontFamily and
      // decimalSeparator get the same cached String converter; the prop-specific TypeProviders
      // value only matters on a cache miss.
      props["text"] = ViewPropertySetter(
        "text",
        TypeConverterCache.entries[Pair(String::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.stringType), TypeProviders.text)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<String>()),
            null,
          ),
        ActionUtils.textSetter,
      )
      // value is the only Double prop; it resolves through the fixed doubleType entry rather than
      // a class lookup.
      props["value"] = ViewPropertySetter(
        "value",
        TypeConverterCache.entries[Pair(Double::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.doubleType), TypeProviders.value)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Double>()),
            null,
          ),
        ActionUtils.valueSetter,
      )
      props["fontFamily"] = ViewPropertySetter(
        "fontFamily",
        TypeConverterCache.entries[Pair(String::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.stringType), TypeProviders.fontFamily)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<String>()),
            null,
          ),
        ActionUtils.fontFamilySetter,
      )
      // fontSize, lineHeight, letterSpacing and maxFontSizeMultiplier all share the Float cache
      // key and differ only in their provider and setter.
      props["fontSize"] = ViewPropertySetter(
        "fontSize",
        TypeConverterCache.entries[Pair(Float::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.floatType), TypeProviders.fontSize)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Float>()),
            null,
          ),
        ActionUtils.fontSizeSetter,
      )
      props["lineHeight"] = ViewPropertySetter(
        "lineHeight",
        TypeConverterCache.entries[Pair(Float::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.floatType), TypeProviders.lineHeight)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Float>()),
            null,
          ),
        ActionUtils.lineHeightSetter,
      )
      props["letterSpacing"] = ViewPropertySetter(
        "letterSpacing",
        TypeConverterCache.entries[Pair(Float::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.floatType), TypeProviders.letterSpacing)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Float>()),
            null,
          ),
        ActionUtils.letterSpacingSetter,
      )
      props["maxFontSizeMultiplier"] = ViewPropertySetter(
        "maxFontSizeMultiplier",
        TypeConverterCache.entries[Pair(Float::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.floatType), TypeProviders.maxFontSizeMultiplier)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Float>()),
            null,
          ),
        ActionUtils.maxFontSizeMultiplierSetter,
      )
      // Unlike the primitive props, Color has no fixed NativeTypes entry, so it is resolved
      // through forClass in the same way as the view type.
      props["color"] = ViewPropertySetter(
        "color",
        TypeConverterCache.entries[Pair(Color::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(
                TypeLookups.resolve(NativeTypes.forClass(Color::class.java, false, null)),
                TypeProviders.color,
              )
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Color>()),
            null,
          ),
        ActionUtils.colorSetter,
      )
      // Resolves exactly like color and differs only in its provider and setter.
      props["fractionColor"] = ViewPropertySetter(
        "fractionColor",
        TypeConverterCache.entries[Pair(Color::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(
                TypeLookups.resolve(NativeTypes.forClass(Color::class.java, false, null)),
                TypeProviders.fractionColor,
              )
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Color>()),
            null,
          ),
        ActionUtils.fractionColorSetter,
      )
      props["decimalSeparator"] = ViewPropertySetter(
        "decimalSeparator",
        TypeConverterCache.entries[Pair(String::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.stringType), TypeProviders.decimalSeparator)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<String>()),
            null,
          ),
        ActionUtils.decimalSeparatorSetter,
      )
      props["animationEnabled"] = ViewPropertySetter(
        "animationEnabled",
        TypeConverterCache.entries[Pair(Boolean::class, false)]
          ?: PropertyType(
            runCatching {
              TypeDescriptor(TypeLookups.resolve(NativeTypes.booleanType), TypeProviders.animationEnabled)
            }.getOrNull() ?: TypeDescriptors.of(typeOf<Boolean>()),
            null,
          ),
        ActionUtils.animationEnabledSetter,
      )
      viewDef.callback = ModuleCallbacks(24)
      // The view definition is built only after every prop and the callback are set, so the added
      // view includes all of them.
      builder.addView(viewDef.build())
      return builder.build()
    } finally {
      // The finally block closes the trace section even when building throws, which keeps
      // beginSection and endSection paired.
      Trace.endSection()
    }
  }
}
