/*
 * Static helpers of several kinds: a Compose function that draws one ticket status event, an
 * MD5-to-hex helper, a pointer-velocity window update, a least-squares polynomial fit built on
 * dotProduct, and helpers that strip an enhancement from a resource and put one back.
 * withTransform passes the result of unwrapTransform into applyTransform. fitPolynomial calls
 * dotProduct for every projection, norm and matrix entry. renderTicketEvent must close its
 * composer groups and nodes in the reverse order it opened them, and it registers a restarter with
 * the same arguments so the composer can run it again.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.backpack.mobile.standalone.R;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class IntercomUtils2 {
    public static HashMap cache;

    /**
     * Draws a ticket event in one of two ways. When both detail and title are non-null, it draws
     * two lines: the icon with the title and timestamp, then the detail. Otherwise it draws a
     * single row with the icon and a localized status sentence. changedFlags holds the caller's
     * change bits.
     */
    public static final void renderTicketEvent(final String eventType, final String statusLabel, final String timestamp, final Callbacks2 callbacks, final String detail, final String title, final ComposerHandle composerHandle, final int changedFlags) {
        final ArrangementSpec center = Arrangements.center;
        ComposeHelpers.checkNotNull(eventType, statusLabel, timestamp);
        RecomposingComposer composer = (RecomposingComposer) composerHandle;
        composer.startRestartGroup(-1382529243);
        int eventBits;
        if (composer.changed(eventType)) {
            eventBits = 4;
        } else {
            eventBits = 2;
        }
        // Each parameter gets a pair of bits, the higher one when the composer reports a change
        // and the lower one when it does not. For example, statusLabel adds 32 or 16 and timestamp
        // adds 256 or 128. changedFlags is ORed in unshifted.
        int dirty = (eventBits | changedFlags | (composer.changed(statusLabel) ? 32 : 16) | (composer.changed(timestamp) ? 256 : 128)) | (composer.changed(callbacks) ? 2048 : 1024);
        int detailBits;
        if (composer.changed(detail)) {
            detailBits = 16384;
        } else {
            detailBits = 8192;
        }
        dirty = dirty | detailBits;
        int titleBits;
        if (composer.changed(title)) {
            titleBits = 131072;
        } else {
            titleBits = 65536;
        }
        dirty = dirty | titleBits;
        // The mask keeps bit 0 and the six "unchanged" bits. When all six parameters are unchanged
        // and bit 0 is clear, the masked value is 2|16|128|1024|8192|65536 = 0x12492, and the
        // whole body is skipped if the composer is also skipping.
        if ((dirty & 0x12493) == 0x12492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final EmptyModifier empty = EmptyModifier.instance;
            if (detail != null && title != null) {
                composer.startReplaceGroup(1097246694);
                final Callbacks2 columnModifier = androidx.compose.foundation.layout.b.q(androidx.compose.foundation.layout.b.c(callbacks, 1.0f));
                final ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(center, Alignments.centerHorizontally, composer, 54);
                final int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValuesMap columnLocals = composer.currentLocalsMap();
                final Callbacks2 columnMaterialized = RootAppList.materialize(composer, columnModifier);
                UiNodeFactory.companion.getClass();
                final NodeFactoryFn createNode = UiNodeSetters.create;
                // A new layout node is created only while the composer is inserting. On
                // recomposition the existing node is reused and only the setters below run.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(createNode);
                }
                else {
                    composer.useNode();
                }
                // The column node's measure policy, locals, key hash and modifier are set before
                // the nested row node is started.
                NodeUpdater.set(composer, columnPolicy, UiNodeSetters.setMeasurePolicy);
                NodeUpdater.set(composer, (Object)columnLocals, (NodeSetter) UiNodeSetters.setLocals);
                NodeUpdater.set(composer, (Object)columnKeyHash, UiNodeSetters.setCompositeKeyHash);
                NodeUpdater.apply(composer, (NodeAction) UiNodeSetters.applyCompositeKeyHash);
                NodeUpdater.set(composer, columnMaterialized, UiNodeSetters.setModifier);
                final RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0);
                final int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValuesMap rowLocals = composer.currentLocalsMap();
                final Callbacks2 rowMaterialized = RootAppList.materialize(composer, empty);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(createNode);
                }
                else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, (Object)rowPolicy, UiNodeSetters.setMeasurePolicy);
                NodeUpdater.set(composer, (Object)rowLocals, (NodeSetter)UiNodeSetters.setLocals);
                // This one helper takes both the set and the apply steps for the key hash that the
                // column node does as two separate NodeUpdater calls.
                ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, UiNodeSetters.setCompositeKeyHash, composer, UiNodeSetters.applyCompositeKeyHash);
                NodeUpdater.set(composer, rowMaterialized, UiNodeSetters.setModifier);
                IconRenderer.icon(PainterResources.load(R.drawable.intercom_ticket_detail_icon, 0, (ComposerHandle)composer), null, null, ThemeAccess.colors(composer).iconColor.value, (ComposerHandle)composer, PainterBase.$stable | 0x30, 4);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.o(empty, 8.0f));
                final long titleColor = ThemeAccess.colors(composer).textColor.value;
                // The shifts move change bits into the callee's parameter slots. Title's bits
                // 16–17 move down by 15 into the first slot (mask 0xE), and timestamp's bits 7–8
                // move down by 3 into the second slot (mask 0x70).
                TicketTexts.render(title, timestamp, null, null, ThemeAccess.typography(composer).bodyText, titleColor, 2, 1, new TextAlignValue(3), (ComposerHandle)composer, (dirty >> 15 & 0xE) | 0xD80000 | (dirty >> 3 & 0x70), 12);
                // Closes the row node. The next endGroup(true) closes the column node, and
                // endGroup(false) closes the replace group, in the reverse of the order they were
                // started.
                composer.endGroup(true);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.e(empty, 4.0f));
                // Detail's change bits 13–14 are shifted down by 12 into the first parameter slot
                // of the text call.
                TextComposables.text(detail, null, ThemeAccess.colors(composer).textColor.value, 0L, FontStyles.preset, 0L, new TextAlignValue(3), 0L, 2, false, 1, 0, null, ThemeAccess.typography(composer).bodyText, (ComposerHandle)composer, (dirty >> 12 & 0xE) | 0x180000, 24960, 109498);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(1098662774);
                // Locale.ROOT makes the lowercasing independent of the device locale, so the same
                // status word always produces the same text.
                final String lowerCase = statusLabel.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                Object o;
                // Only the exact event type "submitted" uses the submission template. Every other
                // value, including unknown ones, is shown with the status-change template.
                if (eventType.equals("submitted")) {
                    composer.startReplaceGroup(1098733020);
                    final TemplateString submittedTemplate = TemplateString.from(R.string.intercom_tickets_status_event_submitted, (Context)composer.consume(AndroidCompositionLocals_androidKt.b));
                    // The status is wrapped in <b> tags so the HTML parse below renders it bold.
                    // The timestamp is inserted as given.
                    submittedTemplate.put("submitted_status", "<b>" + lowerCase + "</b>");
                    submittedTemplate.put("timestamp", timestamp);
                    o = submittedTemplate.format();
                    composer.endGroup(false);
                }
                else {
                    composer.startReplaceGroup(1098981609);
                    final TemplateString changeTemplate = TemplateString.from(R.string.intercom_tickets_status_change_event, (Context)composer.consume(AndroidCompositionLocals_androidKt.b));
                    changeTemplate.put("status", "<b>" + lowerCase + "</b>");
                    changeTemplate.put("timestamp", timestamp);
                    o = changeTemplate.format();
                    composer.endGroup(false);
                }
                // Html.fromHtml turns the formatted template into styled spans, which are then
                // converted to annotated text for the Compose text call.
                final Spanned spanned = Html.fromHtml(o.toString(), 0);
                spanned.getClass();
                final AnnotatedText annotated = SpannedConverter.toAnnotated(spanned, (Context)composer.consume(AndroidCompositionLocals_androidKt.b));
                final Callbacks2 rowModifier = androidx.compose.foundation.layout.b.q(androidx.compose.foundation.layout.b.c(callbacks, 1.0f));
                final RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(center, Alignments.centerVertically, composer, 54);
                final int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                final LocalValuesMap rowLocals = composer.currentLocalsMap();
                final Callbacks2 rowMaterialized = RootAppList.materialize(composer, rowModifier);
                UiNodeFactory.companion.getClass();
                final NodeFactoryFn createNode = UiNodeSetters.create;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(createNode);
                }
                else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, rowPolicy, UiNodeSetters.setMeasurePolicy);
                NodeUpdater.set(composer, (Object)rowLocals, (NodeSetter)UiNodeSetters.setLocals);
                NodeUpdater.set(composer, (Object)rowKeyHash, UiNodeSetters.setCompositeKeyHash);
                NodeUpdater.apply(composer, (NodeAction)UiNodeSetters.applyCompositeKeyHash);
                NodeUpdater.set(composer, rowMaterialized, UiNodeSetters.setModifier);
                final PainterBase icon = PainterResources.load(R.drawable.intercom_ticket_detail_icon, 0, (ComposerHandle)composer);
                // Each theme lookup sits in its own replace group, using the same key both times,
                // before the value is read.
                composer.startReplaceGroup(159743073);
                final CompositionLocalKey colorsLocal = ThemeLocals.colors;
                final ThemeColors iconColors = (ThemeColors)composer.consume(colorsLocal);
                composer.endGroup(false);
                IconRenderer.icon(icon, null, null, iconColors.iconColor.value, (ComposerHandle)composer, PainterBase.$stable | 0x30, 4);
                Spacers.spacer(composer, androidx.compose.foundation.layout.b.o(empty, 8.0f));
                composer.startReplaceGroup(159743073);
                final ThemeColors textColors = (ThemeColors)composer.consume(colorsLocal);
                composer.endGroup(false);
                final long textColor = textColors.textColor.value;
                composer.startReplaceGroup(-989585502);
                final TypographySet typography = (TypographySet)composer.consume(TypographyLocals.typography);
                composer.endGroup(false);
                TextComposables.annotatedText(annotated, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, typography.bodyText, (ComposerHandle)composer, 0, 0, 262138);
                // Closes the row node, then the replace group opened for this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        }
        // When the composer returns a restart scope, a restarter holding all seven arguments is
        // stored in it, so the function can run again with the same inputs.
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TicketEventRestarter(eventType, statusLabel, timestamp, callbacks, detail, title, changedFlags);
        }
    }

    /**
     * Returns the MD5 digest of value's UTF-8 bytes as lowercase hex, 32 characters for the 16
     * digest bytes. Any exception, including one from a null value, is reported and null is
     * returned.
     */
    public static String md5Hex(final String value) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(value.getBytes("UTF-8"));
            final StringBuilder sb = new StringBuilder();
            for (final byte b : instance.digest()) {
                // Masking with 0xFF turns the signed byte into 0..255. For example, -1 becomes 255
                // and prints as "ff".
                final String hexString = Integer.toHexString(b & 0xFF);
                // Values below 16 give a single hex digit and are padded with a leading '0', so 10
                // becomes "0a" and every byte takes exactly two characters.
                if (hexString.length() == 1) {
                    sb.append(0);
                    sb.append(hexString.charAt(hexString.length() - 1));
                }
                else {
                    sb.append(hexString.substring(hexString.length() - 2));
                }
            }
            return sb.toString();
        }
        catch (Exception e) {
            ErrorReporter.report((Throwable)e);
            return null;
        }
    }

    /**
     * Adds one pointer change to the tracker's x and y sample windows, shifted by offset, and
     * records the change's uptime as the time of the last sample.
     */
    public static final void updateWindow(final VelocityHolder holder, final PointerChange change, final long offset) {
        final Velocity2DTracker tracker = (Velocity2DTracker)holder.tracker;
        final AxisTracker yAxis = (AxisTracker)tracker.yAxis;
        final AxisTracker xAxis = (AxisTracker)tracker.xAxis;
        final boolean isDown = PointerChanges.isDown(change);
        final long uptime = change.uptime;
        // A new press starts a fresh gesture, so both axis windows are cleared and their write
        // indexes reset.
        if (isDown) {
            ArrayHelpers.fillWith(null, xAxis.samples);
            xAxis.index = 0;
            ArrayHelpers.fillWith(null, yAxis.samples);
            yAxis.index = 0;
            tracker.lastUptime = 0L;
        }
        // For every change except a release, the historical samples are added in list order, then
        // the current position. A null history counts as empty.
        if (!PointerChanges.isUp(change)) {
            List history = change.historical;
            if (history == null) {
                history = EmptyItems.instance;
            }
            for (int size = history.size(), i = 0; i < size; ++i) {
                final HistoricalSample sample = (HistoricalSample)history.get(i);
                tracker.addPosition(sample.uptime, Offsets.add(sample.position, offset));
            }
            tracker.addPosition(uptime, Offsets.add(change.position, offset));
        }
        // A release more than 40 time units after the last sample clears both windows. For
        // example, a last sample at 100 and a release at 150 gives 50 > 40, so no samples from
        // before the pause remain.
        if (PointerChanges.isUp(change) && uptime - tracker.lastUptime > 40L) {
            ArrayHelpers.fillWith(null, xAxis.samples);
            xAxis.index = 0;
            ArrayHelpers.fillWith(null, yAxis.samples);
            yAxis.index = 0;
            tracker.lastUptime = 0L;
        }
        // This is set every time, even right after a reset, so the next change measures its gap
        // from this one.
        tracker.lastUptime = uptime;
    }

    /**
     * Sums the products over array's length, so array2 must be at least that long. Empty arrays
     * give 0.
     */
    public static final float dotProduct(final float[] array, final float[] array2) {
        final int length = array.length;
        float n = 0.0f;
        for (int i = 0; i < length; ++i) {
            n += array[i] * array2[i];
        }
        return n;
    }

    /**
     * Returns the fetcher's enhancement if it is an EnhancedResource, and null otherwise. A null
     * argument fails at getClass.
     */
    public static final ResourceFetcher unwrapTransform(final ResourceFetcher resourceFetcher) {
        resourceFetcher.getClass();
        ResourceFetcher enhancement;
        if (resourceFetcher instanceof EnhancedResource) {
            enhancement = ((EnhancedResource)resourceFetcher).getEnhancement();
        }
        else {
            enhancement = null;
        }
        return enhancement;
    }

    /**
     * Moves the enhancement carried by resourceFetcher onto resource. If the fetcher carries none,
     * applyTransform gets null and returns resource with its own enhancement layers stripped.
     */
    public static final UnwrappedResource withTransform(final UnwrappedResource resource, final ResourceFetcher resourceFetcher) {
        resource.getClass();
        resourceFetcher.getClass();
        return applyTransform(resource, unwrapTransform(resourceFetcher));
    }

    /**
     * Least-squares polynomial fit (degree at most 2) using a Gram-Schmidt QR decomposition;
     * the coefficients are written into {@code array3}.
     */
    public static final void fitPolynomial(final float[] array, final float[] array2, final int n, final float[] array3) {
        // With no points there is nothing to fit, so an n of 0 goes to InputChecks.reject.
        if (n == 0) {
            InputChecks.reject("At least one point must be provided");
        }
        // The point count caps the degree: n = 1 fits a constant, n = 2 a line, and n >= 3 a
        // quadratic.
        int degree = 2;
        if (2 >= n) {
            degree = n - 1;
        }
        final int size = degree + 1;
        final float[][] powers = new float[size][];
        for (int i = 0; i < size; i++) {
            powers[i] = new float[n];
        }
        // Builds the Vandermonde rows, where powers[j][i] is x_i raised to j. For example, x = 3
        // gives 1, 3 and 9 across the three rows.
        for (int i = 0; i < n; i++) {
            powers[0][i] = 1.0f;
            for (int j = 1; j < size; j++) {
                final float value = powers[j - 1][i] * array[i];
                powers[j][i] = value;
            }
        }
        final float[][] orthonormal = new float[size][];
        for (int i = 0; i < size; i++) {
            orthonormal[i] = new float[n];
        }
        final float[][] upper = new float[size][];
        for (int i = 0; i < size; i++) {
            upper[i] = new float[size];
        }
        for (int i = 0; i < size; i++) {
            final float[] row = orthonormal[i];
            final float[] source = powers[i];
            System.arraycopy(source, 0, row, 0, n);
            // Subtracts the projection onto each earlier orthonormal row, using the
            // already-updated row each time.
            for (int j = 0; j < i; j++) {
                final float[] previous = orthonormal[j];
                final float dot = dotProduct(row, previous);
                for (int k = 0; k < n; k++) {
                    row[k] -= previous[k] * dot;
                }
            }
            // The norm is floored at 1e-6 so that a row which collapses to zero, as when all x
            // values are equal, does not cause a division by zero.
            float norm = (float) Math.sqrt(dotProduct(row, row));
            if (norm < 1e-06f) {
                norm = 1e-06f;
            }
            final float inverse = 1.0f / norm;
            for (int j = 0; j < n; j++) {
                row[j] *= inverse;
            }
            final float[] upperRow = upper[i];
            for (int j = 0; j < size; j++) {
                // Fills the upper-triangular factor: upper[i][j] is q_i · powers[j] for j >= i,
                // and zero below the diagonal.
                upperRow[j] = j < i ? 0.0f : dotProduct(row, powers[j]);
            }
        }
        // Back substitution from the highest coefficient down: c_i = (q_i · y − sum over j > i of
        // upper[i][j]·c_j) / upper[i][i]. array3 therefore needs at least degree + 1 slots, and
        // array2 at least n values.
        for (int i = degree; -1 < i; i--) {
            float dot = dotProduct(orthonormal[i], array2);
            final float[] upperRow = upper[i];
            final int next = i + 1;
            if (next <= degree) {
                int j = degree;
                while (true) {
                    // Runs j from degree down to i + 1, removing the contributions of the
                    // coefficients already solved.
                    dot -= upperRow[j] * array3[j];
                    if (j == next) {
                        break;
                    }
                    j--;
                }
            }
            array3[i] = dot / upperRow[i];
        }
    }

    /**
     * Strips nested enhancement layers recursively down to the origin. It then wraps that origin
     * with resourceFetcher, unless the fetcher is null or equal to the origin, in which case the
     * bare origin is returned.
     */
    public static final UnwrappedResource applyTransform(UnwrappedResource resource, final ResourceFetcher resourceFetcher) {
        resource.getClass();
        if (resource instanceof EnhancedResource) {
            return applyTransform(((EnhancedResource)resource).getOrigin(), resourceFetcher);
        }
        if (resourceFetcher != null && !resourceFetcher.equals((Object)resource)) {
            // Only ResourceKey and FlexibleResource have enhanced wrappers; any other type reaches
            // UnreachableFailure.raise.
            if (resource instanceof ResourceKey) {
                return new EnhancedResourceKey((ResourceKey)resource, resourceFetcher);
            }
            if (resource instanceof FlexibleResource) {
                return new EnhancedFlexibleResource((FlexibleResource)resource, resourceFetcher);
            }
            UnreachableFailure.raise();
            return null;
        }
        return resource;
    }
}
