/*
 * Wraps one delegate object in target and adapts it to many unrelated callback interfaces, with
 * each method casting target to the type its role needs. The roles are Matroska/EBML element
 * handling, an ID3 tag scan, an image resize-and-rotate step, an input-mask pattern parser, popup
 * positioning, Parcel decoding, fragment result delivery and several small forwarding callbacks.
 * The constructor chosen decides what target is, and so which methods can run; the rest fail on
 * their cast. The Matroska methods share all their state through the reader: parseMasterStart
 * opens tracks, cue points and block groups, parseIntElement and parseStringElement fill the
 * current track, and parseBlock reads block headers and sample data, with blockState carrying
 * progress between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.View;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bleplx.BlePlxModule;

import expo.modules.camera.ExpoCameraView;
import expo.modules.kotlin.records.Record;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * No method keeps state of its own; all mutable state lives in the delegate, such as the reader,
 * buffer or Parcel. A method for a role other than the one the constructor set up throws
 * ClassCastException on its first cast.
 */
public final class MediaPipelineHolder implements PictureSavedListener, ValueMapper, ConditionCheck, PopupPositioner, InstanceFactory, EventConsumer, TaskCompletion, LifecycleEventListener, ActivityResultHandler, ThumbnailCursorQuery, ImageJobRunner, RecordMapper, FutureCallback, LinkOpenHandler, EmojiMatchCallback {
    /**
     * Projection for queryVideoThumbnail: only the MediaStore "_data" column, the thumbnail's file
     * path, is returned.
     */
    public static final String[] dataColumns = {"_data"};
    /**
     * Set once by a constructor; its runtime type decides which interface methods can run without
     * a ClassCastException.
     */
    public final Object target;

    /**
     * Copies ls into a new LongArrayBuffer created with capacity ls.length; a null array gives a
     * default empty buffer instead. For {4, 5, 6} the buffer ends with values in slots 0 to 2 and
     * size 3.
     */
    public MediaPipelineHolder(long[] ls) {
        LongArrayBuffer buffer;
        if (ls != null) {
            // The copy keeps later writes to the caller's array out of the buffer.
            long[] copy = Arrays.copyOf(ls, ls.length);
            buffer = new LongArrayBuffer(copy.length);
            int size = buffer.size;
            if (size >= 0) {
                if (copy.length != 0) {
                    int required = size + copy.length;
                    long[] values = buffer.values;
                    if (values.length < required) {
                        // Growth takes the larger of the exact need and 1.5 times the old length:
                        // capacity 10 with 12 needed grows to max(12, 15) = 15.
                        values = Arrays.copyOf(values, Math.max(required, (values.length * 3) / 2));
                        buffer.values = values;
                    }
                    int currentSize = buffer.size;
                    if (size != currentSize) {
                        ArrayUtil.copyInto(values, values, copy.length + size, size, currentSize);
                    }
                    // The copied elements land at index size, then size grows by their count.
                    ArrayUtil.copyInto(copy, values, size, 0, copy.length);
                    buffer.size += copy.length;
                }
            } else {
                ErrorHelper.fail("");
                throw null;
            }
        } else {
            buffer = new LongArrayBuffer();
        }
        this.target = buffer;
    }

    public MediaPipelineHolder(Context context) {
        StringBuilder sb = LogBuffer.builder;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // The large-heap bit (ApplicationInfo.FLAG_LARGE_HEAP, 1048576) selects
        // getLargeMemoryClass, otherwise getMemoryClass; both report megabytes.
        int memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // a seventh of the memory class, in bytes
        int cacheSize = (int) (((long) memoryClass << 20) / 7L);
        // The shift is done on a long so the megabyte-to-byte conversion cannot overflow int: 256
        // MB gives 268435456 / 7 = 38347922 bytes for the SizedCache.
        this.target = new SizedCache(cacheSize);
    }

    /**
     * Only the pipeline is stored; the component name is not kept.
     */
    public MediaPipelineHolder(MediaPipeline mediaPipeline, ComponentName componentName) {
        this.target = mediaPipeline;
    }

    /**
     * Forwards the saved-picture bundle to the camera view held in target.
     */
    @Override
    public final void onPictureSaved2(Bundle bundle) {
        ((ExpoCameraView) this.target).onPictureSaved(bundle);
    }

    /**
     * Builds a stream from t1 and the PipelineConfig in target: the source is transformed by
     * config.operator, the source and the transformed stream are combined with the default buffer
     * size, the result is flat-mapped with config.mapper and then passed to subscribeWith with
     * config.scheduler.
     */
    @Override
    public final Object apply(Object t1) {
        ReactiveStream source = (ReactiveStream) t1;
        PipelineConfig config = (PipelineConfig) this.target;
        ReactiveStream transformed = source.transform((StreamOperator) config.operator);
        int bufferSize = StreamDefaults.bufferSize;
        // The default buffer size passes through Validation.verifyPositive before CombinedStream
        // receives it.
        Validation.verifyPositive(bufferSize, "bufferSize");
        // Integer.MAX_VALUE, the largest int, is the limit passed to flatMapWith, so this call
        // imposes no smaller bound.
        return new CombinedStream(source, transformed, bufferSize, (byte) 2).flatMapWith((StreamMapper) config.mapper, Integer.MAX_VALUE).subscribeWith((StreamScheduler) config.scheduler);
    }

    /**
     * Routes a result from an IntentSender launch back to the fragment that started it.
     */
    @Override
    public final void deliverIntentSenderResult(Object result) {
        ActivityResultData activityResult = (ActivityResultData) result;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Takes the head record of mLaunchedFragments, so results are paired with launch records
        // by their order in that deque; the record is consumed even if the fragment lookup below
        // fails.
        LaunchedFragmentRecord requestInfo = (LaunchedFragmentRecord) fragmentManager.mLaunchedFragments.pollFirst();
        // An empty deque means no launch was recorded; the result is logged and dropped.
        if (requestInfo == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = requestInfo.who;
        int requestCode = requestInfo.requestCode;
        // The fragment is found by its who string, not by the request code; if it is gone, the
        // result is logged and dropped.
        Fragment fragment = fragmentManager.mFragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        // The request code comes from the stored record, while resultCode and data come from the
        // delivered result.
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    /**
     * Positions are packed longs with x in the high 32 bits and y in the low 32 bits, the same
     * packing used for windowSize, popupContentSize and the offset from the thunk. The thunk is
     * invoked on every call, so the offset can change between layouts.
     */
    @Override
    public final long computeOffset(IntBounds anchorBounds, long windowSize, TextDirection layoutDirection, long popupContentSize) {
        // An offset of x 10, y 20 is (10L << 32) | 20; with anchor left 100 and top 50,
        // alignCoordinate receives 110 and 70.
        long offset = ((LongResult) ((Thunk) this.target).invoke()).value;
        // Only the horizontal alignment depends on layout direction (true for Ltr), and the
        // vertical always passes true. Masking the y half with 0xffffffffL stops a negative y from
        // setting the high bits that hold x.
        return (long) PositionMath.alignCoordinate(anchorBounds.left + (int) (offset >> 32), (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == TextDirection.Ltr) << 32
                | PositionMath.alignCoordinate(anchorBounds.top + (int) (offset & 0xffffffffL), (int) (popupContentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true) & 0xffffffffL;
    }

    /**
     * Every call builds a new ComposedService from the seven values in keysetConfig, cast to their
     * provider, source and dispatcher types; nothing is cached here.
     */
    @Override
    public final Object create() {
        KeysetConfig keysetConfig = (KeysetConfig) this.target;
        DependencyProvider firstProvider = (DependencyProvider) keysetConfig.firstProvider;
        DependencyProvider secondProvider = (DependencyProvider) keysetConfig.secondProvider;
        DependencyProvider thirdProvider = (DependencyProvider) keysetConfig.thirdProvider;
        DependencyProvider fourthProvider = (DependencyProvider) keysetConfig.fourthProvider;
        ConfigSource firstSource = (ConfigSource) keysetConfig.firstSource;
        ConfigSource secondSource = (ConfigSource) keysetConfig.secondSource;
        TaskDispatcher dispatcher = (TaskDispatcher) keysetConfig.dispatcher;
        return new ComposedService(firstProvider, secondProvider, thirdProvider, fourthProvider, firstSource, secondSource, dispatcher);
    }

    /**
     * The argument is ignored; the restore-state event is always emitted with a null payload.
     */
    @Override
    public final void emitRestoreStateEvent(Object obj) {
        BlePlxModule.g((BlePlxModule) this.target, BleEvent.RestoreStateEvent, null);
    }

    /**
     * Runs the pending task synchronously on the calling thread.
     */
    @Override
    public final void runTask() {
        ((PendingTask) this.target).run();
    }

    /**
     * Only calls getClass on target, which throws NullPointerException when target is null; the
     * event itself is not read.
     */
    @Override
    public final void handleEvent(LifecycleEvent event) {
        ((EventSink) this.target).getClass();
    }

    /**
     * Handles binary elements for the reader. For ids 161 and 163 it is a resumable state machine.
     * In blockState 0 it reads the track-number varint, in 1 it reads the block header and lacing
     * sizes, and in 2 the header is done and sample data is written. Each state is stored on the
     * reader before the next read, so a call that ends with an exception can be repeated and
     * continues where it stopped. Other ids read their payload into the current track or reader
     * fields, and any id without a case throws.
     */
    public final void parseBlock(int id, int contentSize, InputSource input) throws InterruptedIOException, SourceReadException, CacheReadException, DecryptionException, StreamClosedException, SourceTimeoutException, HttpReadException, ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        VarLengthReader varintReader = reader.varintReader;
        SparseArray tracks = reader.tracks;
        ParseBuffer seekEntryIdBytes = reader.seekEntryIdBytes;
        ParseBuffer scratch = reader.scratch;
        if (id == 161 || id == 163) {
            if (reader.blockState == 0) {
                // The byte length of the track number is kept in blockTrackNumberLength because
                // every size calculation below subtracts it from contentSize.
                reader.blockTrackNumber = (int) varintReader.readVarint(input, false, true, 8);
                reader.blockTrackNumberLength = varintReader.lastLength;
                // blockDurationUs is reset so a value from an earlier block does not carry over;
                // id 155 in parseIntElement sets it for the current block.
                reader.blockDurationUs = -9223372036854775807L;
                // Moving to state 1 before the header is read means a repeated call does not read
                // the track number a second time.
                reader.blockState = 1;
                scratch.reset(0);
            }
            MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
            // A block for a track number not in tracks is skipped whole, minus the track-number
            // bytes already consumed, and the state returns to 0 for the next block.
            if (track == null) {
                input.skipFully(contentSize - reader.blockTrackNumberLength, false);
                reader.blockState = 0;
                return;
            }
            // getClass throws if the track has no output, before any sample data is read.
            track.output.getClass();
            if (reader.blockState == 1) {
                // readScratch fills scratch up to the given total length, so this leaves two
                // timecode bytes and a flags byte in data[0..2].
                reader.readScratch(input, 3);
                // Lacing comes from bits 1 and 2 of the flags byte: 0x00 gives 0 (none), 0x02
                // gives 1, 0x04 gives 2 and 0x06 gives 3.
                int lacing = (scratch.data[2] & 6) >> 1;
                if (lacing == 0) {
                    reader.blockSampleCount = 1;
                    int[] sizes = reader.blockSampleSizes;
                    // The sizes array is reused across blocks and replaced only when too small,
                    // growing to at least double. Its length can exceed blockSampleCount, so only
                    // the first blockSampleCount entries belong to this block.
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }
                    reader.blockSampleSizes = sizes;
                    // One sample takes everything after the track number and the 3 header bytes:
                    // contentSize 1004 with a 1-byte track number gives 1000.
                    sizes[0] = (contentSize - reader.blockTrackNumberLength) - 3;
                } else {
                    reader.readScratch(input, 4);
                    // Byte 3 holds the sample count minus one, so 0 means 1 sample and 255 means
                    // 256.
                    int sampleCount = (scratch.data[3] & 255) + 1;
                    reader.blockSampleCount = sampleCount;
                    int[] sizes = reader.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[sampleCount];
                    } else if (sizes.length < sampleCount) {
                        sizes = new int[Math.max(sizes.length * 2, sampleCount)];
                    }
                    reader.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // fixed-size lacing: every sample gets an equal share
                        int remaining = (contentSize - reader.blockTrackNumberLength) - 4;
                        int count = reader.blockSampleCount;
                        // With contentSize 1005, a 1-byte track number and 4 samples, remaining is
                        // 1000 and each size is 250; any remainder of the division is dropped.
                        Arrays.fill(sizes, 0, count, remaining / count);
                    } else if (lacing == 1) {
                        // Xiph lacing: each size is a run of 255-valued bytes plus a final byte
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] laceSizes;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            laceSizes = reader.blockSampleSizes;
                            // Every size except the last is read from the lace header; the last
                            // one is derived from what remains.
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            laceSizes[sampleIndex] = 0;
                            while (true) {
                                int nextHeaderSize = headerSize + 1;
                                reader.readScratch(input, nextHeaderSize);
                                int byteValue = scratch.data[headerSize] & 255;
                                // Each 255 byte adds 255 and the loop reads on, and the first byte
                                // below 255 ends the size: 255, 255, 10 gives 520 and uses three
                                // header bytes.
                                int laceSize = reader.blockSampleSizes[sampleIndex] += byteValue;
                                headerSize = nextHeaderSize;
                                if (byteValue != 255) {
                                    totalSize += laceSize;
                                    sampleIndex++;
                                    break;
                                }
                            }
                        }
                        // The last sample gets the rest. With contentSize 2001, a 1-byte track
                        // number, a 7-byte header and earlier sizes totalling 520, the last size
                        // is 2001 − 1 − 7 − 520 = 1473.
                        laceSizes[lastIndex] = ((contentSize - reader.blockTrackNumberLength) - headerSize) - totalSize;
                    } else if (lacing != 3) {
                        throw ContainerParseException.malformed(null, "Unexpected lacing value: " + lacing);
                    } else {
                        // EBML lacing: first size is absolute, the others are signed varint deltas
                        int sampleIndex = 0;
                        int totalSize = 0;
                        int headerSize = 4;
                        int lastIndex;
                        int[] laceSizes;
                        while (true) {
                            lastIndex = reader.blockSampleCount - 1;
                            laceSizes = reader.blockSampleSizes;
                            if (sampleIndex >= lastIndex) {
                                break;
                            }
                            laceSizes[sampleIndex] = 0;
                            int readPosition = headerSize + 1;
                            reader.readScratch(input, readPosition);
                            // A zero first byte has no length-marker bit, so it cannot start a
                            // varint.
                            if (scratch.data[headerSize] == 0) {
                                throw ContainerParseException.malformed(null, "No valid varint length mask found");
                            }
                            int lengthIndex = 0;
                            int nextHeaderSize;
                            long readValue;
                            while (true) {
                                if (lengthIndex >= 8) {
                                    readValue = 0L;
                                    nextHeaderSize = readPosition;
                                    break;
                                }
                                // Scans from the top bit down; the position of the first set bit,
                                // lengthIndex, is the number of extra bytes that follow.
                                int lengthMask = 1 << (7 - lengthIndex);
                                if ((scratch.data[headerSize] & lengthMask) == 0) {
                                    lengthIndex++;
                                    continue;
                                }
                                nextHeaderSize = readPosition + lengthIndex;
                                reader.readScratch(input, nextHeaderSize);
                                // The value is the first byte without its marker bit, followed by
                                // the extra bytes in big-endian order.
                                readValue = scratch.data[headerSize] & 255 & ~lengthMask;
                                for (; readPosition < nextHeaderSize; readPosition++) {
                                    readValue = (readValue << 8) | (scratch.data[readPosition] & 255);
                                }
                                if (sampleIndex > 0) {
                                    // After the first size, values are signed deltas stored with a
                                    // bias of 2^(7n−1) − 1 for an n-byte varint, where n is
                                    // lengthIndex + 1. One byte 0xC6 gives 70, minus 63, for a
                                    // delta of 7.
                                    readValue -= (1L << ((lengthIndex * 7) + 6)) - 1L;
                                }
                                break;
                            }
                            // A decoded size or delta outside the int range rejects the whole
                            // block.
                            if (readValue < -2147483648L || readValue > 2147483647L) {
                                throw ContainerParseException.malformed(null, "EBML lacing sample size out of range.");
                            }
                            int laceSize = (int) readValue;
                            int[] currentSizes = reader.blockSampleSizes;
                            if (sampleIndex != 0) {
                                // Deltas apply to the previous sample's size: a previous size of
                                // 500 and a delta of 7 give 507.
                                laceSize += currentSizes[sampleIndex - 1];
                            }
                            currentSizes[sampleIndex] = laceSize;
                            totalSize += laceSize;
                            sampleIndex++;
                            headerSize = nextHeaderSize;
                        }
                        laceSizes[lastIndex] = ((contentSize - reader.blockTrackNumberLength) - headerSize) - totalSize;
                    }
                }
                byte[] header = scratch.data;
                // header[0] is sign-extended, so the relative timecode is a signed 16-bit value;
                // bytes 0xFF 0xF6 give −10.
                int timecode = (header[0] << 8) | (header[1] & 255);
                long clusterTimecodeUs = reader.clusterTimecodeUs;
                // Block time is the scaled relative timecode plus clusterTimecodeUs, which id 231
                // in parseIntElement sets.
                reader.blockTimeUs = reader.scaleTimecodeToUs(timecode) + clusterTimecodeUs;
                // Flags are 1 when the track type is 1, the type parseIntElement assigns for a
                // TrackType value of 2, or when an id-163 block has the top bit 0x80 of its flags
                // byte set; otherwise they are 0.
                reader.blockFlags = (track.type != 1 && (id != 163 || (scratch.data[2] & 128) != 128)) ? 0 : 1;
                reader.blockState = 2;
                // State 2 with index 0 is stored before any sample is written, so a repeated call
                // skips the header and resumes at blockSampleIndex.
                reader.blockSampleIndex = 0;
            }
            // For id 163 each sample is written and committed at once, and the index advances only
            // after its commit.
            if (id == 163) {
                while (true) {
                    int sampleIndex = reader.blockSampleIndex;
                    if (sampleIndex < reader.blockSampleCount) {
                        int sampleSize = reader.writeSampleData(input, track, reader.blockSampleSizes[sampleIndex], false);
                        long blockTimeUs = reader.blockTimeUs;
                        // Sample time is blockTimeUs plus index × defaultSampleDurationNs / 1000:
                        // index 2 with 20000000 ns adds 40000 µs.
                        reader.commitSample(track, reader.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs, reader.blockFlags, sampleSize, 0);
                        reader.blockSampleIndex++;
                    } else {
                        // The state returns to 0 only after every sample of the block has been
                        // committed.
                        reader.blockState = 0;
                        return;
                    }
                }
            }
            // For id 161 the data is written with the last argument true, and the returned size
            // replaces the stored one. This path neither commits samples nor resets blockState.
            while (true) {
                int sampleIndex = reader.blockSampleIndex;
                if (sampleIndex < reader.blockSampleCount) {
                    int[] sizes = reader.blockSampleSizes;
                    sizes[sampleIndex] = reader.writeSampleData(input, track, sizes[sampleIndex], true);
                    reader.blockSampleIndex++;
                } else {
                    return;
                }
            }
        } else if (id != 165) {
            // For the ids below, the payload is read whole into a new array of contentSize bytes.
            // Most cases call assertInTrackEntry first, so the bytes only land on a current track.
            if (id != 16877) {
                if (id != 16981) {
                    if (id != 18402) {
                        if (id != 21419) {
                            if (id != 25506) {
                                if (id == 30322) {
                                    reader.assertInTrackEntry(id);
                                    byte[] projectionData = new byte[contentSize];
                                    reader.currentTrack.projectionData = projectionData;
                                    input.readFully(projectionData, 0, contentSize, false);
                                    return;
                                }
                                // Any other binary id reaching this method is rejected as
                                // malformed.
                                throw ContainerParseException.malformed(null, "Unexpected id: " + id);
                            }
                            reader.assertInTrackEntry(id);
                            byte[] codecPrivate = new byte[contentSize];
                            reader.currentTrack.codecPrivate = codecPrivate;
                            input.readFully(codecPrivate, 0, contentSize, false);
                            return;
                        }
                        // The seek id is right-aligned in a zeroed 4-byte buffer, so a 3-byte id
                        // 0x12 0x34 0x56 reads as 0x00123456. contentSize must be at most 4, since
                        // the write offset is 4 − contentSize.
                        Arrays.fill(seekEntryIdBytes.data, (byte) 0);
                        input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize, false);
                        seekEntryIdBytes.setPosition(0);
                        reader.seekEntryId = (int) seekEntryIdBytes.readUnsignedInt();
                        return;
                    }
                    // Unlike the neighbouring cases, the key id bytes are read before the
                    // track-entry check.
                    byte[] keyId = new byte[contentSize];
                    input.readFully(keyId, 0, contentSize, false);
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.cryptoData = new SampleFlags(1, keyId, 0, 0);
                    return;
                }
                reader.assertInTrackEntry(id);
                byte[] strippedBytes = new byte[contentSize];
                reader.currentTrack.sampleStrippedBytes = strippedBytes;
                input.readFully(strippedBytes, 0, contentSize, false);
                return;
            }
            reader.assertInTrackEntry(id);
            MatroskaTrack currentTrack = reader.currentTrack;
            int blockAddIdType = currentTrack.blockAddIdType;
            // The bytes are kept as config only for two blockAddIdType values, which id 16871 in
            // parseIntElement sets; for any other type the payload is skipped.
            if (blockAddIdType == 1685485123 || blockAddIdType == 1685480259) {
                byte[] configBytes = new byte[contentSize];
                currentTrack.dolbyVisionConfigBytes = configBytes;
                input.readFully(configBytes, 0, contentSize, false);
                return;
            }
            input.skipFully(contentSize, false);
        } else if (reader.blockState == 2) {
            MatroskaTrack track = (MatroskaTrack) tracks.get(reader.blockTrackNumber);
            int blockAdditionalId = reader.blockAdditionalId;
            ParseBuffer supplementalData = reader.supplementalData;
            // The payload is kept only when blockAdditionalId, set by id 238, is 4 and the track
            // codec is "V_VP9"; otherwise it is skipped.
            if (blockAdditionalId != 4 || !"V_VP9".equals(track.codecId)) {
                input.skipFully(contentSize, false);
                return;
            }
            // reset(contentSize) prepares supplementalData before the read, so each block's data
            // replaces the previous block's.
            supplementalData.reset(contentSize);
            input.readFully(supplementalData.data, 0, contentSize, false);
        }
    }

    /**
     * Returns the holder itself as the result.
     */
    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final ValueType getReturnType() {
        return ValueType.MAP;
    }

    @Override
    public final void dispatchEvent(LifecycleEvent event) {
        ((EventSink) this.target).getClass();
    }

    /**
     * Always enabled; there is no condition to check.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Finds thumbnails of the video whose id is the last path segment of uri.
     */
    @Override
    public final Cursor queryVideoThumbnail(Uri uri) {
        String str = uri.getLastPathSegment();
        // kind = 1 is the MediaStore MINI_KIND thumbnail. The video id is bound as a selection
        // argument rather than joined into the SQL, and the sort order is null.
        // ContentResolver.query can return null, and the caller owns and closes any cursor it
        // gets.
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", new String[] {str}, null);
    }

    /**
     * Resizes and rotates an encoded image and hands the result to the transformer's consumer. The
     * request listener receives start, success or failure events.
     */
    @Override
    public final void transcodeImage(EncodedPicture image, int status) {
        try {
            ResizeRotateConsumer transformer = (ResizeRotateConsumer) this.target;
            ResultConsumer consumer = transformer.consumer;
            ExtrasMap extras = null;
            // A null image skips all work, and status goes to the consumer with a null result.
            if (image != null) {
                TranscoderFactory transcoderFactory = transformer.transcoderFactory;
                image.parseMetadataIfNeeded();
                // The transcoder is chosen by image format and the resizingEnabled flag, after
                // metadata parsing has filled in the format.
                Transcoder transcoder = transcoderFactory.createImageTranscoder(image.imageFormat, transformer.resizingEnabled);
                RequestContext context = transformer.context;
                RequestListener listener = context.listener;
                listener.onStart(context, "ResizeAndRotateProducer");
                ImageRequestSpec request = context.request;
                PooledBufferFactory bufferFactory = transformer.poolFactory.pooledBufferFactory;
                ChunkPool pool = (ChunkPool) bufferFactory.pool;
                // The output stream takes memory from the chunk pool, starting at the pool's first
                // bucket size.
                PooledOutputStream outputStream = new PooledOutputStream(pool, pool.bucketSizes[0]);
                try {
                    RotationSpec rotation = request.rotation;
                    ResizeSpec resize = request.resize;
                    image.parseMetadataIfNeeded();
                    TranscodeResult result = transcoder.transcode(image, outputStream, rotation, resize, image.colorSpace);
                    byte resultStatus = result.status;
                    // A result status of 2 is turned into an exception, which the catch below
                    // reports as a failure.
                    if (resultStatus == 2) {
                        throw new RuntimeException("Error while transcoding the image");
                    }
                    extras = transformer.buildExtraMap(image, request.resize, result, transcoder.getIdentifier());
                    ClosableRef bufferRef = ClosableRef.of(outputStream.toByteBuffer());
                    try {
                        EncodedPicture output = new EncodedPicture(bufferRef);
                        output.imageFormat = (ImageKind) result.outputFormat;
                        try {
                            output.parseMetaData();
                            listener.onFinishWithSuccess(context, "ResizeAndRotateProducer", extras);
                            // Bit 16 is added to status unless the transcode result status is 1.
                            if (resultStatus != 1) {
                                status |= 16;
                            }
                            consumer.onNewResult(status, output);
                        } finally {
                            // The output picture is closed after delivery, including when delivery
                            // throws.
                            output.close();
                        }
                    } catch (Throwable t) {
                        // If building or delivering the output throws, the buffer reference is
                        // closed before the error is rethrown; on success it is closed just below.
                        ClosableRef.closeSafely(bufferRef);
                        throw t;
                    }
                    bufferRef.close();
                } catch (Exception e) {
                    listener.onFinishWithFailure(context, "ResizeAndRotateProducer", e, extras);
                    // The consumer hears of the failure only when bit 1 of status is set;
                    // otherwise only the listener is told.
                    if ((status & 1) == 1) {
                        consumer.onFailure(e);
                    }
                } finally {
                    // The pooled output stream is closed on every path, success or failure.
                    outputStream.close();
                }
                return;
            }
            consumer.onNewResult(status, null);
        } catch (Throwable undeclared) {
            // sneakyThrow lets a checked throwable pass out unchanged through a method that does
            // not declare it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * A null record maps to null; any other record is converted with the registry held in target.
     */
    @Override
    public final Object transformRecord(Object obj) {
        Record record = (Record) obj;
        if (record != null) {
            return RecordSerializer.convert(record, (ConverterRegistry) this.target);
        }
        return null;
    }

    /**
     * Opens the text with LinkOpener, using the view's context and the LinkConfig in target, with
     * the final flag false.
     */
    @Override
    public final void applyViewText(View view, String text) {
        LinkOpener.open(text, view.getContext(), (LinkConfig) this.target, false);
    }

    /**
     * Turns a mask pattern into a linked chain of slots, recursing once per character, so stack
     * depth grows with pattern length. The two booleans say whether parsing is inside [] (value
     * block) or {} (fixed block). character is the previous pattern character and drives escapes
     * and the ellipsis type.
     */
    public final MaskState parsePattern(String chars, boolean inValueBlock, boolean inFixedBlock, Character character) {
        try {
            SlotType slotType;
            // An empty remainder ends the chain with EndState; every chain ends this way except
            // one cut short by an ellipsis.
            if (chars.length() == 0) {
                return new EndState(null, (byte) 20);
            }
            char firstChar = StringSearch.firstChar(chars);
            if (firstChar != '[') {
                if (firstChar != '{') {
                    if (firstChar != ']') {
                        if (firstChar != '}') {
                            // An unescaped backslash makes no slot and recurses with itself as the
                            // previous character. That makes the next bracket or backslash a
                            // literal, though it does not change how value-block letters like '0'
                            // are read.
                            if (firstChar == '\\' && (character == null || '\\' != character.charValue())) {
                                return parsePattern(StringSearch.drop(1, chars), inValueBlock, inFixedBlock, firstChar);
                            }
                        } else if (character == null || '\\' != character.charValue()) {
                            // '}' and ']' each close whatever block is open, clearing both flags,
                            // and produce no slot.
                            return parsePattern(StringSearch.drop(1, chars), false, false, firstChar);
                        }
                    } else if (character == null || '\\' != character.charValue()) {
                        return parsePattern(StringSearch.drop(1, chars), false, false, firstChar);
                    }
                } else if (character == null || '\\' != character.charValue()) {
                    // '{' opens a fixed block and '[' opens a value block; neither produces a
                    // slot.
                    return parsePattern(StringSearch.drop(1, chars), false, true, firstChar);
                }
            } else if (character == null || '\\' != character.charValue()) {
                return parsePattern(StringSearch.drop(1, chars), true, false, firstChar);
            }
            if (inValueBlock) {
                if (firstChar == '0') {
                    // Example: "[0A]" gives a numeric ValueSlot, then a letter ValueSlot, then ']'
                    // closes the block and the empty remainder gives EndState.
                    return new ValueSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new NumericType());
                }
                if (firstChar == 'A') {
                    return new ValueSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new LetterType());
                }
                if (firstChar == '_') {
                    return new ValueSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new AlphaNumericType());
                }
                if (firstChar == '\u2026') {
                    // an ellipsis repeats the type of the slot before it
                    SlotType inherited = null;
                    // The ellipsis type comes from the previous character: '0' or '9' gives
                    // numeric, 'A' or 'a' gives letter, and '_', '-', '…' or '[' give
                    // alphanumeric.
                    if (character != null) {
                        if (character.charValue() == '0' || character.charValue() == '9') {
                            inherited = new NumericType();
                        } else if (character.charValue() == 'A' || character.charValue() == 'a') {
                            inherited = new LetterType();
                        } else if (character.charValue() != '_' && character.charValue() != '-') {
                            if (character.charValue() == '\u2026') {
                                inherited = new AlphaNumericType();
                            } else if (character.charValue() == '[') {
                                inherited = new AlphaNumericType();
                            }
                        } else {
                            inherited = new AlphaNumericType();
                        }
                    }
                    if (inherited != null) {
                        slotType = inherited;
                    } else {
                        // For any other previous character, the custom notations in target are
                        // searched for one with that character. A null previous, when the pattern
                        // starts with an ellipsis, never matches and throws MaskFormatException.
                        Iterator it = ((List) this.target).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                throw new MaskFormatException();
                            }
                            MaskNotation notation = (MaskNotation) it.next();
                            char notationChar = notation.character;
                            if (character != null && notationChar == character.charValue()) {
                                char previousChar = character;
                                slotType = new CustomType(notation.characterSet, previousChar);
                                break;
                            }
                        }
                    }
                    // The slot is built without a next slot, so parsing stops here and any
                    // characters after the ellipsis are ignored.
                    return new ValueSlot(slotType);
                }
                if (firstChar == '9') {
                    // '9', 'a' and '-' are the optional counterparts of '0', 'A' and '_'.
                    return new OptionalSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new OptionalNumeric());
                }
                if (firstChar == 'a') {
                    return new OptionalSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new OptionalLetter());
                }
                if (firstChar == '-') {
                    return new OptionalSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new OptionalAlphaNumeric());
                }
                // Any other character inside a value block must be a custom notation from target.
                // The first match in list order wins, isOptional picks OptionalSlot or ValueSlot,
                // and no match throws MaskFormatException.
                Iterator it2 = ((List) this.target).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new MaskFormatException();
                    }
                    MaskNotation notation = (MaskNotation) it2.next();
                    char notationChar = notation.character;
                    String characterSet = notation.characterSet;
                    if (notationChar == firstChar) {
                        if (notation.isOptional) {
                            return new OptionalSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new OptionalCustom(characterSet, firstChar));
                        }
                        return new ValueSlot(parsePattern(StringSearch.drop(1, chars), true, false, firstChar), new CustomType(characterSet, firstChar));
                    }
                }
            }
            // Outside a value block each character is a literal: a FixedSlot inside braces and a
            // FreeSlot elsewhere, so "+{7}" gives a FreeSlot '+' followed by a FixedSlot '7'.
            if (inFixedBlock) {
                return new FixedSlot(parsePattern(StringSearch.drop(1, chars), false, true, firstChar), firstChar);
            }
            return new FreeSlot(parsePattern(StringSearch.drop(1, chars), false, false, firstChar), firstChar);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void releaseEvent(LifecycleEvent event) {
        ((EventSink) this.target).getClass();
    }

    /**
     * Reads one long from the Parcel and adjusts its low 6 bits.
     */
    public final long readPackedLong() {
        // forces ColorValue's static initialisation before decoding
        int unspecified = ColorValue.unspecified;
        long readLong = ((Parcel) this.target).readLong();
        long lowBits = 63 & readLong;
        // Low-bit values from 16 upward are incremented while the upper bits are kept by the −64
        // mask, so 16 becomes 17 and 20 becomes 21; values below 16 pass through unchanged.
        return lowBits >= 16 ? (readLong & (-64)) | (lowBits + 1) : readLong;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Logs the audio source's hash code in hex; no other action is taken on failure.
        Logger.d("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", new Object[]{Integer.valueOf(((AudioInput) this.target).hashCode())}));
    }

    @Override
    public final void onSuccess(Object result) {
        Logger.d("Recorder", String.format("Released audio source successfully: 0x%x", new Object[]{Integer.valueOf(((AudioInput) this.target).hashCode())}));
    }

    /**
     * Marks a match whose text equals the string in target and returns false for it; any other
     * match returns true.
     */
    @Override
    public final boolean filter(CharSequence source, int start, int end, EmojiMatch match) {
        if (TextUtils.equals(source.subSequence(start, end), (String) this.target)) {
            // Keeps bits 0 and 1 and sets bit 2: flags 11 (binary 1011) become 7 (0111).
            match.flags = (match.flags & 3) | 4;
            return false;
        }
        return true;
    }

    /**
     * Reads a unit byte and, in one case, a float from the Parcel and packs them into a long.
     */
    public final long readSizedValue() {
        Parcel parcel = (Parcel) this.target;
        byte readByte = parcel.readByte();
        long unitType = 0;
        if (readByte == 1) {
            unitType = 0x100000000L;
        } else if (readByte == 2) {
            unitType = 0x200000000L;
        }
        // Bytes 1 and 2 select unit types 0x100000000 and 0x200000000, and any other byte leaves
        // 0. When UnitType.matches reports a match with 0, UNSPECIFIED is returned without reading
        // the float, so the Parcel advances by one byte only.
        if (UnitType.matches(unitType, 0L)) {
            return UnitValue.UNSPECIFIED;
        }
        return UnitPacking.pack(unitType, parcel.readFloat());
    }

    /**
     * Applies an unsigned integer element to the reader or its current track. Unsupported values
     * of the encoding, compression and version settings throw, and ids without a case are ignored.
     */
    public final void parseIntElement(int id, long value) throws ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        StringBuilder sb;
        if (id == 240) {
            // Cue elements are used only until a seek map has been sent; after that they are read
            // and ignored.
            if (!reader.sentSeekMap) {
                reader.assertInCues(id);
                // Only the first position inside a cue point is kept; parseMasterStart resets both
                // positions to −1 when id 183 starts.
                if (reader.currentCueRelativePosition == -1) {
                    reader.currentCueRelativePosition = value;
                    return;
                }
                return;
            }
            return;
        } else if (id == 241) {
            if (!reader.sentSeekMap) {
                reader.assertInCues(id);
                if (reader.currentCueClusterPosition == -1) {
                    reader.currentCueClusterPosition = value;
                    return;
                }
                return;
            }
            return;
        } else if (id == 20529) {
            // Only ContentEncodingOrder 0 and ContentEncodingScope 1 are accepted.
            if (value != 0) {
                throw ContainerParseException.malformed(null, "ContentEncodingOrder " + value + " not supported");
            }
            return;
        } else if (id == 20530) {
            if (value != 1) {
                throw ContainerParseException.malformed(null, "ContentEncodingScope " + value + " not supported");
            }
            return;
        }
        switch (id) {
            case 131: {
                // The element value maps to the track type: 1 gives 2, 2 gives 1, 17 gives 3, 33
                // gives 5 and any other value gives −1.
                int trackType = (int) value;
                if (trackType == 1) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.type = 2;
                    return;
                } else if (trackType == 2) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.type = 1;
                    return;
                } else if (trackType == 17) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.type = 3;
                    return;
                } else if (trackType != 33) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.type = -1;
                    return;
                } else {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.type = 5;
                    return;
                }
            }
            case 136:
                reader.assertInTrackEntry(id);
                // flagDefault is true only for exactly 1; flagForced below follows the same rule.
                reader.currentTrack.flagDefault = value == 1;
                return;
            case 155:
                // The block duration is converted with scaleTimecodeToUs, as are the cluster and
                // cue times.
                reader.blockDurationUs = reader.scaleTimecodeToUs(value);
                return;
            case 159:
                reader.assertInTrackEntry(id);
                reader.currentTrack.channelCount = (int) value;
                return;
            case 176:
                reader.assertInTrackEntry(id);
                reader.currentTrack.width = (int) value;
                return;
            case 179:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.currentCueTimeUs = reader.scaleTimecodeToUs(value);
                    return;
                }
                return;
            case 186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.height = (int) value;
                return;
            case 215:
                reader.assertInTrackEntry(id);
                reader.currentTrack.number = (int) value;
                return;
            case 231:
                // This becomes the base time that parseBlock adds to each block's relative
                // timecode.
                reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value);
                return;
            case 238:
                reader.blockAdditionalId = (int) value;
                return;
            case 247:
                if (!reader.sentSeekMap) {
                    reader.assertInCues(id);
                    reader.currentCueTrackNumber = (int) value;
                    return;
                }
                return;
            case 251:
                // parseMasterStart clears this flag when a new id-160 group starts.
                reader.blockHasReferenceBlock = true;
                return;
            case 16871:
                reader.assertInTrackEntry(id);
                reader.currentTrack.blockAddIdType = (int) value;
                return;
            case 16980:
                // Only compression algorithm 3 is accepted; the checks below likewise allow
                // DocTypeReadVersion 1 to 2, EBMLReadVersion 1, ContentEncAlgo 5 and
                // AESSettingsCipherMode 1.
                if (value != 3) {
                    sb = new StringBuilder();
                    sb.append("ContentCompAlgo ");
                    sb.append(value);
                    sb.append(" not supported");
                    throw ContainerParseException.malformed(null, sb.toString());
                }
                return;
            case 17029:
                if (value < 1 || value > 2) {
                    sb = new StringBuilder();
                    sb.append("DocTypeReadVersion ");
                    sb.append(value);
                    sb.append(" not supported");
                    throw ContainerParseException.malformed(null, sb.toString());
                }
                return;
            case 17143:
                if (value != 1) {
                    sb = new StringBuilder();
                    sb.append("EBMLReadVersion ");
                    sb.append(value);
                    sb.append(" not supported");
                    throw ContainerParseException.malformed(null, sb.toString());
                }
                return;
            case 18401:
                if (value != 5) {
                    sb = new StringBuilder();
                    sb.append("ContentEncAlgo ");
                    sb.append(value);
                    sb.append(" not supported");
                    throw ContainerParseException.malformed(null, sb.toString());
                }
                return;
            case 18408:
                if (value != 1) {
                    sb = new StringBuilder();
                    sb.append("AESSettingsCipherMode ");
                    sb.append(value);
                    sb.append(" not supported");
                    throw ContainerParseException.malformed(null, sb.toString());
                }
                return;
            case 21420:
                // The stored value is relative to the segment's content start, so a segment at
                // 4096 and a value of 1000 give 5096; the Segment element must already have set
                // segmentContentPosition.
                reader.seekEntryPosition = value + reader.segmentContentPosition;
                return;
            case 21432: {
                int stereoMode = (int) value;
                reader.assertInTrackEntry(id);
                // Stereo mode maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other value leaves the
                // track's default of −1.
                if (stereoMode == 0) {
                    reader.currentTrack.stereoMode = 0;
                    return;
                } else if (stereoMode == 1) {
                    reader.currentTrack.stereoMode = 2;
                    return;
                } else if (stereoMode == 3) {
                    reader.currentTrack.stereoMode = 1;
                    return;
                } else if (stereoMode == 15) {
                    reader.currentTrack.stereoMode = 3;
                    return;
                } else {
                    return;
                }
            }
            case 21680:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayWidth = (int) value;
                return;
            case 21682:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayUnit = (int) value;
                return;
            case 21690:
                reader.assertInTrackEntry(id);
                reader.currentTrack.displayHeight = (int) value;
                return;
            case 21930:
                reader.assertInTrackEntry(id);
                reader.currentTrack.flagForced = value == 1;
                return;
            case 21938: {
                reader.assertInTrackEntry(id);
                MatroskaTrack currentTrack = reader.currentTrack;
                // A bits-per-channel value also marks the track as having color info.
                currentTrack.hasColorInfo = true;
                currentTrack.bitsPerChannel = (int) value;
                return;
            }
            case 21998:
                reader.assertInTrackEntry(id);
                reader.currentTrack.maxBlockAdditionId = (int) value;
                return;
            case 22186:
                reader.assertInTrackEntry(id);
                reader.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                reader.assertInTrackEntry(id);
                reader.currentTrack.seekPreRollNs = value;
                return;
            case 25188:
                reader.assertInTrackEntry(id);
                reader.currentTrack.audioBitDepth = (int) value;
                return;
            case 30114:
                reader.blockGroupDiscardPaddingNs = value;
                return;
            case 30321: {
                reader.assertInTrackEntry(id);
                int projectionType = (int) value;
                if (projectionType == 0) {
                    reader.currentTrack.projectionType = 0;
                    return;
                } else if (projectionType == 1) {
                    reader.currentTrack.projectionType = 1;
                    return;
                } else if (projectionType == 2) {
                    reader.currentTrack.projectionType = 2;
                    return;
                } else if (projectionType == 3) {
                    reader.currentTrack.projectionType = 3;
                    return;
                } else {
                    return;
                }
            }
            case 2352003:
                reader.assertInTrackEntry(id);
                // Stored as int nanoseconds; parseBlock uses it to space laced samples in time.
                reader.currentTrack.defaultSampleDurationNs = (int) value;
                return;
            case 2807729:
                // Stored unchanged; no conversion is done here.
                reader.timecodeScale = value;
                return;
            default:
                switch (id) {
                    case 21945: {
                        reader.assertInTrackEntry(id);
                        int colorRange = (int) value;
                        // Color range values 1 and 2 are swapped into 2 and 1; other values leave
                        // the default of −1.
                        if (colorRange == 1) {
                            reader.currentTrack.colorRange = 2;
                            return;
                        } else if (colorRange == 2) {
                            reader.currentTrack.colorRange = 1;
                            return;
                        } else {
                            return;
                        }
                    }
                    case 21946: {
                        reader.assertInTrackEntry(id);
                        // ColorMapping returns −1 for values it does not know, and then the
                        // default is kept.
                        int colorTransfer = ColorMapping.transferFromIso((int) value);
                        if (colorTransfer != -1) {
                            reader.currentTrack.colorTransfer = colorTransfer;
                            return;
                        }
                        return;
                    }
                    case 21947: {
                        reader.assertInTrackEntry(id);
                        // The color-space element marks color info even when the mapping fails,
                        // unlike the transfer element above.
                        reader.currentTrack.hasColorInfo = true;
                        int colorSpace = ColorMapping.colorSpaceFromIso((int) value);
                        if (colorSpace != -1) {
                            reader.currentTrack.colorSpace = colorSpace;
                            return;
                        }
                        return;
                    }
                    case 21948:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.maxContentLuminance = (int) value;
                        return;
                    case 21949:
                        reader.assertInTrackEntry(id);
                        reader.currentTrack.maxFrameAverageLuminance = (int) value;
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Peeks at the start of input and collects consecutive ID3 tags, decoding only the first.
     * After each tag it scans again from the byte that follows. When a non-tag is found, it slides
     * a 10-byte window one byte at a time until a frame header is found or maxAttempts runs out.
     * The input's peek position is left just after the tags it collected.
     */
    public final TagMetadata parseId3Tag(InputSource input, FramePredicate framePredicate, int maxAttempts) throws InterruptedIOException, SourceReadException, CacheReadException, DecryptionException, StreamClosedException, SourceTimeoutException, HttpReadException {
        ParseBuffer buffer = (ParseBuffer) this.target;
        int peekedBytes = 0;
        TagMetadata metadata = null;
        while (true) {
            int attempt = 0;
            while (true) {
                // The window for this attempt is data[slot..slot+10); attempt 3, for example, uses
                // data[3..13) and peeks its new byte into index 12.
                int slot = attempt % 10;
                int end = slot + 10;
                if (slot == 0 && attempt != 0) {
                    byte[] data = buffer.data;
                    // When slot wraps to 0 on attempt 10, 20 and so on, bytes 10 to 18 move to 0
                    // to 8 so the next byte, read into index 9, continues the same window.
                    System.arraycopy(data, 10, data, 0, 9);
                }
                int readLength;
                // The first attempt peeks all 10 bytes, and later attempts peek one new byte at
                // end − 1.
                if (attempt == 0) {
                    readLength = 10;
                } else {
                    readLength = 1;
                }
                try {
                    // lets the EOFException handler compile when the read does not declare it
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.peekFully(buffer.data, end - readLength, readLength, false);
                } catch (EOFException e) {
                    // At end of input the peek position is set just past the tags collected so
                    // far, and the decoded tag, or null, is returned.
                    input.peekPosition = 0;
                    input.advancePeekPosition(peekedBytes, false);
                    return metadata;
                }
                buffer.setPosition(slot);
                buffer.setLimit(end);
                if (buffer.bytesLeft() < 3) {
                    ConversionTracker.checkBounds(buffer.position, buffer.limit);
                    return null;
                }
                int tagId = buffer.readUnsignedInt24();
                int tagStart = buffer.position -= 3;
                // 4801587 is the three bytes "ID3"
                if (tagId == 4801587) {
                    buffer.skipBytes(6);
                    // The synchsafe size uses 7 bits per byte and excludes the 10-byte header: 00
                    // 00 02 01 gives 257, so totalSize is 267.
                    int tagSize = buffer.readSynchSafeInt();
                    int totalSize = tagSize + 10;
                    // Only the first tag is decoded; later tags are skipped by advancing the peek
                    // position.
                    if (metadata == null) {
                        byte[] tagBytes = new byte[totalSize];
                        System.arraycopy(buffer.data, tagStart, tagBytes, 0, 10);
                        input.peekFully(tagBytes, 10, tagSize, false);
                        metadata = new TagDecoder(framePredicate).decode(totalSize, tagBytes);
                    } else {
                        input.advancePeekPosition(tagSize, false);
                    }
                    peekedBytes += totalSize;
                    // Breaking out restarts the scan with attempt 0, peeking the 10 bytes after
                    // this tag.
                    break;
                }
                // A frameSize of −1 means the 4 bytes at the window start are no frame header, so
                // the window slides on. A valid header, or running out of attempts, ends the
                // search.
                if (FrameHeaderUtil.frameSize(buffer.readInt()) == -1) {
                    if (attempt == 0) {
                        // The buffer grows to 20 bytes once so the window can slide past index 10;
                        // a 10-byte buffer, as the byte-16 constructor makes, is enough only for
                        // the first read.
                        buffer.reserve(20);
                    }
                    if (++attempt <= maxAttempts) {
                        continue;
                    }
                }
                // The peek position is rewound to just after the collected tags, so the bytes
                // examined by the search are peeked again by the next reader.
                input.peekPosition = 0;
                input.advancePeekPosition(peekedBytes, false);
                return metadata;
            }
        }
    }

    /**
     * Prepares reader state when a master element starts; extractorOutput must already be set, or
     * getClass throws.
     */
    public final void parseMasterStart(long contentPosition, int id, long contentSize) throws ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        reader.extractorOutput.getClass();
        if (id != 160) {
            if (id != 174) {
                if (id == 183) {
                    if (!reader.sentSeekMap) {
                        reader.assertInCues(id);
                        // Opening a cue point clears its track and positions to −1, so
                        // parseIntElement accepts the first position of each kind.
                        reader.currentCueTrackNumber = -1;
                        reader.currentCueClusterPosition = -1L;
                        reader.currentCueRelativePosition = -1L;
                    }
                    return;
                } else if (id == 187) {
                    if (!reader.sentSeekMap) {
                        reader.assertInCues(id);
                        reader.currentCueTimeUs = -9223372036854775807L;
                        return;
                    }
                    return;
                } else if (id == 19899) {
                    // A new seek entry starts with id and position both at −1.
                    reader.seekEntryId = -1;
                    reader.seekEntryPosition = -1L;
                    return;
                } else if (id == 20533) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.hasContentEncryption = true;
                    return;
                } else if (id == 21968) {
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.hasColorInfo = true;
                    return;
                } else if (id == 408125543) {
                    long segmentPosition = reader.segmentContentPosition;
                    // The first Segment records its start and size. A repeat at the same start is
                    // accepted, while a Segment at a different start throws.
                    if (segmentPosition == -1 || segmentPosition == contentPosition) {
                        reader.segmentContentPosition = contentPosition;
                        reader.segmentContentSize = contentSize;
                        return;
                    }
                    throw ContainerParseException.malformed(null, "Multiple Segment elements not supported");
                } else if (id != 475249515) {
                    if (id == 524531317 && !reader.sentSeekMap) {
                        // If no seek map has been sent and cue seeking is enabled with a known
                        // cues position, seekForCues is set instead of publishing. Otherwise an
                        // UnseekableMap with durationUs is published and sentSeekMap stops all
                        // later cue handling.
                        if (reader.seekForCuesEnabled && reader.cuesContentPosition != -1) {
                            reader.seekForCues = true;
                            return;
                        }
                        reader.extractorOutput.publishSeekMap(new UnseekableMap(reader.durationUs));
                        reader.sentSeekMap = true;
                    }
                    return;
                } else if (!reader.sentSeekMap) {
                    // Cue parsing starts only while no seek map has been published.
                    reader.parsingCues = true;
                    return;
                } else {
                    return;
                }
            }
            // A new track replaces currentTrack, so every track element after this refers to it.
            // Unset sizes, color and projection values are −1, luminance defaults are 1000 and
            // 200, and other defaults are 1 channel, 8000 Hz, language "eng" and flagDefault true.
            MatroskaTrack track = new MatroskaTrack();
            track.width = -1;
            track.height = -1;
            track.bitsPerChannel = -1;
            track.displayWidth = -1;
            track.displayHeight = -1;
            track.displayUnit = 0;
            track.projectionType = -1;
            track.projectionPoseYaw = 0.0f;
            track.projectionPosePitch = 0.0f;
            track.projectionPoseRoll = 0.0f;
            track.projectionData = null;
            track.stereoMode = -1;
            track.hasColorInfo = false;
            track.colorSpace = -1;
            track.colorTransfer = -1;
            track.colorRange = -1;
            track.maxContentLuminance = 1000;
            track.maxFrameAverageLuminance = 200;
            track.primaryRChromaticityX = -1.0f;
            track.primaryRChromaticityY = -1.0f;
            track.primaryGChromaticityX = -1.0f;
            track.primaryGChromaticityY = -1.0f;
            track.primaryBChromaticityX = -1.0f;
            track.primaryBChromaticityY = -1.0f;
            track.whitePointChromaticityX = -1.0f;
            track.whitePointChromaticityY = -1.0f;
            track.maxMasteringLuminance = -1.0f;
            track.minMasteringLuminance = -1.0f;
            track.channelCount = 1;
            track.audioBitDepth = -1;
            track.sampleRate = 8000;
            track.codecDelayNs = 0L;
            track.seekPreRollNs = 0L;
            track.auxiliaryFlag = false;
            track.flagDefault = true;
            track.language = "eng";
            reader.currentTrack = track;
            // isWebm is copied from the DocType seen in parseStringElement, so it applies only
            // when DocType comes before the track.
            track.isWebm = reader.isWebm;
            return;
        }
        // A new group clears the reference-block flag and discard padding that id 251 and id 30114
        // set.
        reader.blockHasReferenceBlock = false;
        reader.blockGroupDiscardPaddingNs = 0L;
    }

    @Override
    public final boolean test(Object obj) {
        // True only when the holder's UUID equals the one in target; a null uuid in the holder
        // throws.
        return ((UUID) ((UuidHolder) obj).uuid).equals((UUID) this.target);
    }

    /**
     * Stores string elements: the codec id, track name and language on the current track, and the
     * DocType on the reader; other ids are ignored.
     */
    public final void parseStringElement(int id, String value) throws ContainerParseException {
        MatroskaReader reader = (MatroskaReader) this.target;
        if (id != 134) {
            if (id != 17026) {
                if (id != 21358) {
                    if (id != 2274716) {
                        return;
                    }
                    reader.assertInTrackEntry(id);
                    reader.currentTrack.language = value;
                    return;
                }
                reader.assertInTrackEntry(id);
                reader.currentTrack.name = value;
                return;
            } else if (!"webm".equals(value) && !"matroska".equals(value)) {
                throw ContainerParseException.malformed(null, "DocType " + value + " not supported");
            } else {
                reader.isWebm = value.equals("webm");
                return;
            }
        }
        reader.assertInTrackEntry(id);
        reader.currentTrack.codecId = value;
    }

    @Override
    public final void onSuccess() {
        ((PendingTask) this.target).run();
    }

    /**
     * Chooses target by tag: 11 gives an ArrayDeque, 16 a 10-byte ParseBuffer, 22 a
     * PriorityBlockingQueue, and any other value the thread's Choreographer.
     */
    public MediaPipelineHolder(byte b) {
        if (b != 11) {
            if (b != 16) {
                if (b != 22) {
                    // Choreographer.getInstance needs a Looper on the calling thread and throws
                    // IllegalStateException without one.
                    Choreographer choreographer = Choreographer.getInstance();
                    choreographer.getClass();
                    this.target = choreographer;
                    return;
                } else {
                    this.target = new PriorityBlockingQueue();
                    return;
                }
            } else {
                this.target = new ParseBuffer(10);
                return;
            }
        }
        this.target = new ArrayDeque();
    }

    public MediaPipelineHolder(JsonFormat format) {
        // getClass rejects a null format at construction with NullPointerException instead of at
        // first use.
        format.getClass();
        this.target = format;
    }

    /**
     * Decodes Base64 text with default flags into a pooled Parcel. The data position is reset to 0
     * so readPackedLong and readSizedValue start at the first byte.
     */
    public MediaPipelineHolder(String encoded) {
        this.target = Parcel.obtain();
        byte[] bytes = Base64.decode(encoded, 0);
        ((Parcel) this.target).unmarshall(bytes, 0, bytes.length);
        ((Parcel) this.target).setDataPosition(0);
    }

    public MediaPipelineHolder(Object target) {
        this.target = target;
    }

    public MediaPipelineHolder(ConverterRegistry registry) {
        // A null registry fails here with NullPointerException rather than later in
        // transformRecord.
        registry.getClass();
        this.target = registry;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller's inference pick RuntimeException for T, so the
        // original throwable leaves unchanged and unwrapped. The return type exists only so call
        // sites can write throw.
        throw (T) thrown;
    }
}
