/*
 * Runs Room database work in coroutines and runs raw queries. The two transaction helpers either
 * hand a wrapped block to the database through v or TransactionExecutor, or switch to a context
 * chosen by resolveContext. resolveContext reuses a transaction context already carried by the
 * caller's coroutine. queryCopyingCursor runs synchronously and may copy a partly windowed cursor
 * into memory.
 */
package unnamed

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

public object RoomUtils {
    @JvmField
    public var counter: Int = 0

    @JvmStatic
    public suspend fun executeInTransaction(db: RoomDatabase, block: TransactionBlock): Any? {
        // When db.o() is true, the block is wrapped in a TransactionBlock and run by
        // TransactionExecutor. Otherwise it runs through withContext on a context resolved for a
        // transaction.
        if (db.o()) {
            val coroutine = TransactionBlock(db, block, null, 3)
            return TransactionExecutor.execute(db, coroutine)
        } else {
            if (db.o() && db.s() && db.p()) {
                val coroutine = ReviewFlowCoroutine(1, db, block)

                return db.v(false, coroutine)
            } else {
                val context = resolveContext(db, true)
                val task = TransactionTask(null, db, block)

                return withContext(context, task)
            }
        }
    }

    @JvmStatic
    public suspend fun performTransaction(db: RoomDatabase, block: Function1<Any, Any>, readOnly: Boolean, inTransaction: Boolean): Any? {
        // Passes readOnly to db.v only when o, s and p are all true. Otherwise the runner executes
        // under resolveContext with the inTransaction flag.
        if (db.o() && db.s() && db.p()) {
            val launcher = CoroutineLauncher(db, null, block, inTransaction, readOnly)
            return db.v(readOnly, launcher)
        } else {
            val context = resolveContext(db, inTransaction)
            val runner = DelayedTaskRunner(db, null, block, readOnly, inTransaction)

            return withContext(context, runner)
        }
    }

    @JvmStatic
    public fun queryCopyingCursor(db: RoomDatabase, query: SupportSQLiteQuery, copyCursor: Boolean): Cursor {
        // Must be called off the main thread and outside a suspending transaction, or these
        // asserts fail.
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        val cursor = db.openHelper.writableDatabase.query(query)
        // Copying happens only for windowed cursors whose window lacks some rows. With 5000 rows
        // and a 2000-row window, all 5000 are copied. A cursor without a window counts as complete
        // and is returned as is.
        if (copyCursor && cursor is AbstractWindowedCursor) {
            val count = cursor.count
            val windowRows = if (cursor.hasWindow()) cursor.window.numRows else count
            // The window holds only part of the rows, so all rows are copied into memory
            if (windowRows < count) {
                // use closes the source cursor once the copy is built.
                return cursor.use {
                    val matrixCursor = MatrixCursor(cursor.getColumnNames(), cursor.getCount())
                    while (cursor.moveToNext()) {
                        val objArr = arrayOfNulls<Any>(cursor.getColumnCount())
                        val columnCount = cursor.getColumnCount()
                        for (i in 0 until columnCount) {
                            // Type codes follow Cursor: 0 is null, 1 is an integer read as Long, 2
                            // is a float read as Double, 3 is a string and 4 is a blob. Any other
                            // code throws.
                            val type = cursor.getType(i)
                            if (type != 0) {
                                objArr[i] = if (type != 1) {
                                    if (type != 2) {
                                        if (type != 3) {
                                            if (type != 4) {
                                                throw IllegalStateException()
                                            }
                                            cursor.getBlob(i)
                                        } else {
                                            cursor.getString(i)
                                        }
                                    } else {
                                        cursor.getDouble(i)
                                    }
                                } else {
                                    cursor.getLong(i)
                                }
                            } else {
                                objArr[i] = null
                            }
                        }
                        matrixCursor.addRow(objArr)
                    }
                    matrixCursor
                }
            }
        }
        return cursor
    }

    @JvmStatic
    public suspend fun resolveContext(db: RoomDatabase, inTransaction: Boolean): CoroutineContext {
        // When the caller's context carries a transactionContext, it is merged into the result so
        // that nested calls stay on it.
        val transactionKey = coroutineContext[TransactionElement.Key]
        val transactionContext = transactionKey?.transactionContext

        // When db.o() is true, an existing transaction context joins the scope context, a new
        // transaction uses db.transactionContext, and anything else uses the scope context alone.
        // Otherwise the scope context is combined with the transaction context or with nothing.
        if (db.o()) {
            return if (transactionContext != null) {
                db.coroutineScope.coroutineContext.plus(transactionContext)
            } else if (inTransaction) {
                db.transactionContext
            } else {
                db.coroutineScope.coroutineContext
            }
        }

        val wrapperDispatcher = db.coroutineScope.coroutineContext
        val empty = transactionContext ?: EmptyCoroutineContext
        return wrapperDispatcher.plus(empty)
    }
}
