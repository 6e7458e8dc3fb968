/*
 * A two-argument coroutine body that runs one MediaStore query through the app's content resolver
 * for a given id. invoke always goes through create, which copies id, context and kind into a new
 * instance and stores the coroutine scope on it, and then calls invokeSuspend on that copy. Right
 * after its query, invokeSuspend uses the stored scope to check for cancellation. Kind 0 yields
 * the parent directory of a bucket's first file, or null. Any other kind yields a string URI built
 * from the asset's row id, with the collection chosen by media type and platform level.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Kind 0 looks up the folder of a media bucket, any other kind looks up the content URI of an asset.
public final class AssetUriResolver extends SuspendLambda implements Function2 {

    /**
     * Set only by create, and invokeSuspend casts it to CoroutineScope. Calling invokeSuspend on
     * an instance that did not come from create leaves this null and fails at the cancellation
     * check.
     */
    public Object scope;
    public final byte kind;
    public final String id;
    public final ReactApplicationContext context;

    public AssetUriResolver(String id, ReactApplicationContext context, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                // Both branches run on a fresh copy from create, so the instance passed in keeps
                // no scope of its own.
                return ((AssetUriResolver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AssetUriResolver) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    AssetUriResolver resolver = new AssetUriResolver(this.id, this.context, continuation, (byte) 0);
                    resolver.scope = value;
                    return resolver;
                }
            default:
                {
                    AssetUriResolver resolver = new AssetUriResolver(this.id, this.context, continuation, (byte) 1);
                    resolver.scope = value;
                    return resolver;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Context context = this.context;
            String id = this.id;
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            switch (kind) {
                case 0:
                    {
                        ResultUnwrapper.throwIfFailed(obj);
                        String[] selectionArgs = {id};
                        String[] projection = {"_data"};
                        // The selection skips rows whose media_type is 0 and keeps those in the
                        // given bucket. Only the _data path column is read.
                        Cursor cursor = context.getContentResolver()
                                .query(AssetUris.CONTENT_URI, projection, "media_type != 0 AND bucket_id=?", selectionArgs, null);
                        File folder = null;
                        boolean matched = false;
                        try {
                            // If the job was cancelled, the catch below closes the cursor and
                            // rethrows, so no result is returned.
                            JobChecks.ensureActive(coroutineScope.getCoroutineContext());
                            // Only the first row is looked at. If its path is not a regular file
                            // the result is null, even when later rows would match.
                            if (cursor != null && cursor.moveToNext()) {
                                String string = cursor.getString(cursor.getColumnIndex("_data"));
                                File file = new File(string);
                                if (file.isFile()) {
                                    matched = true;
                                    String parent = file.getParent();
                                    // A file with no parent still counts as matched, so folder
                                    // stays null and the cursor is closed by the close() call
                                    // below.
                                    if (parent != null) {
                                        folder = new File(parent);
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(cursor, th);
                            throw th;
                        }
                        // Every unmatched case goes through closeFinally with no pending
                        // throwable, including a null cursor or an empty result.
                        if (!matched) {
                            CloseableUtils.closeFinally(cursor, null);
                            return null;
                        }
                        // matched is true only after cursor.moveToNext() has succeeded, so cursor
                        // is non-null here.
                        cursor.close();
                        return folder;
                    }
                default:
                    {
                        ResultUnwrapper.throwIfFailed(obj);
                        String[] projection = {"_id", "media_type"};
                        String[] selectionArgs = {id};
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            Uri contentUri = AssetUris.CONTENT_URI;
                            Cursor cursor = contentResolver.query(contentUri, projection, "_id=?", selectionArgs, null);
                            String uri;
                            try {
                                JobChecks.ensureActive(coroutineScope.getCoroutineContext());
                                // A null cursor and an empty cursor fail with different
                                // exceptions, and only the empty case carries the id in its
                                // message.
                                if (cursor == null) {
                                    throw new AssetNotFoundException();
                                }
                                if (!cursor.moveToFirst()) {
                                    String message = "Couldn't find asset with id: ".concat(id);
                                    throw new AssetLookupException(message, null);
                                }
                                int idColumn = cursor.getColumnIndexOrThrow("_id");
                                int mediaTypeColumn = cursor.getColumnIndexOrThrow("media_type");
                                long assetId = cursor.getLong(idColumn);
                                // A null media_type is kept as a null Integer, which falls through
                                // to the default collections below.
                                Integer mediaType = cursor.isNull(mediaTypeColumn) ? null : Integer.valueOf(cursor.getInt(mediaTypeColumn));
                                // On API 29 the base URI is always replaced by a collection on the
                                // external_primary volume, and null or unrecognised types go to
                                // the Files collection. On other levels, null or unrecognised
                                // types keep AssetUris.CONTENT_URI. For example, media type 3 with
                                // id 42 on API 30 gives the video EXTERNAL_CONTENT_URI with 42
                                // appended.
                                if (Build.VERSION.SDK_INT == 29) {
                                    if (mediaType == null) {
                                        contentUri = MediaStore.Files.getContentUri("external_primary");
                                    } else if (mediaType.intValue() == 1) {
                                        contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                                    } else if (mediaType.intValue() == 3) {
                                        contentUri = MediaStore.Video.Media.getContentUri("external_primary");
                                    } else if (mediaType.intValue() == 2) {
                                        contentUri = MediaStore.Audio.Media.getContentUri("external_primary");
                                    } else {
                                        contentUri = MediaStore.Files.getContentUri("external_primary");
                                    }
                                } else if (mediaType != null) {
                                    if (mediaType.intValue() == 1) {
                                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                    } else if (mediaType.intValue() == 3) {
                                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                    } else if (mediaType.intValue() == 2) {
                                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                    }
                                }
                                uri = ContentUris.withAppendedId(contentUri, assetId).toString();
                            } catch (Throwable th) {
                                CloseableUtils.closeFinally(cursor, th);
                                throw th;
                            }
                            cursor.close();
                            return uri;
                        } catch (SecurityException e) {
                            throw new AssetPermissionException("Could not get asset: need READ_EXTERNAL_STORAGE permission", e);
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged, checked ones included. The throw keyword is there
            // only because the helper never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown without being
        // wrapped or converted.
        throw (T) thrown;
    }
}
