/*
 * move gets a resolver from gp and returns resolveUri's non-null result directly; otherwise it
 * takes the target from resolver.b and then requires source.j() to succeed. assignListener sets
 * owner on the first slot of each change's group when that slot is a qbb.
 */
package unnamed

import android.net.Uri

abstract class UriMover {
    abstract val source: kde

    abstract fun getResolver(source: kde, gp: gp3): f8h

    /**
     * A non-null result is returned by [move] as is, without moving or deleting the source.
     */
    open fun resolveUri(resolver: f8h): Uri? = null

    open suspend fun move(gp: gp3): Uri {
        val sourceFile = source
        val resolver = gp.a.i().e(sourceFile, gp)

        // Try the optimized path first
        resolveUri(resolver)?.let { return it }

        val targetUri = resolver.b(source) as Uri

        // targetUri is already obtained here, so a false result throws after that step.
        if (!source.j()) {
            throw tce("Failed to delete source after move")
        }

        return targetUri
    }

    companion object {
        /**
         * Sets [owner] on each qbb found in the first slot of the group of every anchor in [changes].
         */
        @JvmStatic
        fun assignListener(slots: csc, changes: List<ci5>, owner: fi2) {
            if (changes.isEmpty()) {
                return
            }

            for (i in changes.indices) {
                val group = slots.c(changes[i])
                val slotIndex = slots.M(slots.q(group), slots.b)
                val groups = slots.b
                // A group with no slots, whose first slot index reaches the next group's start,
                // uses tg2.a instead.
                val slot = if (slotIndex < slots.f(slots.q(group + 1), groups)) {
                    slots.c[slots.g(slotIndex)]
                } else {
                    tg2.a
                }
                (slot as? qbb)?.a = owner
            }
        }
    }
}
