/*
 * Coroutine body that reads media bucket ids through a ContentResolver at MediaUris.CONTENT_URI,
 * in one of two modes chosen by kind. create copies the resolver and kind into a new instance that
 * holds the given scope, and invoke runs that copy's invokeSuspend. Kind 0 reads ids with display
 * names and maps each row through BucketRowMapper. Other kinds read only ids, skip nulls and
 * remove duplicates. Both modes return an empty list when the query yields no cursor, and both
 * check that the scope is still active before reading rows.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BucketIdQuery extends CoroutineLambda implements Function2 {
    /**
     * Set only by create; invokeSuspend casts it to ScopeHandle.
     */
    public Object scope;
    public final int kind;
    public final ContentResolver resolver;

    public BucketIdQuery(ContentResolver resolver, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        int kind = this.kind;
        ContentResolver resolver = this.resolver;
        switch (kind) {
            case 0:
                {
                    BucketIdQuery query = new BucketIdQuery(resolver, continuation, 0);
                    query.scope = scope;
                    return query;
                }
            default:
                {
                    BucketIdQuery query = new BucketIdQuery(resolver, continuation, 1);
                    query.scope = scope;
                    return query;
                }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        ScopeHandle scope = (ScopeHandle) o;
        Continuation continuation = (Continuation) o1;
        switch (kind) {
            case 0:
                // Each call runs on a new instance from create, so this object's own scope field
                // is never changed by invoke.
                return ((BucketIdQuery) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BucketIdQuery) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            int kind = this.kind;
            // Returned unchanged when the resolver returns a null cursor.
            List result = EmptyCollections.EMPTY_LIST;
            switch (kind) {
                case 0:
                    {
                        ScopeHandle scope = (ScopeHandle) this.scope;
                        // The resumed value is only checked for failure; its content is not used.
                        ResultChecks.throwOnFailure(o);
                        String[] projection = {"bucket_id", "bucket_display_name"};
                        Uri uri = MediaUris.CONTENT_URI;
                        Cursor cursor = ResolverQueries.queryWithDefaults(resolver, uri, projection, null, null, 28);
                        if (cursor != null) {
                            try {
                                // A cancelled scope stops the query here, before column lookup or
                                // any row is read, and the catch below still closes the cursor.
                                CoroutineChecks.ensureActive(scope);
                                // getColumnIndexOrThrow throws if a column is absent, which also
                                // goes through the closing catch.
                                int idColumn = cursor.getColumnIndexOrThrow("bucket_id");
                                int nameColumn = cursor.getColumnIndexOrThrow("bucket_display_name");
                                CursorRows rows = new CursorRows(cursor, null, 2);
                                // toList consumes the whole mapped sequence at once, so every row
                                // is read before the cursor is closed below.
                                result = SequenceUtils.toList(SequenceUtils.map(new GeneratedSequence(rows, 3),
                                        new BucketRowMapper(idColumn, nameColumn)));
                            } catch (Throwable e) {
                                // The throwable is rethrown inside try/finally, so closeFinally
                                // closes the cursor first and the original error still propagates.
                                try {
                                    throw e;
                                } finally {
                                    CloseableUtils.closeFinally(cursor, e);
                                }
                            }
                            // Normal-path close; on the error path the cursor was already closed
                            // by closeFinally.
                            cursor.close();
                        }
                        return result;
                    }
                default:
                    {
                        ScopeHandle scope = (ScopeHandle) this.scope;
                        ResultChecks.throwOnFailure(o);
                        String[] projection = {"bucket_id"};
                        Uri uri = MediaUris.CONTENT_URI;
                        Cursor cursor = resolver.query(uri, projection, null, null, null);
                        if (cursor != null) {
                            try {
                                CoroutineChecks.ensureActive(scope);
                                int idColumn = cursor.getColumnIndexOrThrow("bucket_id");
                                ArrayList list = new ArrayList<>();
                                // moveToNext starts before the first row, so every row is visited
                                // once and an empty cursor leaves the list empty.
                                while (cursor.moveToNext()) {
                                    String string = cursor.getString(idColumn);
                                    if (string != null) {
                                        list.add(string);
                                    }
                                }
                                // The set step keeps one entry per id, e.g. rows "a", "b", "a"
                                // give two ids.
                                result = CollectionUtils.toList((Iterable) CollectionUtils.toSet(list));
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableUtils.closeFinally(cursor, e);
                                }
                            }
                            cursor.close();
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // Lets checked throwables leave invokeSuspend without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is thrown as is; the RuntimeException return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
