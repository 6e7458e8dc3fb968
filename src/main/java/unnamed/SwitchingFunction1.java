/*
 * Packs many small one-argument functions into one Function1 and picks the body by a byte fixed at
 * construction. Most branches cast the argument and return either a value derived from it or Unit.
 * The larger branches do one of three jobs: map a media Cursor row to an ImageRecord, VideoRecord
 * or SoundRecord, report a handled Throwable, or rewrite text for markup. Nothing changes after
 * construction, so an instance acts the same on every call. The only variable shared by branches
 * is the local favorite, which starts as null on every call.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction1 implements Function1 {
    /**
     * Branch selector read by invoke. Ids 0 to 28 have their own case, and any other value falls
     * to the default branch, which only casts to OptionScope.
     */
    public final byte $switching_field;

    /**
     * Always selects branch 7, the handled-error reporter.
     */
    public SwitchingFunction1(AppServices services) {
        this.$switching_field = 7;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the three cursor branches. It stays null below API level 30, because then no
        // favorite index is looked up.
        Integer favorite = null;
        switch (this.$switching_field) {
            // Branches like this one only cast, so an argument of the wrong type still throws
            // ClassCastException before Unit is returned.
            case 0:
                ConfigScope configScope = (ConfigScope) obj;
                return Unit.INSTANCE;
            case 1:
                ConfigScope configScope2 = (ConfigScope) obj;
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) obj;
                // Unwraps one level only: a ContextWrapper yields its base context, and a plain
                // Context yields null rather than itself.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 3:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 4:
                // Any ExcludedItem maps to false and every other item to true.
                return Boolean.valueOf(!((Item) obj instanceof ExcludedItem));
            case 5:
                String str = (String) obj;
                return str;
            case 6:
                Context context2 = (Context) obj;
                // getClass() here throws NullPointerException if the registry instance is null, so
                // no entry is built then. The entry carries flag 0, where branch 8 uses 1.
                ContextRegistry.instance.getClass();
                return CollectionSizing.listOfSingle(new ContextEntry(context2, (byte) 0));
            case 7:
                Throwable throwable = (Throwable) obj;
                // The config is read on every call, so switching reportHandledErrors takes effect
                // without rebuilding this function. Either way the throwable is not rethrown and
                // Unit is returned.
                if (((ServiceConfig) AppServices.getInstance().config.get()).reportHandledErrors) {
                    AppServices.getInstance().getErrorReporter().reportHandledException(throwable);
                }
                return Unit.INSTANCE;
            case 8:
                Context context3 = (Context) obj;
                ContextCatalog.instance.getClass();
                return CollectionSizing.listOfSingle(new ContextEntry(context3, (byte) 1));
            case 9:
                PackedPair pair = (PackedPair) obj;
                // Multiplies both halves of the packed value, e.g. halves 2.0 and 3.5 give 7.0.
                return Float.valueOf(PackedPair.first(pair.packed) * PackedPair.second(pair.packed));
            case 10:
                return Float.valueOf(PackedPair.first(((PackedPair) obj).packed));
            case 11:
                Payload payload = (Payload) obj;
                return payload;
            case 12:
                Cursor cursor = (Cursor) obj;
                String[] columns = ImageRecord.COLUMNS;
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // so the cursor must expose every column named here.
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("datetaken");
                int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("date_modified");
                int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("width");
                int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("height");
                int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("orientation");
                int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("_data");
                // the favorite column only exists from API level 30 on
                Integer favoriteIndex = Build.VERSION.SDK_INT >= 30 ? Integer.valueOf(cursor.getColumnIndexOrThrow("is_favorite")) : null;
                // _id, _display_name and _data are read directly. Dates, size and orientation go
                // through CursorStringReader's OrNull readers and may come back null.
                long id = cursor.getLong(columnIndexOrThrow);
                String displayName = cursor.getString(columnIndexOrThrow2);
                Long dateTaken = CursorStringReader.getLongOrNull(cursor, columnIndexOrThrow3);
                Long dateModified = CursorStringReader.getLongOrNull(cursor, columnIndexOrThrow4);
                Integer width = CursorStringReader.getIntOrNull(cursor, columnIndexOrThrow5);
                Integer height = CursorStringReader.getIntOrNull(cursor, columnIndexOrThrow6);
                Integer orientation = CursorStringReader.getIntOrNull(cursor, columnIndexOrThrow7);
                String path = cursor.getString(columnIndexOrThrow8);
                if (favoriteIndex != null) {
                    favorite = CursorStringReader.getIntOrNull(cursor, favoriteIndex.intValue());
                }
                return new ImageRecord(id, displayName, dateTaken, dateModified, width, height, orientation, path, favorite);
            case 13:
                Cursor cursor2 = (Cursor) obj;
                String[] columns2 = VideoRecord.COLUMNS;
                // Same column set as branch 12 plus duration, which the cursor must also provide.
                int columnIndexOrThrow9 = cursor2.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow10 = cursor2.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow11 = cursor2.getColumnIndexOrThrow("datetaken");
                int columnIndexOrThrow12 = cursor2.getColumnIndexOrThrow("date_modified");
                int columnIndexOrThrow13 = cursor2.getColumnIndexOrThrow("width");
                int columnIndexOrThrow14 = cursor2.getColumnIndexOrThrow("height");
                int columnIndexOrThrow15 = cursor2.getColumnIndexOrThrow("orientation");
                int columnIndexOrThrow16 = cursor2.getColumnIndexOrThrow("duration");
                int columnIndexOrThrow17 = cursor2.getColumnIndexOrThrow("_data");
                Integer favoriteIndex2 = Build.VERSION.SDK_INT >= 30 ? Integer.valueOf(cursor2.getColumnIndexOrThrow("is_favorite")) : null;
                long id2 = cursor2.getLong(columnIndexOrThrow9);
                String displayName2 = cursor2.getString(columnIndexOrThrow10);
                Long dateTaken2 = CursorStringReader.getLongOrNull(cursor2, columnIndexOrThrow11);
                Long dateModified2 = CursorStringReader.getLongOrNull(cursor2, columnIndexOrThrow12);
                Integer width2 = CursorStringReader.getIntOrNull(cursor2, columnIndexOrThrow13);
                Integer height2 = CursorStringReader.getIntOrNull(cursor2, columnIndexOrThrow14);
                Integer orientation2 = CursorStringReader.getIntOrNull(cursor2, columnIndexOrThrow15);
                Long duration = CursorStringReader.getLongOrNull(cursor2, columnIndexOrThrow16);
                String path2 = cursor2.getString(columnIndexOrThrow17);
                if (favoriteIndex2 != null) {
                    favorite = CursorStringReader.getIntOrNull(cursor2, favoriteIndex2.intValue());
                }
                return new VideoRecord(id2, displayName2, dateTaken2, dateModified2, width2, height2, orientation2, duration, path2, favorite);
            case 14:
                // Sound rows skip width, height and orientation, and read only ids, dates,
                // duration, path and the favorite flag.
                Cursor cursor3 = (Cursor) obj;
                String[] columns3 = SoundRecord.COLUMNS;
                int columnIndexOrThrow18 = cursor3.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow19 = cursor3.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow20 = cursor3.getColumnIndexOrThrow("datetaken");
                int columnIndexOrThrow21 = cursor3.getColumnIndexOrThrow("date_modified");
                int columnIndexOrThrow22 = cursor3.getColumnIndexOrThrow("duration");
                int columnIndexOrThrow23 = cursor3.getColumnIndexOrThrow("_data");
                Integer favoriteIndex3 = Build.VERSION.SDK_INT >= 30 ? Integer.valueOf(cursor3.getColumnIndexOrThrow("is_favorite")) : null;
                long id3 = cursor3.getLong(columnIndexOrThrow18);
                String displayName3 = cursor3.getString(columnIndexOrThrow19);
                Long dateTaken3 = CursorStringReader.getLongOrNull(cursor3, columnIndexOrThrow20);
                Long dateModified3 = CursorStringReader.getLongOrNull(cursor3, columnIndexOrThrow21);
                Long duration2 = CursorStringReader.getLongOrNull(cursor3, columnIndexOrThrow22);
                String path3 = cursor3.getString(columnIndexOrThrow23);
                if (favoriteIndex3 != null) {
                    favorite = CursorStringReader.getIntOrNull(cursor3, favoriteIndex3.intValue());
                }
                return new SoundRecord(id3, displayName3, dateTaken3, dateModified3, duration2, path3, favorite);
            case 15:
                Byte value = (Byte) obj;
                value.byteValue();
                // Formats the byte as two lowercase hex digits. Formatter treats negative bytes as
                // unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
            case 16:
                OptionScope optionScope = (OptionScope) obj;
                return Unit.INSTANCE;
            case 17:
                Request request = (Request) obj;
                return request;
            case 18:
                String str2 = (String) obj;
                // Wraps the text in backticks, e.g. id becomes `id`.
                return "`" + str2 + '`';
            case 19:
                String str3 = (String) obj;
                return "`" + str3 + '`';
            case 20:
                ModifierScope modifierScope = (ModifierScope) obj;
                return Unit.INSTANCE;
            case 21:
                ModifierScope modifierScope2 = (ModifierScope) obj;
                return Unit.INSTANCE;
            case 22:
                // Integer.MIN_VALUE maps to itself because its negation overflows.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 23:
                return Integer.valueOf(-((Integer) obj).intValue());
            case 24:
                PatternMatch match = (PatternMatch) obj;
                // Passes "<", capture group 1 of the match and "tt>" to ClassRegistry.concat. The
                // PatternMatchImpl cast means any other PatternMatch type throws
                // ClassCastException.
                return ClassRegistry.concat(new StringBuilder("<"), (String) ((GroupValues) ((PatternMatchImpl) match).getGroupValues()).get(1), "tt>");
            case 25:
                String line = (String) obj;
                int length = line.length();
                int i = 0;
                String indent;
                // leading spaces of the line
                while (true) {
                    // A line made only of spaces runs off the end, so the whole line counts as
                    // indent.
                    if (i >= length) {
                        indent = line;
                        break;
                    } else if (line.charAt(i) != ' ') {
                        indent = line.substring(0, i);
                        break;
                    } else {
                        i++;
                    }
                }
                int indentLength = indent.length();
                // A line with no leading space is returned unchanged, as the same instance.
                if (indentLength == 0) {
                    return line;
                }
                // Only the leading spaces are replaced: for "  x" the indent length is 2 and the
                // kept tail is "x".
                return StringRepeater.repeat(indentLength, "&nbsp;") + line.substring(indentLength);
            case 26:
                ((List) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((Releasable) obj).release();
                return Unit.INSTANCE;
            case 28:
                OptionScope optionScope2 = (OptionScope) obj;
                return Unit.INSTANCE;
            default:
                // Catches every id without its own case, including 29 and up and negative ids.
                OptionScope optionScope3 = (OptionScope) obj;
                return Unit.INSTANCE;
        }
    }

    /**
     * Serves every branch reached without AppServices. The byte is not range-checked, so unknown
     * ids fall to the default branch.
     */
    public SwitchingFunction1(byte b) {
        this.$switching_field = b;
    }
}
