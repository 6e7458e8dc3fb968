// A stand-in for expo-local-authentication's AuthOptions record: the options of authenticateAsync that the app reads.
package expo.modules.localauthentication

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

class AuthOptions : Record {
    @Field
    var promptMessage: String = ""
}
