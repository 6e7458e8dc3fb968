/*
 * Runs a suspendable query for media bucket information against the image content provider, in one
 * of two modes chosen by the mode byte. Mode 0 reads bucket ids and display names and maps each
 * cursor row through a flow into a list. Any other mode collects the distinct non-null bucket ids.
 * invoke asks create for a fresh instance bound to the given scope and continuation, then runs
 * invokeSuspend on it. invokeSuspend checks for cancellation before reading the cursor and closes
 * the cursor whether reading succeeds or throws.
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

public final class BucketQuery extends SuspendLambdaBase implements Function2 {

  /**
   * 0 selects the id-and-name query; every other value selects the id-only query.
   */
  public final byte mode;
  /**
   * Set by create to the coroutine scope the query runs in, and read for the cancellation check.
   */
  public Object scope;
  public final ContentResolver resolver;
  
  @Override
  public final Object invoke(Object object, Object object1) {
    byte mode = this.mode;
    switch (mode) {
      case 0:
        return ((BucketQuery) create((CoroutineScope) object, (Continuation) object1))
            .invokeSuspend(Unit.INSTANCE);
      default:
        return ((BucketQuery) create((CoroutineScope) object, (Continuation) object1))
            .invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    byte mode = this.mode;
    final ContentResolver resolver = this.resolver;
    // Copies the resolver and mode into a new instance so each call runs on its own state. A
    // nonzero mode becomes 1, which still takes the id-only path.
    switch (mode) {
      case 0:
        BucketQuery query = new BucketQuery(resolver, continuation, (byte) 0);
        query.scope = object;
        return query;
      default:
        BucketQuery query1 = new BucketQuery(resolver, continuation, (byte) 1);
        query1.scope = object;
        return query1;
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      byte mode = this.mode;
      // This list is returned as is when the resolver yields no cursor.
      List list = PickerMode.INSTANCE;
      switch (mode) {
        case 0:
          Object obj_ = (CoroutineScope) this.scope;
          // Rethrows the failure carried by a resumed result before any query starts.
          ResultUnwrapper.throwOnFailure(result);
          final String[] projection = new String[]{
              "bucket_id",
              "bucket_display_name",
          };
          final Uri uri = MediaStoreImages.CONTENT_URI;
          // 28 marks the arguments left at their defaults.
          final Cursor cursor =
              ContentResolverQuery.query(
                  resolver,
                  uri,
                  projection,
                  null,
                  null,
                  28);
          if (cursor == null) {
            return list;
          }

          Object list1;
          try {
            // Throws if the scope has been cancelled, so no rows are read for a cancelled caller.
            ContextRunner.ensureActive(((CoroutineScope) obj_));

            final int bucketIdIndex =
                cursor.getColumnIndexOrThrow("bucket_id");
            final int bucketNameIndex =
                cursor.getColumnIndexOrThrow("bucket_display_name");

            // Rows become items through CursorRowMapper, using column indices looked up once
            // above; a missing column fails earlier, in getColumnIndexOrThrow.
            list1 = FlowCollector2.toList(
                FlowCollector2.transform(
                    new CursorFlowMapper(
                        new CursorReaderFlow(
                            cursor,
                            null,
                            (byte) 1),
                        (byte) 3),
                    new CursorRowMapper(
                        bucketIdIndex,
                        bucketNameIndex)));
          } catch (Throwable throwable1) {
            // The throwable is rethrown while closeFinally closes the cursor. Together with the
            // cursor.close call on success, this releases the cursor on both paths.
            try {
              throw throwable1;
            } finally {
              CloseableUtils.closeFinally(cursor, throwable1);
            }
          }
          cursor.close();
          return list1;
        default:
          Object obj = (CoroutineScope) this.scope;
          ResultUnwrapper.throwOnFailure(result);
          final String[] projection1 =
              new String[]{"bucket_id"};
          final Cursor cursor1 =
              resolver.query(
                  MediaStoreImages.CONTENT_URI,
                  projection1,
                  null,
                  null,
                  null);
          if (cursor1 == null) {
            return list;
          }

          Object list2;
          try {
            ContextRunner.ensureActive(((CoroutineScope) obj));

            final int bucketIdIndex =
                cursor1.getColumnIndexOrThrow("bucket_id");
            
            final ArrayList list3 = new ArrayList();
            while (cursor1.moveToNext()) {
              final String bucketId = cursor1.getString(bucketIdIndex);
              if (bucketId != null) {
                list3.add(bucketId);
              }
            }

            // Duplicate bucket ids are removed here; rows whose id is null were already skipped.
            list2 = ListUtil.toList(ListUtil.distinct(list3));
          } catch (Throwable throwable1) {
            try {
              throw throwable1;
            } finally {
              CloseableUtils.closeFinally(cursor1, throwable1);
            }
          }
          cursor1.close();
          return list2;
      }
    } catch (Throwable thrown) {
      // Checked exceptions from the query pass through sneakyThrow without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public BucketQuery(ContentResolver resolver, Continuation continuation, byte mode) {
    super(2, continuation);
    this.mode = mode;
    this.resolver = resolver;
  }
}
