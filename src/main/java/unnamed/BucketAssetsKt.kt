/*
 * Runs a selection over the given bucket ids on Dispatchers.IO in two passes, and the second pass
 * runs only when the first returns true.
 */
package unnamed

import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeBucketAssets(context: ReactApplicationContext, ids: Array<String>): Any? {
    val selection = "bucket_id IN (${queryPlaceholders(ids)})"
    val selectionArgs = "bucket_id IN (${queryPlaceholders(ids)})"

    val result = withContext(
        Dispatchers.IO,
        SelectionTaskBlock(context, selection, ids, null, 1)
    ) as Boolean

    // A false first result returns false here, so the second pass is skipped.
    if (!result) return false

    return withContext(
        Dispatchers.IO,
        SelectionTaskBlock(context, selectionArgs, ids, null, 1)
    )
}
