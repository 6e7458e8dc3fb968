/*
 * Suspend callable that dispatches asset, album, query and reload work by action code and takes
 * its inputs from an untyped params array. Asset and query actions mostly hand a task block to
 * Dispatchers.IO, album actions call methods on the album, and the last branch reloads through the
 * updates controller. A caller must put the object its action expects in params[0], and action 8
 * also needs a list of assets in params[1], or the cast fails.
 */
package unnamed

import expo.modules.medialibrary.next.objects.album.Album
import expo.modules.medialibrary.next.objects.asset.Asset
import expo.modules.medialibrary.next.objects.query.Query
import expo.modules.updates.reloadscreen.ReloadScreenOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AssetOperationCoroutine(
    private val action: Int,
) {
    suspend operator fun invoke(params: Array<Any?>): Any? {
        return when (action) {
            0 -> {
                val source = params[0] as Asset
                // The block's result is discarded, and Unit is returned once it completes.
                withContext(Dispatchers.IO, AssetTaskBlock(source, null, 7))
                Unit
            }
            1 -> {
                val source = params[0] as Asset
                source.c.queryValue()
            }
            2 -> {
                val source = params[0] as Asset
                val state = source.c
                // The state's kind selects the block mode: kind 0 uses mode 9, and any other kind
                // uses mode 11.
                when (state.kind) {
                    0 -> withContext(Dispatchers.IO, AssetQueryBlock(state, null, 9))
                    else -> withContext(Dispatchers.IO, AssetQueryBlock(state, null, 11))
                }
            }
            3 -> {
                val source = params[0] as Asset
                source.c.queryDetails()
            }
            4 -> {
                val source = params[0] as Album
                source.g()
                Unit
            }
            5 -> {
                val source = params[0] as Album
                source.K()
            }
            6 -> {
                val source = params[0] as Album
                source.h()
            }
            7 -> {
                val source = params[0] as Album
                val resolver = source.q()
                val id = source.c
                val baseUri = MediaStoreUris.baseUri
                // The album's q() result and c are handed to the block, which runs on the IO
                // dispatcher.
                withContext(Dispatchers.IO, ResolverQueryBlock(resolver, id, null, 1))
            }
            8 -> {
                val state = params[1] as List<Asset>
                val source = params[0] as Album
                source.f(state)
                Unit
            }
            9 -> {
                val source = params[0] as Query
                withContext(Dispatchers.IO, QueryTaskBlock(source, null, 0))
            }
            10 -> {
                val source = params[0] as Query
                withContext(Dispatchers.IO, QueryTaskBlock(source, null, 1))
            }
            else -> {
                // Every code above 10 lands here and expects reload screen options.
                val source = params[0] as ReloadScreenOptions
                val manager = UpdatesRegistry.controller().reloadScreenManager()
                // When there is no reload screen manager, the options are dropped but the reload
                // still runs.
                if (manager != null) {
                    manager.options = toReloadScreenConfig(source)
                }
                val controller = UpdatesRegistry.controller()
                controller.reload()
                Unit
            }
        }
    }
}
