// A stand-in for Expo's queues: where a function runs.
package expo.modules.kotlin.functions

enum class Queues { MAIN, DEFAULT }
