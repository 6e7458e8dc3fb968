/*
 * Builds the module definition that exposes BpAnimatedNumberView as a native view component named
 * BpUiAnimatedNumber, with fifteen typed props. Each prop is bound to a setter in
 * AnimatedNumberPropSetters. definition() first creates a ModuleDefinitionBuilder and a
 * ViewComponentBuilder for the view class. It then fills the view builder's props map one entry at
 * a time, pairing a resolved type with its setter. Once the props and the callback are set, the
 * view is built, registered on the module builder, and the module is built, all inside a trace
 * section.
 */
package unnamed

import android.graphics.Color
import android.os.Trace
import expo.modules.bpui.BpAnimatedNumberView
import kotlin.Pair
import kotlin.reflect.typeOf
import unnamed.ViewPropertySetter as AnimatedNumberPropSetters

class BpUiAnimatedNumberModule : Module() {
  override fun definition(): ModuleDefinition {
    // Opens a trace section labelled with the module class. The matching Trace.endSection in the
    // finally block closes it on a normal return and on any exception thrown while building, so
    // begin and end always pair up.
    TraceSections.begin(".ModuleDefinition", "[ExpoModulesCore] ", BpUiAnimatedNumberModule::class.java)
    try {
      val definitionBuilder = ModuleDefinitionBuilder(this, false)
      definitionBuilder.name = "BpUiAnimatedNumber"
      // The view type is resolved from a descriptor of the class. If building that LazyType
      // throws, runCatching turns the failure into null and the elvis falls back to a type made
      // straight from the KType, so a failed resolve does not abort the definition.
      val viewBuilder = ViewComponentBuilder(
        BpAnimatedNumberView::class,
        runCatching {
          LazyType(TypeResolver.resolve(TypeDescriptors.forClass(BpAnimatedNumberView::class.java, false, null))) {
            typeOf<BpAnimatedNumberView>()
          }
        }.getOrNull() ?: LazyTypes.fromKType(typeOf<BpAnimatedNumberView>()),
        definitionBuilder.appContext
      )
      // Setter registration happens on the view builder before any entry is put into its props
      // map.

      // Each prop type is taken from the cache of known types, or built lazily when missing.
      val textType = KnownTypes.byClass[Pair(String::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.STRING)) { typeOf<String>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<String>()),
          null
        )
      // The map key and the PropDefinition name are the same string. A repeated key would replace
      // the earlier entry, so each prop name is used once.
      viewBuilder.props["text"] = PropDefinition("text", textType, AnimatedNumberPropSetters.TEXT_SETTER)

      // value is typed as Double, while the font metrics below use Float, so its setter receives a
      // Double and theirs receive a Float.
      val valueType = KnownTypes.byClass[Pair(Double::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.DOUBLE)) { typeOf<Double>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Double>()),
          null
        )
      viewBuilder.props["value"] = PropDefinition("value", valueType, AnimatedNumberPropSetters.VALUE_SETTER)

      val fontFamilyType = KnownTypes.byClass[Pair(String::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.STRING)) { typeOf<String>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<String>()),
          null
        )
      viewBuilder.props["fontFamily"] =
        PropDefinition("fontFamily", fontFamilyType, AnimatedNumberPropSetters.FONT_FAMILY_SETTER)

      // fontSize, lineHeight, letterSpacing and maxFontSizeMultiplier all repeat the Float lookup.
      // On a cache hit each gets the same cached type object; on a miss each builds its own.
      val fontSizeType = KnownTypes.byClass[Pair(Float::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.FLOAT)) { typeOf<Float>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Float>()),
          null
        )
      viewBuilder.props["fontSize"] = PropDefinition("fontSize", fontSizeType, AnimatedNumberPropSetters.FONT_SIZE_SETTER)

      val lineHeightType = KnownTypes.byClass[Pair(Float::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.FLOAT)) { typeOf<Float>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Float>()),
          null
        )
      viewBuilder.props["lineHeight"] =
        PropDefinition("lineHeight", lineHeightType, AnimatedNumberPropSetters.LINE_HEIGHT_SETTER)

      val letterSpacingType = KnownTypes.byClass[Pair(Float::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.FLOAT)) { typeOf<Float>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Float>()),
          null
        )
      viewBuilder.props["letterSpacing"] =
        PropDefinition("letterSpacing", letterSpacingType, AnimatedNumberPropSetters.LETTER_SPACING_SETTER)

      val maxFontSizeMultiplierType = KnownTypes.byClass[Pair(Float::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.FLOAT)) { typeOf<Float>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Float>()),
          null
        )
      viewBuilder.props["maxFontSizeMultiplier"] = PropDefinition(
        "maxFontSizeMultiplier", maxFontSizeMultiplierType, AnimatedNumberPropSetters.MAX_FONT_SIZE_MULTIPLIER_SETTER
      )

      // Color has no descriptor constant here, so the fallback resolves it from the class through
      // forClass, as the view type does. fractionColor and suffixColor repeat this.
      val colorType = KnownTypes.byClass[Pair(Color::class, false)]
        ?: AnyType(
          runCatching {
            LazyType(TypeResolver.resolve(TypeDescriptors.forClass(Color::class.java, false, null))) { typeOf<Color>() }
          }.getOrNull() ?: LazyTypes.fromKType(typeOf<Color>()),
          null
        )
      viewBuilder.props["color"] = PropDefinition("color", colorType, AnimatedNumberPropSetters.COLOR_SETTER)

      val fractionColorType = KnownTypes.byClass[Pair(Color::class, false)]
        ?: AnyType(
          runCatching {
            LazyType(TypeResolver.resolve(TypeDescriptors.forClass(Color::class.java, false, null))) { typeOf<Color>() }
          }.getOrNull() ?: LazyTypes.fromKType(typeOf<Color>()),
          null
        )
      viewBuilder.props["fractionColor"] =
        PropDefinition("fractionColor", fractionColorType, AnimatedNumberPropSetters.FRACTION_COLOR_SETTER)

      val decimalSeparatorType = KnownTypes.byClass[Pair(String::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.STRING)) { typeOf<String>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<String>()),
          null
        )
      viewBuilder.props["decimalSeparator"] =
        PropDefinition("decimalSeparator", decimalSeparatorType, AnimatedNumberPropSetters.DECIMAL_SEPARATOR_SETTER)

      // input, fit and animationEnabled follow the same pattern with the BOOLEAN descriptor.
      val inputType = KnownTypes.byClass[Pair(Boolean::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.BOOLEAN)) { typeOf<Boolean>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Boolean>()),
          null
        )
      viewBuilder.props["input"] = PropDefinition("input", inputType, AnimatedNumberPropSetters.INPUT_SETTER)

      val suffixType = KnownTypes.byClass[Pair(String::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.STRING)) { typeOf<String>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<String>()),
          null
        )
      viewBuilder.props["suffix"] = PropDefinition("suffix", suffixType, AnimatedNumberPropSetters.SUFFIX_SETTER)

      val suffixColorType = KnownTypes.byClass[Pair(Color::class, false)]
        ?: AnyType(
          runCatching {
            LazyType(TypeResolver.resolve(TypeDescriptors.forClass(Color::class.java, false, null))) { typeOf<Color>() }
          }.getOrNull() ?: LazyTypes.fromKType(typeOf<Color>()),
          null
        )
      viewBuilder.props["suffixColor"] =
        PropDefinition("suffixColor", suffixColorType, AnimatedNumberPropSetters.SUFFIX_COLOR_SETTER)

      val fitType = KnownTypes.byClass[Pair(Boolean::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.BOOLEAN)) { typeOf<Boolean>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Boolean>()),
          null
        )
      viewBuilder.props["fit"] = PropDefinition("fit", fitType, AnimatedNumberPropSetters.FIT_SETTER)

      val animationEnabledType = KnownTypes.byClass[Pair(Boolean::class, false)]
        ?: AnyType(
          runCatching { LazyType(TypeResolver.resolve(TypeDescriptors.BOOLEAN)) { typeOf<Boolean>() } }.getOrNull()
            ?: LazyTypes.fromKType(typeOf<Boolean>()),
          null
        )
      viewBuilder.props["animationEnabled"] =
        PropDefinition("animationEnabled", animationEnabledType, AnimatedNumberPropSetters.ANIMATION_ENABLED_SETTER)

      // The callback is assigned before build() so it becomes part of the view definition that
      // build() produces.
      viewBuilder.callback = ViewCallback(4.toByte())
      // This runs only after every props entry and the callback are set, so the registered view
      // carries all fifteen props.
      definitionBuilder.registerView(viewBuilder.build())
      // The built module is returned from inside try, and the finally block still runs
      // Trace.endSection afterward.
      return definitionBuilder.buildModule()
    } finally {
      Trace.endSection()
    }
  }
}
