/*
 * Composable functions that render reply choices, plus two media helpers. ReplyOptionsList and
 * ReplyOptions map their own choice types to ReplyOptionEntry values, remember a selection handler
 * and pass both to ReplyOptionsContainer, which lays the entries out in a flow row. Each function
 * packs per-argument change bits into dirty, skips when nothing changed, and registers a restart
 * block so the runtime can rerun it with the same arguments. findTrackIndex and copyVideoFormat
 * locate a track by MIME prefix and copy encoder settings between MediaFormat objects.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import io.intercom.android.sdk.models.ReplyOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class ReplyOptionsUtils {
    public static final void ReplyOptionsList(final int changedFlags, Composer composer, final Modifier modifier, final ArrayList list, final Function1 function1) {
        function1.getClass();
        composer.startRestartGroup(-719570861);
        // Three bits per argument: modifier in bits 0-2 (4 changed, 2 unchanged), list in bits 3-5
        // (32/16), function1 in bits 6-8 (256/128), merged with the caller's flags.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags | (composer.changedInstance(list) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        // 0x93 tests the unchanged bits plus bit 0; with all three arguments unchanged, dirty
        // holds 2|16|128 = 0x92, so the body is skipped only if the composer also allows skipping.
        if ((dirty & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ArrayList entries = new ArrayList(CollectionSizing.collectionSizeOrDefault(list, 10));

            for (final ReplyChoice choice : (ArrayList<ReplyChoice>) list) {
                entries.add(new ReplyOptionEntry(choice.id, choice.text));
            }
            composer.startReplaceGroup(-1321220320);
            // The handler is rebuilt when function1's changed bit (0x100 within 0x380) is set or
            // the list is a different instance, so a stable handler is reused across
            // recompositions.
            final boolean invalid = (dirty & 0x380) == 0x100 | composer.changedInstance(list);
            Object onSelect = composer.rememberedValue();
            // An EMPTY slot means nothing is remembered yet, so a handler is created in that case
            // too.
            if (invalid || onSelect == SlotSentinel.EMPTY) {
                onSelect = new ChoiceSelectHandler(list, function1, (byte)9);
                composer.updateRememberedValue(onSelect);
            }
            composer.endGroup(false);
            // Shifting by 6 moves the modifier's bits 0-2 into bits 6-8, where the container
            // expects them; its list and handler slots are left at 0 so it checks those itself.
            ReplyOptionsContainer((dirty << 6) & 0x380, composer, modifier, entries, (Function1)onSelect);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original arguments and changedFlags so a later
            // recomposition can call this function again.
            scope.block = new OptionsRestartBlock(modifier, list, function1, changedFlags, (byte)26, false);
        }
    }

    public static final void ReplyOptionsContainer(final int changedFlags, Composer composer, final Modifier modifier, final ArrayList list, final Function1 function1) {
        function1.getClass();
        composer.startRestartGroup(368433331);
        int dirty = changedFlags;
        // A zero slot in changedFlags means the caller gave no verdict, so the argument is
        // compared here: list uses 4/2, the handler 32/16 and the modifier 256/128.
        if ((changedFlags & 0x6) == 0x0) {
            dirty = (changedFlags | (composer.changedInstance(list) ? 4 : 2));
        }
        if ((changedFlags & 0x30) == 0x0) {
            dirty |= (composer.changedInstance(function1) ? 32 : 16);
        }
        if ((changedFlags & 0x180) == 0x0) {
            dirty |= (composer.changed(modifier) ? 256 : 128);
        }
        if ((dirty & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final Modifier fillWidth = androidx.compose.foundation.layout.b.c(modifier, 1.0f);
            // Rows and columns both use SpacedArrangement with 8.0f spacing; the content lambda
            // captures the entries and handler and is keyed by a fixed id.
            FlowRowLayout.flowRow(fillWidth, new SpacedArrangement(8.0f, true, new com.ixrevan.sns.internal.core.domain.f(MultiRole.BOTTOM_EDGE, (byte)5)), new SpacedArrangement(8.0f, false, new com.ixrevan.sns.internal.core.domain.f(MultiRole.RIGHT_EDGE, (byte)6)), null, 0, 0, ComposableLambdaFactory.composableLambda(-458232018, new OptionsContent(list, function1, (byte)13), composer), composer, 1573296);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainerRestartBlock((byte)15, changedFlags, list, function1, modifier);
        }
    }

    public static final void ReplyOptions(final Modifier modifier, final List list, final Function1 function1, Composer composer, final int changedFlags) {
        function1.getClass();
        composer.startRestartGroup(-1003293676);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags | (composer.changedInstance(list) ? 32 : 16) | (composer.changedInstance(function1) ? 256 : 128);
        if ((dirty & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final ArrayList entries = new ArrayList(CollectionSizing.collectionSizeOrDefault(list, 10));

            // Same flow as ReplyOptionsList, except the entries come from each ReplyOption's uuid
            // and text.
            for (final ReplyOption replyOption : (List<ReplyOption>) list) {
                entries.add(new ReplyOptionEntry(replyOption.getUuid(), replyOption.getText()));
            }
            composer.startReplaceGroup(748073467);
            final boolean invalid = (dirty & 0x380) == 0x100 | composer.changedInstance(list);
            Object onSelect = composer.rememberedValue();
            if (invalid || onSelect == SlotSentinel.EMPTY) {
                onSelect = new ReplyOptionSelectHandler(list, function1, (byte)2);
                composer.updateRememberedValue(onSelect);
            }
            composer.endGroup(false);
            ReplyOptionsContainer((dirty << 6) & 0x380, composer, modifier, entries, (Function1)onSelect);
        }
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionsRestartBlock(modifier, list, function1, changedFlags, (byte)25, false);
        }
    }

    /**
     * Returns the index of the first track whose mime starts with video/ (when video is true) or
     * audio/ (otherwise), or -5 when no track matches, which includes a track count of 0.
     */
    public static int findTrackIndex(final MediaExtractor mediaExtractor, final boolean video) {
        final int trackCount = mediaExtractor.getTrackCount();
        for (int i = 0; i < trackCount; ++i) {
            final String string = mediaExtractor.getTrackFormat(i).getString("mime");
            Boolean matches = null;
            if (video) {
                if (string != null) {
                    matches = StringPrefixMatcher.startsWith(string, "video/", false);
                }
                matches.getClass();
                if (!matches) {
                    continue;
                }
            }
            else {
                if (string != null) {
                    matches = StringPrefixMatcher.startsWith(string, "audio/", false);
                }
                matches.getClass();
                if (!matches) {
                    continue;
                }
            }
            return i;
        }
        return -5;
    }

    public static void copyVideoFormat(final MediaFormat inputFormat, final MediaFormat outputFormat, final int bitrate) {
        // A missing frame rate defaults to 30 and a missing key-frame interval to 1; the bitrate
        // always comes from the argument.
        int frameRate;
        if (inputFormat.containsKey("frame-rate")) {
            frameRate = inputFormat.getInteger("frame-rate");
        }
        else {
            frameRate = 30;
        }
        int iFrameInterval;
        if (inputFormat.containsKey("i-frame-interval")) {
            iFrameInterval = inputFormat.getInteger("i-frame-interval");
        }
        else {
            iFrameInterval = 1;
        }
        // Surface input color format
        outputFormat.setInteger("color-format", 2130708361);
        outputFormat.setInteger("frame-rate", frameRate);
        outputFormat.setInteger("i-frame-interval", iFrameInterval);
        outputFormat.setInteger("bitrate", bitrate);
        outputFormat.setInteger("bitrate-mode", 2);
        // Color standard, transfer and range are copied only when the input declares them, so
        // absent keys stay unset on the output.
        Number colorStandard;
        if (inputFormat.containsKey("color-standard")) {
            colorStandard = inputFormat.getInteger("color-standard");
        }
        else {
            colorStandard = null;
        }
        if (colorStandard != null) {
            outputFormat.setInteger("color-standard", colorStandard.intValue());
        }
        Number colorTransfer;
        if (inputFormat.containsKey("color-transfer")) {
            colorTransfer = inputFormat.getInteger("color-transfer");
        }
        else {
            colorTransfer = null;
        }
        if (colorTransfer != null) {
            outputFormat.setInteger("color-transfer", colorTransfer.intValue());
        }
        Number colorRange;
        if (inputFormat.containsKey("color-range")) {
            colorRange = inputFormat.getInteger("color-range");
        }
        else {
            colorRange = null;
        }
        if (colorRange != null) {
            outputFormat.setInteger("color-range", colorRange.intValue());
        }
        Log.i("Output file parameters", "videoFormat: " + outputFormat);
    }
}
