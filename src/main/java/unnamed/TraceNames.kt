/*
 * Names of trace sections: the prefix, the class's simple name, then the suffix.
 */
package unnamed

object TraceNames {
  @JvmStatic
  fun sectionName(suffix: String, prefix: String, type: Class<*>) = prefix + type.simpleName + suffix
}
