/*
 * Runs one of five suspend actions chosen by kind, each casting payload to the type that action
 * needs and passing the isFavorite flag on. Kinds 0 and 2 hand a FlagUpdate to ContextSwitch.runIn
 * on the payload's context and differ only in the update's first argument. Kind 1 writes the flag
 * to a content URI, and kind 3 forwards it as window focus. Any other kind copies the selection to
 * the clipboard.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.Build

class FavoriteActionRunner(
    private val kind: Int,
    private val payload: Any,
    private val isFavorite: Boolean
) : suspend (TaskScope) -> Unit {

    /**
     * A kind paired with a payload of the wrong type fails with a ClassCastException at the cast.
     */
    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            0 -> {
                ContextSwitch.runIn(
                    (payload as FlagStore).context,
                    FlagUpdate(0, isFavorite, null)
                )
            }

            1 -> {
                val container = payload as MediaEntry
                val uri = container.uri as Uri
                (container.access as UriAccess).request(listOf(uri))
                val resolver = container.resolver()
                val values = ContentValues()
                // The boolean is stored as an integer column: true becomes 1 and false becomes 0.
                values.put("is_favorite", if (isFavorite) 1 else 0)
                // From SDK 30 the write goes through ResolverCompat; older versions call update
                // with no selection or selection arguments.
                if (Build.VERSION.SDK_INT >= 30) {
                    ResolverCompat.update(resolver, uri, values)
                } else {
                    resolver.update(uri, values, null as String?, null as Array<String>?)
                }
            }

            2 -> {
                ContextSwitch.runIn(
                    (payload as PreferenceStore).context,
                    FlagUpdate(1, isFavorite, null)
                )
            }

            3 -> {
                val service = payload as FocusHost
                // Suspends until the service is ready, so the focus change is never delivered
                // before that.
                service.ready.awaitReady()
                service.focusTarget.onWindowFocusChanged(isFavorite)
            }

            else -> {
                // Copies the selected text to the clipboard; with the flag set the
                // selection is first collapsed to its end.
                val content = payload as SelectionController
                val currentData = content.currentValue().selection

                var updatedContent: StyledText? = null
                if (!Ranges.isCollapsed(currentData)) {
                    updatedContent = SelectionText.extract(content.currentValue())
                    if (isFavorite) {
                        val trends = Ranges.end(content.currentValue().selection)
                        val newValue = RangeFactory.create(trends, trends)
                        val updatedValue = SelectionController.withSelection(content.currentValue().text, newValue)
                        content.onValueChange.invoke(updatedValue)
                        content.setHandleState(HandleMode.None)
                    }
                }
                // A collapsed selection leaves updatedContent null, so nothing is copied and the
                // clipboard is untouched.
                if (updatedContent == null) {
                    return
                }

                val clipboardAccess = content.clipboard
                // Without a clipboard the copy is skipped, although with the flag set the
                // selection has already been collapsed.
                if (clipboardAccess != null) {
                    val entry = ClipEntries.fromText(updatedContent)
                    val clipboardManager =
                        (clipboardAccess as PlatformClipboard).host.clipboardManager()
                    clipboardManager.setPrimaryClip(entry.clipData)
                }
            }
        }
    }
}
