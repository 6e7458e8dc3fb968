/*
 * Small helpers of generated code: the trace label of a module definition.
 */
package unnamed

object IntHashUtils {
  @JvmStatic
  fun traceLabel(suffix: String, prefix: String, type: Class<*>) = TraceNames.sectionName(suffix, prefix, type)
}
