/*
 * Resolves a media state: loading and failed states pass through unchanged, and a ready item is
 * rewrapped after its size is checked.
 */
package unnamed

class ResultResolver {
  suspend fun resolveResult(state: MediaState): Any? {
    return when (state) {
      is MediaReady -> MediaReady(resolveSampler(state.item))
      is MediaLoading -> state
      is MediaFailed -> state
    }
  }

  // Loads the missing dimensions from the uri when width or height is not positive
  private suspend fun resolveSampler(source: MediaItem): MediaItem {
    // takeIf turns zero or negative sizes into null, so they count as missing just like absent
    // ones.
    val width = source.width?.takeIf { it > 0 }
    val height = source.height?.takeIf { it > 0 }
    if (width == null || height == null) {
      val uri = source.uri
      // An item without a uri is returned unchanged even when a size is missing.
      if (uri != null) {
        return FileInitWorker.runInContext(IoDispatch.shared, R7ConfigUtils(uri, source, width, height, null, 0)) as MediaItem
      }
    }
    return source
  }
}
