/*
 * Runs one of many small background jobs from a single class, where the byte field kind picks
 * which job a given instance performs. The jobs are unrelated: copying picked media into cache,
 * building an avatar bitmap, moving MediaStore rows into an album folder, downloading and checking
 * a PDF, paging MediaStore image queries, reporting help-center API results to callbacks, ending
 * wallet sessions, and matching wallet JSON responses to pending requests. A caller builds an
 * instance with the captured values, then calls invoke(receiver, continuation). invoke calls
 * create to copy the instance for that receiver and then runs invokeSuspend on the copy. No branch
 * suspends, so each job runs from start to end inside that one invokeSuspend call.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.solanamobile.mobilewalletadapter.reactnative.SolanaMobileWalletAdapterModule;
import com.solanamobile.mobilewalletadapterwalletlib.reactnative.SolanaMobileWalletAdapterWalletLibModule;

import expo.modules.image.records.DecodeFormat;
import expo.modules.image.records.ImageLoadOptions;
import expo.modules.medialibrary.next.objects.wrappers.MediaType;

import io.intercom.android.sdk.metrics.MetricTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;

/**
 * One coroutine-lambda class stands for about twenty-five jobs. Each instance holds up to three
 * captured objects in first, second and third, and kind tells every switch how to cast them. An
 * instance whose kind has no case in invokeSuspend falls into the default branch, which treats the
 * fields as a sink, a tag and an item.
 */
public final class AsyncTaskLambda extends SuspendLambda implements Function2 {

   /**
    * Selects the branch in create, invoke and invokeSuspend. It is fixed at construction, and
    * create copies it into every new instance, so a copy always runs the same job as its template.
    */
   public final byte kind;
   /**
    * Stays non-final because create assigns it after construction in kinds 1, 3, 10, 11, 13, 16
    * and 24, where it holds the coroutine receiver or the unwrapped result rather than a captured
    * value.
    */
   public Object first;
   /**
    * Together with third, holds values captured at construction that every copy made by create
    * keeps unchanged.
    */
   public final Object second;
   public final Object third;

   /**
    * Only builds kind 15, the album move. The context goes in first and the file list and album
    * name go in second and third, which is the layout the kind 15 branch of invokeSuspend reads.
    */
   public AsyncTaskLambda(ArrayList files, String albumName, ReactApplicationContext context, Continuation continuation) {
      super(2, continuation);
      this.kind = (byte) 15;
      this.second = files;
      this.third = albumName;
      this.first = context;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Makes a fresh instance of the same kind with the same captured fields and the given
      // continuation. For kinds that use the receiver, obj is also stored into first so
      // invokeSuspend can read the scope or sink from there.
      switch (kind) {
         case 0:
            return new AsyncTaskLambda((ReactApplicationContext) first, (PdfExportRequest) second, (AppContextProvider) third, continuation, (byte) 0);
         case 7:
            return new AsyncTaskLambda((Drawable) first, (Thunk) second, (Thunk) third, continuation, (byte) 7);
         case 9:
            return new AsyncTaskLambda((Context) first, (String) second, (AvatarOptions) third, continuation, (byte) 9);
         case 15:
            return new AsyncTaskLambda((ArrayList) second, (String) third, (ReactApplicationContext) first, continuation);
         case 10: {
            // The four-argument constructor leaves first null. The next line fills it with the
            // ChannelSink receiver that the kind 10 branch sends through.
            AsyncTaskLambda lambda = new AsyncTaskLambda((ChannelItem) second, (Long) third, continuation, (byte) 10);
            lambda.first = obj;
            return lambda;
         }
         case 16: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((PdfSource) second, (Context) third, continuation, (byte) 16);
            lambda.first = obj;
            return lambda;
         }
         case 3: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((Credential) second, (Emitter) third, continuation, (byte) 3);
            // Kind 3 receives a ResultBox instead of a scope. Only its inner value is kept, and
            // invokeSuspend later checks whether that value is a FailureResult.
            lambda.first = ((ResultBox) obj).value;
            return lambda;
         }
         case 17:
            return new AsyncTaskLambda((KeychainMigrationTask) first, (ContentResolver) second, (String[]) third, continuation, (byte) 17);
         case 18:
            return new AsyncTaskLambda((MediaCursorApi30) first, (ContentResolver) second, (String[]) third, continuation, (byte) 18);
         case 19:
            return new AsyncTaskLambda((Bitmap) first, (OverlayView) second, (ImageView) third, continuation, (byte) 19);
         case 1: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((SyncState) second, (SyncOptions) third, continuation, (byte) 1);
            lambda.first = obj;
            return lambda;
         }
         case 2:
            return new AsyncTaskLambda((TextStateHolder) first, (ConnectionHost) second, (Blocklist) third, continuation, (byte) 2);
         case 5:
            return new AsyncTaskLambda((ApiResult) first, (MetricTracker) second, (CollectionListCallback) third, continuation, (byte) 5);
         case 6:
            return new AsyncTaskLambda((ApiResult) first, (MetricTracker) second, (SearchCallback) third, continuation, (byte) 6);
         case 4:
            return new AsyncTaskLambda((ApiResult) first, (MetricTracker) second, (ArticleListCallback) third, continuation, (byte) 4);
         case 20:
            return new AsyncTaskLambda((WalletSessionState) first, (SolanaMobileWalletAdapterModule) second, (Promise) third, continuation, (byte) 20);
         case 11: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((TaskOwner) second, (TaskRequest) third, continuation, (byte) 11);
            lambda.first = obj;
            return lambda;
         }
         case 8: {
            ReactApplicationContext context = (ReactApplicationContext) first;
            WalletCallbackWrapper wrapper = (WalletCallbackWrapper) third;
            // second is passed uncast because the kind 8 branch hands it straight to the image
            // loader's load call as whatever model it is.
            return new AsyncTaskLambda(context, second, wrapper, continuation, (byte) 8);
         }
         case 21:
            return new AsyncTaskLambda((Credential) first, (WalletRegistry) second, (SolanaMobileWalletAdapterModule) third, continuation, (byte) 21);
         case 22:
            return new AsyncTaskLambda((SolanaMobileWalletAdapterWalletLibModule) first, (String) second, (String) third, continuation, (byte) 22);
         case 13: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((MediaSource) second, (MediaType) third, continuation, (byte) 13);
            lambda.first = obj;
            return lambda;
         }
         case 12:
            return new AsyncTaskLambda((ArrayList) first, (List) second, (WidgetDataClient) third, continuation, (byte) 12);
         case 14:
            return new AsyncTaskLambda((ContentSlot) first, (Thunk) second, (TextStateHolder) third, continuation, (byte) 14);
         case 23:
            return new AsyncTaskLambda((FlagHolder) first, (DialState) second, (AngleCounter) third, continuation, (byte) 23);
         // Every kind not listed above lands here and is rebuilt as kind 24, so the tagged-send
         // branch also serves as the fallback.
         default: {
            AsyncTaskLambda lambda = new AsyncTaskLambda((String) second, (ChannelItem) third, continuation, (byte) 24);
            lambda.first = obj;
            return lambda;
         }
      }
   }

   @Override
   public final Object invoke(Object obj1, Object obj2) {
      // Each case is create followed by invokeSuspend(Unit). The casts only check that the
      // receiver has the type the branch expects: a CoroutineScope for most kinds and a
      // ChannelSink for kinds 10 and 24.
      switch (kind) {
         case 0:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 9:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 15:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 10:
            return ((AsyncTaskLambda) create((ChannelSink) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 16:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         // Kind 3 builds its copy directly instead of calling create, unwrapping the ResultBox in
         // the same way create does.
         case 3: {
            Object value = ((ResultBox) obj1).value;
            Continuation continuation = (Continuation) obj2;
            AsyncTaskLambda lambda = new AsyncTaskLambda((Credential) second, (Emitter) third, continuation, (byte) 3);
            lambda.first = value;
            return lambda.invokeSuspend(Unit.INSTANCE);
         }
         case 24:
            return ((AsyncTaskLambda) create((ChannelSink) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 17:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 18:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 19:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 20:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 11:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 8:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 21:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 22:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 13:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 12:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 14:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         case 23:
            return ((AsyncTaskLambda) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
         // Matches the default in create: any other kind is treated as a ChannelSink receiver.
         default:
            return ((AsyncTaskLambda) create((ChannelSink) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      // Every Throwable from any branch, including checked ones such as IOException from the PDF
      // download or JSONException, is passed to rethrow and leaves invokeSuspend unchanged.
      try {
         byte currentKind = kind;
         // Each branch first passes the resume value obj to ResultChecker.check before it reads
         // its fields. The only exceptions are the branches that read first, second or third
         // before that call.
         switch (currentKind) {
            case 0: {
               ResultChecker.check(obj);
               ReactApplicationContext context = (ReactApplicationContext) first;
               PdfExportResult result = ((PdfExportRequest) second).result;
               File cacheDir = ((AppContextProvider) third).getAppContext().getCacheDir();
               Iterable pages = result.pages;
               // A result with no page list is treated as an empty list, so the bundle still gets
               // an empty "pages" array and not a missing key.
               if (pages == null) {
                  pages = PickerMode.EMPTY;
               }

               // The list is presized from the page iterable. 10 is the size passed to
               // CollectionSizing along with it.
               ArrayList pagePaths = new ArrayList<>(CollectionSizing.sizeFor(pages, 10));
               for (PdfPage page : (Iterable<PdfPage>) pages) {
                  Uri pageUri = page.uri;
                  // Each page URI is copied into the app cache directory with a .jpg suffix. The
                  // returned path, not the original URI, is what the bundle carries.
                  pagePaths.add(MediaCopier.copyToCache(context, pageUri, cacheDir, ".jpg"));
               }

               Bundle bundle = new Bundle();
               bundle.putStringArray("pages", (String[]) pagePaths.toArray(new String[0]));
               PdfDocument pdf = result.pdf;
               // "pdfUri" is only set when the result holds a PDF. A reader of the bundle must
               // treat that key as optional, while "pages" is always present.
               if (pdf != null) {
                  Uri pdfUri = pdf.uri;
                  bundle.putString("pdfUri", MediaCopier.copyToCache(context, pdfUri, cacheDir, ".pdf"));
               }

               return bundle;
            }
            case 9: {
               ResultChecker.check(obj);
               Context context = (Context) first;
               String name = (String) second;
               int color = ((AvatarOptions) third).color;
               AvatarLogger logger = AvatarLog.logger;
               // The avatar is a 48 dp square, converted to pixels for the given context, and the
               // same value serves as both width and height.
               int size = DensityUtils.dpToPx(48.0F, context);
               String trimmed = name.trim();
               // Example: name "  alice " trims to "alice" and gives "a", which becomes "A" below.
               // A blank name gives an empty initial, and the drawable is still built from it.
               String initial = trimmed.isEmpty() ? "" : String.valueOf(trimmed.charAt(0));
               Drawable drawable;
               // If building the initials drawable throws, the error is logged and a plain
               // AvatarDrawable in the same color is used, so a bitmap is returned either way.
               try {
                  drawable = new InitialsDrawable(initial.toUpperCase(), color);
               } catch (Exception e) {
                  AvatarLog.logger.error(StringBuilderUtil.appendCause(e, new StringBuilder("Failed to generate initials avatar: ")));
                  drawable = new AvatarDrawable(context, color);
               }

               return ImageHelper.toBitmap(drawable, size, size);
            }
            case 15: {
               ResultChecker.check(obj);
               ArrayList files = (ArrayList) second;
               ArrayList directories = new ArrayList<>(CollectionSizing.sizeFor(files, 10));
               // First pass: maps each file to the public directory it would live under. Image and
               // video go to Pictures, audio goes to Music, and a null or any other MIME type also
               // goes to Pictures.
               for (MediaFile file : (ArrayList<MediaFile>) files) {
                  String mimeType = file.mimeType;
                  String directory;
                  if (mimeType != null) {
                     if (StringMatchers.hasPrefix(false, mimeType, "image") || StringMatchers.hasPrefix(false, mimeType, "video")) {
                        directory = Environment.DIRECTORY_PICTURES;
                     } else if (StringMatchers.hasPrefix(false, mimeType, "audio")) {
                        directory = Environment.DIRECTORY_MUSIC;
                     } else {
                        directory = Environment.DIRECTORY_PICTURES;
                     }
                  } else {
                     directory = Environment.DIRECTORY_PICTURES;
                  }

                  directories.add(directory);
               }

               // Deduplicating the directories shows whether every file agrees on one folder.
               // Example: a .jpg and an .mp4 give {Pictures} and pass, while a .jpg and an .mp3
               // give {Pictures, Music} and throw.
               Set directorySet = ListUtil.toSet(directories);
               if (directorySet.size() > 1) {
                  throw new IncompatibleTypesException("The album contains incompatible file types.", null);
               }

               // With exactly one directory this is that directory. An empty file list gives an
               // empty set, and next() then throws NoSuchElementException.
               Object directory = directorySet.iterator().next();
               String separator = File.separator;
               String albumName = (String) third;
               // Example: directory Pictures and album "Trip" give relative_path "Pictures/Trip"
               // on a system using '/' as the separator.
               String relativePath = directory + separator + albumName;
               ContentValues values = new ContentValues();
               // The same ContentValues, holding only relative_path, is reused for every update.
               // Each row is therefore moved into the album folder and no other column changes.
               values.put("relative_path", relativePath);
               Context context = (ReactApplicationContext) first;

               for (MediaFile file : (ArrayList<MediaFile>) files) {
                  ContentResolver contentResolver = context.getContentResolver();
                  String mimeType = file.mimeType;
                  Uri contentUri;
                  // Second pass: picks the MediaStore collection from the MIME type. A null type
                  // uses the images collection, matching how the first pass counted it as
                  // Pictures.
                  if (mimeType == null) {
                     contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                  } else if (StringMatchers.hasPrefix(false, mimeType, "image")) {
                     contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                  } else if (StringMatchers.hasPrefix(false, mimeType, "video")) {
                     contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                  } else if (StringMatchers.hasPrefix(false, mimeType, "audio")) {
                     contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                  } else {
                     // A type outside image, video and audio was grouped under Pictures above, but
                     // its row is addressed through the generic files collection here.
                     contentUri = MediaUris.FILES;
                  }

                  // file.id must hold a decimal row id. A non-numeric id makes parseLong throw
                  // NumberFormatException, and later files in the list are then not moved.
                  ContentWriter.update(contentResolver, ContentUris.withAppendedId(contentUri, Long.parseLong(file.id)), values);
               }

               return Unit.INSTANCE;
            }
            case 10: {
               ResultChecker.check(obj);
               ChannelSink sink = (ChannelSink) first;
               ChannelItem item = (ChannelItem) second;
               Long id = (Long) third;
               // The item and its id are forwarded together to the sink stored in first by create.
               // Kind 10 does nothing else.
               sink.sendWithId(item, id);
               return Unit.INSTANCE;
            }
            case 16: {
               Context context = (Context) third;
               PdfSource source = (PdfSource) second;
               ResultChecker.check(obj);
               CoroutineScope scope = (CoroutineScope) first;
               File file = null;
               ParcelFileDescriptor descriptor = null;
               try {
                  // Stage one gets a readable descriptor. A LocalFile is opened through the
                  // content resolver, a NetworkFile is downloaded to a temp file, and any other
                  // source throws and ends up as a PdfError below.
                  if (!(source instanceof NetworkFile)) {
                     if (!(source instanceof LocalFile)) {
                        throw new UnknownSourceException();
                     }

                     Uri localUri = source.uri;
                     if (!UriValidator.isContentUri(localUri)) {
                        throw new IllegalArgumentException(("Refusing to open non-content LocalFile (scheme=" + localUri.getScheme() + ")").toString());
                     }

                     descriptor = context.getContentResolver().openFileDescriptor(localUri, "r");
                     file = null;
                  } else {
                     URL url = new URL(((NetworkFile) source).url);
                     String host;
                     // The URL must use https, ignoring case, have a host, and that host must not
                     // be local. Otherwise nothing is fetched and the exception becomes a
                     // PdfError.
                     if (!StringPrefixMatcher.startsWith(url.getProtocol(), "https", true) || (host = url.getHost()) == null
                           || StringMatchers.isLocalHost(host)) {
                        throw new IllegalArgumentException(("Refusing to fetch non-https NetworkFile (scheme=" + url.getProtocol() + ")").toString());
                     }

                     // The download goes to a uniquely named "pdf_*.pdf" file in the cache
                     // directory. file is set before streaming so the catch below can delete a
                     // partial download.
                     file = File.createTempFile("pdf_", ".pdf", context.getCacheDir());
                     InputStream inputStream = url.openConnection().getInputStream();
                     // On a copy failure the nested blocks close the output stream and then the
                     // input stream, attaching any close error to the original one before it
                     // propagates to the outer catch.
                     try {
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                           StreamUtils.copy(inputStream, stream, 8192);
                        } catch (Throwable e) {
                           try {
                              throw e;
                           } finally {
                              CloseableUtils.closeWith(stream, e);
                           }
                        }
                        stream.close();
                     } catch (Throwable e) {
                        try {
                           throw e;
                        } finally {
                           CloseableUtils.closeWith(inputStream, e);
                        }
                     }

                     // Reached only after a full copy, so the temp file now holds the whole
                     // response body.
                     inputStream.close();
                     // The temp file is opened read-only, and the same flag value is used again
                     // when it is reopened after validation.
                     descriptor = ParcelFileDescriptor.open(file, 268435456);
                  }
               } catch (Exception e) {
                  if (file != null) {
                     file.delete();
                  }

                  return new PdfError(e);
               }

               // Stage two checks the descriptor by opening and closing a PdfRenderer on it. The
               // caller then gets a new descriptor, because the checked one has been closed.
               try {
                  if (descriptor != null) {
                     try {
                        // opening a renderer validates the document before handing it out
                        new PdfRenderer(descriptor).close();
                        // Closed here because the renderer has finished with it. From this point
                        // only the reopened descriptor is handed out.
                        descriptor.close();
                        ParcelFileDescriptor reopened;
                        // The reopen repeats the stage-one path for the same source type: the temp
                        // file for network sources and the content resolver for local ones.
                        if (source instanceof NetworkFile) {
                           reopened = ParcelFileDescriptor.open(file, 268435456);
                        } else {
                           if (!(source instanceof LocalFile)) {
                              throw new UnknownSourceException();
                           }

                           reopened = context.getContentResolver().openFileDescriptor(source.uri, "r");
                        }

                        // On success the result carries the reopened descriptor and the temp file,
                        // which is null for local sources. The temp file is not deleted on this
                        // path.
                        if (reopened != null) {
                           return new PdfOpened(reopened, file);
                        }

                        // openFileDescriptor can return null. The temp file is then removed and an
                        // error is returned in place of a descriptor.
                        if (file != null) {
                           file.delete();
                        }

                        return new PdfError(new IllegalStateException("Failed to reopen file descriptor"));
                     } catch (SecurityException e) {
                        descriptor.close();
                        if (file != null) {
                           file.delete();
                        }

                        return PdfAccessDenied.INSTANCE;
                     }
                  }

                  // descriptor is null only when openFileDescriptor returned null in stage one.
                  if (file != null) {
                     file.delete();
                  }

                  return new PdfError(new IllegalStateException("Failed to open file descriptor"));
               } catch (Exception e) {
                  if (descriptor != null) {
                     descriptor.close();
                  }

                  if (file != null) {
                     file.delete();
                  }

                  return new PdfError(e);
               }
            }
            case 3: {
               Object value = first;
               ResultChecker.check(obj);
               Credential ref = (Credential) second;
               // value was unwrapped from a ResultBox by create or invoke. A non-failure value is
               // stored in the shared ref, and a failure leaves ref unchanged until the checks
               // below.
               boolean failed = value instanceof FailureResult;
               if (!failed) {
                  ref.value = value;
               }

               Emitter emitter = (Emitter) third;
               if (failed) {
                  // A failure that carries a Throwable is thrown, and the outer catch rethrows it.
                  Throwable error = ResultBox.exceptionOf(value);
                  if (error != null) {
                     throw error;
                  }

                  // A failure without a Throwable emits an EmptyEvent and marks the ref as CLOSED,
                  // in that order.
                  emitter.emit(new EmptyEvent());
                  ref.value = SessionStates.CLOSED;
               }

               return Unit.INSTANCE;
            }
            default: {
               ChannelSink sink = (ChannelSink) first;
               ResultChecker.check(obj);
               String tag = (String) second;
               ChannelItem item = (ChannelItem) third;
               // A null tag sends the item plainly, and any non-null tag, including an empty one,
               // uses the tagged send.
               if (tag == null) {
                  sink.send(item);
               } else {
                  sink.sendTagged(item, tag);
               }

               return Unit.INSTANCE;
            }
            case 17: {
               ResultChecker.check(obj);
               KeychainMigrationTask task = (KeychainMigrationTask) first;
               // Conditions are joined with " AND " into one selection string. The remaining
               // arguments to join are ListUtil's defaults.
               String selection = ListUtil.join((ArrayList) task.conditions, " AND ", null, null, null, 62);
               Integer offset = (Integer) task.offset;
               ArrayList sortColumns = (ArrayList) task.sortColumns;
               String sortOrder = null;
               // Each sort column is formatted by SortSuffixFormatter variant 10 and joined with
               // ", ". With no columns sortOrder stays null for now.
               if (!sortColumns.isEmpty()) {
                  sortOrder = ListUtil.join(sortColumns, ", ", null, null, new SortSuffixFormatter((byte) 10), 30);
               }

               Integer limit = (Integer) task.limit;
               // LIMIT and OFFSET ride at the end of the sort-order string, and when no sort
               // column exists "_id" is used so the string starts with a column. Example: no
               // columns, limit 20, offset 40 gives "_id LIMIT 20 OFFSET 40".
               if (limit != null) {
                  if (sortOrder == null) {
                     sortOrder = "_id";
                  }

                  sortOrder = new StringBuilder(sortOrder).append(" LIMIT ").append(limit).toString();
               } else if (offset != null) {
                  if (sortOrder == null) {
                     sortOrder = "_id";
                  }

                  sortOrder = sortOrder.concat(" LIMIT -1");
               } else if (sortOrder == null) {
                  sortOrder = "";
               }

               if (offset != null) {
                  sortOrder = new StringBuilder(sortOrder).append(" OFFSET ").append(offset).toString();
               }

               // Selection arguments are bound in list order to the ? placeholders in the joined
               // conditions.
               String[] args = (String[]) ((ArrayList) task.args).toArray(new String[0]);
               Cursor cursor = ContentResolverQuery.queryWithOrder((ContentResolver) second, MediaStoreImages.CONTENT_URI, (String[]) third, selection, args, sortOrder);
               // A null cursor from the query becomes a NullCursorException, so callers always
               // receive a non-null cursor or an exception.
               if (cursor == null) {
                  throw new NullCursorException();
               }

               return cursor;
            }
            case 18: {
               ResultChecker.check(obj);
               MediaCursorApi30 query = (MediaCursorApi30) first;
               ArrayList sortColumns = (ArrayList) query.sortColumns;
               Number limit = (Integer) query.limit;
               ArrayList conditions = (ArrayList) query.conditions;
               String selection;
               // Same query as kind 17, but built as a Bundle of ContentResolver query arguments.
               // An empty condition list leaves out both selection and its arguments.
               if (conditions.isEmpty()) {
                  selection = null;
               } else {
                  selection = ListUtil.join(conditions, " AND ", null, null, null, 62);
               }

               String[] args = (String[]) ((ArrayList) query.args).toArray(new String[0]);
               String sortOrder;
               if (sortColumns.isEmpty()) {
                  sortOrder = null;
               } else {
                  sortOrder = ListUtil.join(sortColumns, ", ", null, null, new SortSuffixFormatter((byte) 11), 30);
               }

               Bundle bundle = new Bundle();
               // Limit and offset are separate bundle entries here, not text added to the sort
               // order.
               if (limit != null) {
                  bundle.putInt("android:query-arg-limit", limit.intValue());
               }

               Number offset = (Integer) query.offset;
               // As in kind 17, an offset with no limit sets limit -1. Example: offset 40 alone
               // puts limit -1 and offset 40 in the bundle.
               if (offset != null) {
                  int intValue = offset.intValue();
                  if (limit == null) {
                     bundle.putInt("android:query-arg-limit", -1);
                  }

                  bundle.putInt("android:query-arg-offset", intValue);
               }

               // Selection arguments are only added alongside a selection, so arguments for an
               // empty condition list are dropped.
               if (selection != null) {
                  bundle.putString("android:query-arg-sql-selection", selection);
                  bundle.putStringArray("android:query-arg-sql-selection-args", args);
               }

               if (sortOrder != null) {
                  bundle.putString("android:query-arg-sql-sort-order", sortOrder);
               }

               // The Bundle form of query takes no cancellation signal here. A null result is
               // turned into NullCursorException as in kind 17.
               Cursor cursor = ((ContentResolver) second).query(MediaStoreImages.CONTENT_URI, (String[]) third, bundle, null);
               if (cursor == null) {
                  throw new NullCursorException();
               }

               return cursor;
            }
            case 19: {
               ResultChecker.check(obj);
               Bitmap bitmap = (Bitmap) first;
               // A null bitmap shows the overlay placeholder, and the ImageView is left unchanged
               // in that case.
               if (bitmap != null) {
                  ((ImageView) third).setImageBitmap(bitmap);
               } else {
                  OverlayView overlay = (OverlayView) second;
                  int defaultSize = OverlayView.DEFAULT_SIZE;
                  overlay.showPlaceholder();
               }

               return Unit.INSTANCE;
            }
            case 1: {
               CoroutineScope scope = (CoroutineScope) first;
               ResultChecker.check(obj);
               SyncState state = (SyncState) second;
               SyncOptions options = (SyncOptions) third;
               // Four SyncJob variants, 0 to 3, are launched into the same scope and share the
               // same state and options. This branch returns as soon as they are started and does
               // not wait for them.
               CoroutineLauncher.launch(scope, null, null, new SyncJob(state, options, null, (byte) 0), 3);
               CoroutineLauncher.launch(scope, null, null, new SyncJob(state, options, null, (byte) 1), 3);
               CoroutineLauncher.launch(scope, null, null, new SyncJob(state, options, null, (byte) 2), 3);
               CoroutineLauncher.launch(scope, null, null, new SyncJob(state, options, null, (byte) 3), 3);
               return Unit.INSTANCE;
            }
            case 2: {
               ResultChecker.check(obj);
               Iterable value = (Iterable) (Set) ((TextStateHolder) first).getValue();
               ConnectionHost host = (ConnectionHost) second;
               Blocklist blocklist = (Blocklist) third;
               // Iterates over a snapshot of the holder's current set taken above. Events added to
               // the holder during the loop are not seen.
               for (ConnectionEvent event : (Iterable<ConnectionEvent>) value) {
                  // An event is tracked only if it is not already in the session's event list and
                  // not blocklisted. The list is read again on every pass, so it reflects events
                  // tracked earlier in the loop.
                  if (!((List) ((StateFlowHolder) host.getSession().events.flow).getValue()).contains(event) && !blocklist.contains(event)) {
                     host.getSession().track(event);
                  }
               }

               return Unit.INSTANCE;
            }
            case 4: {
               MetricTracker tracker = (MetricTracker) second;
               ArticleListCallback callback = (ArticleListCallback) third;
               ResultChecker.check(obj);
               ApiResult result = (ApiResult) first;
               // The help-center result has four shapes. An error reports its code to the metric
               // and to onError, idle or pending reports a failure with no code, a success
               // delivers the article list, and anything else hits Assertions.fail.
               if (result instanceof ApiError) {
                  int code = ((ApiError) result).code;
                  tracker.failedHelpCenter("help_center_data", "article_list", String.valueOf(code), false);
                  callback.onError(code);
               } else if (!(result instanceof ApiIdle) && !(result instanceof ApiPending)) {
                  // Any ApiResult shape not listed above stops here, and the branch returns null
                  // instead of Unit.
                  if (!(result instanceof SuccessResult)) {
                     Assertions.fail();
                     return null;
                  }

                  callback.onComplete((ArticleList) ((SuccessResult) result).value);
               } else {
                  tracker.failedHelpCenter("help_center_data", "article_list", null, false);
                  callback.onFailure();
               }

               return Unit.INSTANCE;
            }
            // Same four-way handling as kind 4, with "collection_list" as the metric label and the
            // success value passed on as a List.
            case 5: {
               MetricTracker tracker = (MetricTracker) second;
               CollectionListCallback callback = (CollectionListCallback) third;
               ResultChecker.check(obj);
               ApiResult result = (ApiResult) first;
               if (result instanceof ApiError) {
                  int code = ((ApiError) result).code;
                  tracker.failedHelpCenter("help_center_data", "collection_list", String.valueOf(code), false);
                  callback.onError(code);
               } else if (!(result instanceof ApiIdle) && !(result instanceof ApiPending)) {
                  if (!(result instanceof SuccessResult)) {
                     Assertions.fail();
                     return null;
                  }

                  callback.onComplete((List) ((SuccessResult) result).value);
               } else {
                  tracker.failedHelpCenter("help_center_data", "collection_list", null, false);
                  callback.onFailure();
               }

               return Unit.INSTANCE;
            }
            // Same four-way handling as kind 4 with "search_results" as the label. On success each
            // hit is turned into a SearchResult before the callback runs.
            case 6: {
               MetricTracker tracker = (MetricTracker) second;
               SearchCallback callback = (SearchCallback) third;
               ResultChecker.check(obj);
               ApiResult result = (ApiResult) first;
               if (result instanceof ApiError) {
                  int code = ((ApiError) result).code;
                  tracker.failedHelpCenter("help_center_data", "search_results", String.valueOf(code), false);
                  callback.onError(code);
               } else if (!(result instanceof ApiIdle) && !(result instanceof ApiPending)) {
                  if (!(result instanceof SuccessResult)) {
                     Assertions.fail();
                     return null;
                  }

                  Iterable hits = (List) ((SuccessResult) result).value;
                  ArrayList results = new ArrayList<>(CollectionSizing.sizeFor(hits, 10));
                  for (SearchHit hit : (Iterable<SearchHit>) hits) {
                     SearchHighlight highlight = hit.highlight;
                     String highlightedTitle = highlight.title;
                     // The highlighted title is used when it is non-null and non-empty. Otherwise
                     // the hit's fallbackTitle is used.
                     String title = highlightedTitle != null && highlightedTitle.length() != 0 ? highlight.title : hit.fallbackTitle;
                     String summary = highlight.summary;
                     // A missing summary becomes an empty string so the markup removal below
                     // always has text to work on. Subtitle is treated the same way.
                     if (summary == null) {
                        summary = "";
                     }

                     String subtitle;
                     // strip the search highlight markup from title and summary
                     results.add(new SearchResult(hit.id,
                           StringPrefixMatcher.replace(StringPrefixMatcher.replace(title, "<highlight>", "", false), "</highlight>", "", false),
                           subtitle = (subtitle = hit.subtitle) == null ? "" : subtitle,
                           StringPrefixMatcher.replace(StringPrefixMatcher.replace(summary, "<highlight>", "", false), "</highlight>", "", false)));
                  }

                  // Example: a highlighted title "<highlight>Pay</highlight>ments" reaches the
                  // callback as "Payments", and a null subtitle reaches it as "".
                  callback.onComplete(results);
               } else {
                  tracker.failedHelpCenter("help_center_data", "search_results", null, false);
                  callback.onFailure();
               }

               return Unit.INSTANCE;
            }
            case 20: {
               Promise promise = (Promise) third;
               SolanaMobileWalletAdapterModule module = (SolanaMobileWalletAdapterModule) second;
               ResultChecker.check(obj);
               Log.d("SolanaMobileWalletAdapterModule", "endSession");

               // Blocks this thread for up to 10000 ms waiting for the association's close future.
               // module.cleanup() runs on every path, whether it succeeded, timed out or failed.
               try {
                  ((WalletSessionState) first).association.getCloseFuture().get(10000L, TimeUnit.MILLISECONDS);
                  // The promise resolves with true only after cleanup, so JavaScript does not see
                  // the session as ended before module state is cleared.
                  module.cleanup();
                  promise.resolve(Boolean.TRUE);
               } catch (TimeoutException e) {
                  Log.e("SolanaMobileWalletAdapterModule", "Timed out waiting for local association to close", e);
                  module.cleanup();
                  promise.reject("Failed to end session", e);
               } catch (Throwable e) {
                  Log.e("SolanaMobileWalletAdapterModule", "Failed to end session", e);
                  module.cleanup();
                  promise.reject("Failed to end session", e);
               }

               return Unit.INSTANCE;
            }
            case 21: {
               ResultChecker.check(obj);
               Credential ref = (Credential) first;
               WalletRegistry registry = (WalletRegistry) second;
               SessionTaskConfig config = ((SolanaMobileWalletAdapterModule) third).getSessionBackgroundTaskConfig();
               int incrementAndGet;
               // The increment and startTask run under the registry's lock together. Two
               // concurrent calls therefore get distinct ids, and each task starts with its own
               // id.
               synchronized (registry) {
                  incrementAndGet = registry.counter.incrementAndGet();
                  registry.startTask(config, incrementAndGet);
               }

               // The new id is published through the shared ref after the lock is released.
               ref.value = new Integer(incrementAndGet);
               return Unit.INSTANCE;
            }
            case 11: {
               ResultChecker.check(obj);
               CoroutineScope scope = (CoroutineScope) first;
               // UNDISPATCHED makes each FetchJob start running on this thread before launch
               // returns, so job 1 runs up to its first suspension before job 2 is launched.
               CoroutineStart start = CoroutineStart.UNDISPATCHED;
               TaskOwner owner = (TaskOwner) second;
               TaskRequest request = (TaskRequest) third;
               CoroutineLauncher.launch(scope, null, start, new FetchJob(owner, request, null, (byte) 1), 1);
               // The branch returns whatever the second launch returns. The first launched job is
               // not returned.
               return CoroutineLauncher.launch(scope, null, start, new FetchJob(owner, request, null, (byte) 2), 1);
            }
            case 8: {
               ResultChecker.check(obj);
               // second is loaded as a Drawable with a FitTransformation. scaleOnly is set on the
               // transformed request before it is cast for the option handling below.
               ImageRequestBase request = com.bumptech.glide.Glide.with((ReactApplicationContext) first).as(Drawable.class).load(second);
               DownsampleMode mode = DownsampleModes.DEFAULT;
               ImageRequestBase transformed = request.transform(new FitTransformation());
               transformed.scaleOnly = true;
               ImageRequest imageRequest = (ImageRequest) transformed;
               ImageLoadOptions options = (ImageLoadOptions) ((WalletCallbackWrapper) third).options;
               // without a size bound the image is decoded at full quality
               if (options.getMaxWidth() <= 0 && options.getMaxHeight() <= 0) {
                  ImageRequestBase formatted = imageRequest.applyFormat(new DecodeFormatOption(DecodeFormat.ARGB_8888));
                  imageRequest = (ImageRequest) formatted;
               }

               // A tint color, when present, is added as an extra request option. No tint leaves
               // the request unchanged.
               Number tintColor = options.getTintColor();
               if (tintColor != null) {
                  int intValue = tintColor.intValue();
                  imageRequest = imageRequest.apply(new RequestSettings().set(TintOptions.TINT_COLOR, new Integer(intValue)));
               }

               // The request is sized to the option's max width and height, and get() blocks this
               // thread until the drawable is ready or loading throws.
               return imageRequest.submit(options.getMaxWidth(), options.getMaxHeight()).get();
            }
            case 13: {
               CoroutineScope scope = (CoroutineScope) first;
               ResultChecker.check(obj);
               // Queries only the _id column, filtered by the media type's MediaStore value.
               Cursor cursor = ContentResolverQuery.query(((MediaSource) second).resolver, MediaStoreImages.CONTENT_URI, new String[]{"_id"},
                     SelectionBuilder.buildSelection(((MediaType) third).toMediaStoreValue(), "media_type == "), null, 24);
               Long total;
               try {
                  // Cancellation is checked after the query and before the cursor is read. A
                  // cancelled scope throws into the catch, which closes the cursor.
                  ContextRunner.checkActive(scope);
                  long sum = 0L;
                  // A null cursor skips the loop and gives 0.
                  if (cursor != null) {
                     while (cursor.moveToNext()) {
                        sum++;
                     }
                  }

                  total = new Long(sum);
               } catch (Throwable e) {
                  try {
                     throw e;
                  } finally {
                     CloseableUtils.closeWith(cursor, e);
                  }
               }

               // On the success path the cursor is closed with no cause. On the failure path it
               // was already closed with the thrown error attached.
               CloseableUtils.closeWith(cursor, null);
               return total;
            }
            case 12: {
               ResultChecker.check(obj);
               Object result = null;
               // Tickers are fetched only when the first list is shorter than the second, and an
               // empty result is returned otherwise.
               if (((ArrayList) first).size() < ((List) second).size()) {
                  WidgetDataClient client = (WidgetDataClient) third;
                  try {
                     ArrayList tickers = client.fetchTickers(15000);
                     ArrayList values = new ArrayList<>(CollectionSizing.sizeFor(tickers, 10));
                     for (Ticker ticker : (ArrayList<Ticker>) tickers) {
                        values.add(ticker.value);
                     }

                     // Each ticker's value is kept in fetch order. If the fetch throws an
                     // IOException or JSONException, result stays null and the branch returns
                     // null.
                     result = values;
                  } catch (Exception e) {
                     // only I/O and JSON failures are swallowed
                     if (!(e instanceof IOException) && !(e instanceof JSONException)) {
                        throw e;
                     }
                  }
               } else {
                  result = PickerMode.EMPTY;
               }

               return result;
            }
            case 14: {
               ResultChecker.check(obj);
               ContentSlot slot = (ContentSlot) first;
               if (slot instanceof TextContent) {
                  String text = ((TextContent) slot).text;
                  // The range starts and ends at the text length, which puts a collapsed selection
                  // at the end. Example: "hello" gives range (5, 5).
                  int length = text.length();
                  ((TextStateHolder) third).setValue(new EventArg(RangeFactory.of(length, length), text, 4));
                  ((Thunk) second).invoke();
               }

               return Unit.INSTANCE;
            }
            case 7: {
               ResultChecker.check(obj);
               // first must be an AnimatedImageDrawable. Any other Drawable makes this cast throw
               // ClassCastException, and the callback is not registered.
               AnimatedImageDrawable drawable = (AnimatedImageDrawable) (Drawable) first;
               Thunk firstAction = (Thunk) second;
               Thunk secondAction = (Thunk) third;
               drawable.registerAnimationCallback(new AnimationCallback(firstAction, secondAction));
               return Unit.INSTANCE;
            }
            // The wallet request and response matching is long enough to live in its own method,
            // which reads the same three fields.
            case 22:
               return handleRequest(obj);
            case 23: {
               AngleCounter counter = (AngleCounter) third;
               DialState dial = (DialState) second;
               ResultChecker.check(obj);
               FlagHolder flag = (FlagHolder) first;
               Object current = flag.value;
               Boolean enabled = Boolean.TRUE;
               // The dial only advances when the flag is already true. On a first run with the
               // flag false or null, nothing moves, and the flag is then set to true below.
               if (FlowEquality.areEqual(current, enabled)) {
                  dial.setStart(counter.start.next());
                  int step = counter.step.next();
                  // six degrees per step, starting a quarter turn back
                  dial.angle = step * 0.10471976F - 1.5707964F;
                  // Example: step 15 gives 15 * 0.10471976 - 1.5707964, about 0, and that step is
                  // recorded in the dial's counter.
                  AngleCounter dialCounter = dial.counter;
                  dialCounter.set(step);
                  // rotation is taken from the angle only when the counter holds a single entry.
                  // Later steps leave rotation alone.
                  if (dialCounter.size() == 1) {
                     dial.rotation = AngleUtils.normalize(dial.angle);
                  }

                  // The current trace scope and its value are captured here so the finally block
                  // can restore them after the nested counter update, even if that update throws.
                  TraceScope scope = TraceUtils.begin();
                  Function1 function = null;
                  if (scope != null) {
                     function = scope.value();
                  }

                  TraceScope previous = TraceUtils.snapshot(scope);
                  try {
                     dialCounter.set(dialCounter.step.next());
                  } finally {
                     TraceUtils.restore(scope, previous, function);
                  }
               }

               // Set on every call, so after the first call every later call advances the dial.
               flag.value = enabled;
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable e) {
         // rethrow always throws, so this throw statement is never reached. It exists so the
         // compiler sees that the method cannot fall off the end.
         throw rethrow(e);
      }
   }

   /**
    * Used for kinds that take the receiver at create time. first stays null until create assigns
    * it.
    */
   public AsyncTaskLambda(Object obj, Object obj2, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.second = obj;
      this.third = obj2;
   }

   /**
    * Used for kinds whose three values are all captured up front. The receiver passed to create is
    * ignored for these.
    */
   public AsyncTaskLambda(Object obj, Object obj2, Object obj3, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.first = obj;
      this.second = obj2;
      this.third = obj3;
   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged
      // whatever its type.
      throw (T) thrown;
   }

   /**
    * Parses the request and the response JSON, finds the pending request by the request's id, and
    * completes that request's callback according to the pairing of request type and response type.
    */
   private final Object handleRequest(Object obj) {
      ResultChecker.check(obj);
      SolanaMobileWalletAdapterWalletLibModule module = (SolanaMobileWalletAdapterWalletLibModule) first;
      RequestMessage request = (RequestMessage) module.json.parse(RequestTypes.REQUEST, (String) second);
      String responseJson = (String) third;
      ResponseMessage response = (ResponseMessage) module.json.parse(ResponseTypes.RESPONSE, responseJson);
      // pending may be null when no request with that id is waiting. Every branch below then skips
      // its callback, apart from the session check.
      PendingRequest pending = (PendingRequest) module.pendingRequests.get(request.id);
      // A request from a session other than the current scenario is rejected with an event to
      // React. Its pending entry and callback are left untouched.
      if (!FlowEquality.areEqual(request.sessionId(), module.scenarioId)) {
         module.sendSessionEventToReact(new SessionInvalidEvent(StringBuilderUtil.join("Invalid session (", request.sessionId(),
               "). This session does not exist/is no longer active.")));
         return Unit.INSTANCE;
      }

      // Sign-and-send: a decline completes the callback with null, a matching response completes
      // it with a result, and any other failure or mismatched response is reported as invalid.
      if (request instanceof SignAndSendRequest) {
         if (response instanceof FailureResponse) {
            if ((FailureResponse) response instanceof DeclinedResponse) {
               SignAndSendPendingRequest signAndSend = pending instanceof SignAndSendPendingRequest ? (SignAndSendPendingRequest) pending : null;
               if (signAndSend != null) {
                  signAndSend.holder.callback.onSuccess(null);
               }
            } else {
               reportInvalidResponse(pending, responseJson);
            }
         } else if (response instanceof SignAndSendResponse) {
            SignAndSendPendingRequest signAndSend = pending instanceof SignAndSendPendingRequest ? (SignAndSendPendingRequest) pending : null;
            if (signAndSend != null) {
               CallbackHolder holder = signAndSend.holder;
               SignAndSendResponse signAndSendResponse = (SignAndSendResponse) response;
               // Only the first payload of the response is used. ListUtil.first decides what
               // happens when the payload list is empty.
               SignPayload payload = (SignPayload) ListUtil.first(signAndSendResponse.payloads);
               byte[] bytes = payload.bytes;
               String name = payload.name;
               String uriString = payload.uri;
               Uri payloadUri = uriString != null ? Uri.parse(uriString) : null;
               Collection selections = payload.selections;
               String[] selectionArray = selections != null ? (String[]) selections.toArray(new String[0]) : null;
               Collection sortKeys = payload.sortKeys;
               String[] sortKeyArray = sortKeys != null ? (String[]) sortKeys.toArray(new String[0]) : null;
               MediaCursorApi30 cursorArgs = new MediaCursorApi30(bytes, name, payloadUri, selectionArray, sortKeyArray, (byte) 2);
               String responseUri = signAndSendResponse.uri;
               Uri parsedResponseUri = responseUri != null ? Uri.parse(responseUri) : null;
               byte[] responseBytes = signAndSendResponse.bytes;
               MediaOptions options = signAndSendResponse.options;
               // The result wraps a one-element array holding the cursor arguments built from the
               // payload, along with the response's URI, bytes and options.
               holder.callback.onSuccess(new MediaResult(new MediaCursorApi30[]{cursorArgs}, parsedResponseUri, responseBytes, options));
            }
         } else {
            reportInvalidResponse(pending, responseJson);
         }
      } else if (request instanceof VerifyRequest) {
         if (response instanceof FailureResponse) {
            if ((FailureResponse) response instanceof NotAuthorizedResponse) {
               BooleanPendingRequest verify = pending instanceof BooleanPendingRequest ? (BooleanPendingRequest) pending : null;
               if (verify != null) {
                  verify.holder.callback.onSuccess(Boolean.FALSE);
               }
            } else {
               reportInvalidResponse(pending, responseJson);
            }
         } else if (response instanceof VerifyOkResponse) {
            BooleanPendingRequest verify = pending instanceof BooleanPendingRequest ? (BooleanPendingRequest) pending : null;
            if (verify != null) {
               verify.holder.callback.onSuccess(Boolean.TRUE);
            }
         } else {
            reportInvalidResponse(pending, responseJson);
         }
      } else if (request instanceof ReauthorizeRequest) {
         if (response instanceof ReauthorizeResponse) {
            ReauthorizePendingRequest reauthorize = pending instanceof ReauthorizePendingRequest ? (ReauthorizePendingRequest) pending : null;
            if (reauthorize != null) {
               ((ReauthorizeCallback) reauthorize.holder.callback).onSuccess(null);
            }
         } else {
            reportInvalidResponse(pending, responseJson);
         }
      } else if (request instanceof SignRequest) {
         if (response instanceof FailureResponse) {
            FailureResponse failure = (FailureResponse) response;
            if (failure instanceof DeclinedResponse) {
               SignPendingRequest sign = pending instanceof SignPendingRequest ? (SignPendingRequest) pending : null;
               if (sign != null) {
                  ((ResponseCallback) sign.holder.callback).onError(new DeclinedError("sign request declined"));
               }
            } else if (failure instanceof TooManyPayloadsResponse) {
               SignPendingRequest sign = pending instanceof SignPendingRequest ? (SignPendingRequest) pending : null;
               if (sign != null) {
                  ((ResponseCallback) sign.holder.callback)
                        .onError(new PayloadLimitError("Number of payloads provided for signing exceeds implementation limit"));
               }
            } else if (failure instanceof NotAuthorizedResponse) {
               SignPendingRequest sign = pending instanceof SignPendingRequest ? (SignPendingRequest) pending : null;
               if (sign != null) {
                  ((ResponseCallback) sign.holder.callback).onError(new NotAuthorizedException("auth_token not valid for signing of this payload"));
               }
            } else {
               // Any failure subtype not handled above stops here, and the method returns null
               // instead of Unit.
               if (!(failure instanceof SignedPayloadsResponse)) {
                  Assertions.fail();
                  return null;
               }

               SignPendingRequest sign = pending instanceof SignPendingRequest ? (SignPendingRequest) pending : null;
               if (sign != null) {
                  CallbackHolder holder = sign.holder;
                  boolean[] results = ((SignedPayloadsResponse) response).results;
                  ((ResponseCallback) holder.callback).onError(new VerificationResult(results));
               }
            }
         } else if (response instanceof SignMessagesResponse) {
            SignPendingRequest sign = pending instanceof SignPendingRequest ? (SignPendingRequest) pending : null;
            if (sign != null) {
               CallbackHolder holder = sign.holder;
               byte[][] payloads = (byte[][]) ((SignMessagesResponse) response).payloads.toArray(new byte[0][]);
               ((ResponseCallback) holder.callback).onResult(new SignedMessagesResult(payloads));
            }
         } else {
            reportInvalidResponse(pending, responseJson);
         }
      } else {
         // Sign-transactions is the last request type handled. Any other request type hits
         // Assertions.fail and returns null.
         if (!(request instanceof SignTransactionsRequest)) {
            Assertions.fail();
            return null;
         }

         if (response instanceof FailureResponse) {
            FailureResponse failure = (FailureResponse) response;
            if (failure instanceof DeclinedResponse) {
               ScopedPendingRequest scoped = pending instanceof ScopedPendingRequest ? (ScopedPendingRequest) pending : null;
               if (scoped != null) {
                  // Unlike the other request types, scoped requests complete whichever holder is
                  // current, and nothing happens when there is none.
                  CallbackHolder holder = scoped.currentHolder();
                  if (holder != null) {
                     ((SignTransactionsCallback) holder.callback).onError(new DeclinedError("sign request declined"));
                  }
               }
            } else if (failure instanceof TooManyPayloadsResponse) {
               ScopedPendingRequest scoped = pending instanceof ScopedPendingRequest ? (ScopedPendingRequest) pending : null;
               if (scoped != null) {
                  CallbackHolder holder = scoped.currentHolder();
                  if (holder != null) {
                     ((SignTransactionsCallback) holder.callback)
                           .onError(new PayloadLimitError("Number of payloads provided for signing exceeds implementation limit"));
                  }
               }
            } else if (failure instanceof NotAuthorizedResponse) {
               ScopedPendingRequest scoped = pending instanceof ScopedPendingRequest ? (ScopedPendingRequest) pending : null;
               if (scoped != null) {
                  CallbackHolder holder = scoped.currentHolder();
                  if (holder != null) {
                     ((SignTransactionsCallback) holder.callback).onError(new NotAuthorizedException("Current authorization not valid for signing of this payload"));
                  }
               }
            } else {
               if (!(failure instanceof SignedPayloadsResponse)) {
                  Assertions.fail();
                  return null;
               }

               ScopedPendingRequest scoped = pending instanceof ScopedPendingRequest ? (ScopedPendingRequest) pending : null;
               if (scoped != null) {
                  CallbackHolder holder = scoped.currentHolder();
                  if (holder != null) {
                     boolean[] results = ((SignedPayloadsResponse) response).results;
                     ((SignTransactionsCallback) holder.callback).onError(new VerificationResult(results));
                  }
               }
            }
         } else if (response instanceof SignTransactionsResponse) {
            ScopedPendingRequest scoped = pending instanceof ScopedPendingRequest ? (ScopedPendingRequest) pending : null;
            if (scoped != null) {
               CallbackHolder holder = scoped.currentHolder();
               if (holder != null) {
                  byte[][] payloads = (byte[][]) ((SignTransactionsResponse) response).payloads.toArray(new byte[0][]);
                  ((SignTransactionsCallback) holder.callback).onResult(new SignedTransactionsResult(payloads));
               }
            }
         } else {
            reportInvalidResponse(pending, responseJson);
         }
      }

      // Unit is returned for every handled pairing, including the ones reported as invalid.
      return Unit.INSTANCE;
   }

   /**
    * Fails the pending request's callback with the raw response JSON in the message. A null
    * pending request or a null holder means nothing is reported.
    */
   public static final void reportInvalidResponse(PendingRequest pending, String response) {
      if (pending != null) {
         CallbackHolder holder = pending.holder();
         if (holder != null) {
            Exception error = new Exception("Invalid Response For Request: response = ".concat(response));
            holder.callback.onError(error);
         }
      }
   }
}
