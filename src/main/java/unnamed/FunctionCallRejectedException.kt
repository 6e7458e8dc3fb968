/*
 * Wraps a coded cause in a message that names the rejected call as moduleName.functionName.
 */
package unnamed

import expo.modules.kotlin.exception.CodedException

class FunctionCallRejectedException(
    functionName: String,
    moduleName: String,
    cause: CodedException,
) : ChainedCodedException(
        "Call to function '" + moduleName + "." + functionName + "' has been rejected.",
        cause
    )
