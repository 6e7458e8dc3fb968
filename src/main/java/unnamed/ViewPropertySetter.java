/*
 * Packs many two-argument functions into one Function2 class, with the byte kind choosing which
 * branch invoke runs. Kinds 0 and 1 look a key up in one of two tables, and kind 2 reads a string
 * column from a Cursor and wraps it. Kinds 3 to 17 push a value into a BpAnimatedNumberView, and
 * the rest push one into a BpRulerSliderView. Each public constant is a shared instance with no
 * mutable state, and every view-setting branch returns Unit.INSTANCE as its result.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Color;

import expo.modules.bpui.BpAnimatedNumberView;
import expo.modules.bpui.BpRulerSliderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewPropertySetter implements Function2 {
    public static final ViewPropertySetter CURSOR_STRING_READER;
    public static final ViewPropertySetter PRIMARY_LOOKUP;
    public static final ViewPropertySetter SECONDARY_LOOKUP;
    /**
     * Fixed at construction and read on every invoke call. Values 0 to 28 each have their own
     * case, and 29 or any other value falls through to the default branch.
     */
    public final byte kind;
    /**
     * Kinds 3 to 17 cast the target to BpAnimatedNumberView, so passing any other view throws
     * ClassCastException.
     */
    public static final ViewPropertySetter DECIMAL_SEPARATOR_SETTER = new ViewPropertySetter((byte) 3);
    public static final ViewPropertySetter INPUT_SETTER = new ViewPropertySetter((byte) 4);
    public static final ViewPropertySetter SUFFIX_SETTER = new ViewPropertySetter((byte) 5);
    public static final ViewPropertySetter SUFFIX_COLOR_SETTER = new ViewPropertySetter((byte) 6);
    public static final ViewPropertySetter FIT_SETTER = new ViewPropertySetter((byte) 7);
    public static final ViewPropertySetter ANIMATION_ENABLED_SETTER = new ViewPropertySetter((byte) 8);
    public static final ViewPropertySetter TEXT_SETTER = new ViewPropertySetter((byte) 9);
    public static final ViewPropertySetter VALUE_SETTER = new ViewPropertySetter((byte) 10);
    public static final ViewPropertySetter FONT_FAMILY_SETTER = new ViewPropertySetter((byte) 11);
    public static final ViewPropertySetter FONT_SIZE_SETTER = new ViewPropertySetter((byte) 12);
    public static final ViewPropertySetter LINE_HEIGHT_SETTER = new ViewPropertySetter((byte) 13);
    public static final ViewPropertySetter LETTER_SPACING_SETTER = new ViewPropertySetter((byte) 14);
    public static final ViewPropertySetter MAX_FONT_SIZE_MULTIPLIER_SETTER = new ViewPropertySetter((byte) 15);
    public static final ViewPropertySetter COLOR_SETTER = new ViewPropertySetter((byte) 16);
    public static final ViewPropertySetter FRACTION_COLOR_SETTER = new ViewPropertySetter((byte) 17);
    /**
     * From kind 18 on, the target must be a BpRulerSliderView, and colors travel as strings passed
     * on unchanged instead of Color objects converted to ints.
     */
    public static final ViewPropertySetter TICK_COLOR_SETTER = new ViewPropertySetter((byte) 18);
    public static final ViewPropertySetter POINTER_COLOR_SETTER = new ViewPropertySetter((byte) 19);
    public static final ViewPropertySetter LABEL_COLOR_SETTER = new ViewPropertySetter((byte) 20);
    public static final ViewPropertySetter LABEL_SELECTED_COLOR_SETTER = new ViewPropertySetter((byte) 21);
    public static final ViewPropertySetter VALUE_LABEL_FONT_SIZE_SETTER = new ViewPropertySetter((byte) 22);
    public static final ViewPropertySetter VALUE_LABEL_FONT_WEIGHT_SETTER = new ViewPropertySetter((byte) 23);
    public static final ViewPropertySetter VALUE_LABEL_COLOR_SETTER = new ViewPropertySetter((byte) 24);
    public static final ViewPropertySetter VALUE_LABEL_FORMAT_SETTER = new ViewPropertySetter((byte) 25);
    public static final ViewPropertySetter EDGE_PADDING_SETTER = new ViewPropertySetter((byte) 26);
    public static final ViewPropertySetter LABEL_SPACING_SETTER = new ViewPropertySetter((byte) 27);
    public static final ViewPropertySetter DEFAULT_VALUE_SETTER = new ViewPropertySetter((byte) 28);
    public static final ViewPropertySetter VALUE_LABEL_SPACING_SETTER = new ViewPropertySetter((byte) 29);

    static {
        SECONDARY_LOOKUP = new ViewPropertySetter((byte) 0);
        PRIMARY_LOOKUP = new ViewPropertySetter((byte) 1);
        CURSOR_STRING_READER = new ViewPropertySetter((byte) 2);
    }

    /**
     * There is no range check, so a kind outside 0 to 28 behaves exactly like 29.
     */
    public ViewPropertySetter(byte kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts target and value to the types its kind expects, so a mismatch throws
     * ClassCastException. A null value in a branch that unboxes a Boolean or Number throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object target, Object value) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 differ only in which table they read, secondary or primary; the
                // key is passed through and the table's answer is returned as is.
                LookupTables tables = (LookupTables) target;
                LookupKey key = (LookupKey) value;
                return tables.secondary.get(key);
            }
            case 1: {
                LookupTables tables = (LookupTables) target;
                LookupKey key = (LookupKey) value;
                return tables.primary.get(key);
            }
            case 2: {
                // value is the column index as a Number, narrowed with intValue, so an Integer 3
                // reads the fourth column of the current row.
                String it = ((Cursor) target).getString(((Number) value).intValue());
                if (it != null) {
                    // Validation runs only on a non-null string and before the wrapper is built,
                    // so a null column skips it and yields null rather than a StringValue.
                    StringValue.validate(it);
                }
                return it != null ? new StringValue(it) : null;
            }
            case 3: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                String decimalSeparator = (String) value;
                // The string, null included, goes to the view without any check here.
                view.setDecimalSeparator(decimalSeparator);
                return Unit.INSTANCE;
            }
            case 4: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                // Unboxed directly, so a null Boolean fails here rather than reaching the view.
                view.setInput(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }
            case 5: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                String suffix = (String) value;
                view.setSuffix(suffix);
                return Unit.INSTANCE;
            }
            case 6: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                // toArgb packs the color into one int in alpha, red, green, blue order, so opaque
                // red becomes 0xFFFF0000 before it reaches the view.
                Color color = (Color) value;
                view.setSuffixColor(color.toArgb());
                return Unit.INSTANCE;
            }
            case 7: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                view.setFit(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }
            case 8: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                view.setAnimationEnabled(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }
            case 9: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                String text = (String) value;
                view.setText(text);
                return Unit.INSTANCE;
            }
            case 10: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                // Any Number subtype is accepted and widened, so an Integer 5 arrives as 5.0.
                view.setValue(((Number) value).doubleValue());
                return Unit.INSTANCE;
            }
            case 11: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                String fontFamily = (String) value;
                view.setFontFamily(fontFamily);
                return Unit.INSTANCE;
            }
            case 12: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                // Narrowed to float, so a Double 16.5 arrives as 16.5f, while a double with more
                // precision than a float holds is rounded.
                view.setFontSize(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
            case 13: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                view.setLineHeight(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
            case 14: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                view.setLetterSpacing(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
            case 15: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                view.setMaxFontSizeMultiplier(((Number) value).floatValue());
                return Unit.INSTANCE;
            }
            case 16: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                Color color = (Color) value;
                // Uses the same Color-to-int conversion as the suffix color in kind 6 and the
                // fraction color in kind 17.
                view.setColor(color.toArgb());
                return Unit.INSTANCE;
            }
            case 17: {
                BpAnimatedNumberView view = (BpAnimatedNumberView) target;
                Color color = (Color) value;
                view.setFractionColor(color.toArgb());
                return Unit.INSTANCE;
            }
            case 18: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                // The color string is neither parsed nor checked here before it reaches the view.
                String color = (String) value;
                view.setTickColor(color);
                return Unit.INSTANCE;
            }
            case 19: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String color = (String) value;
                view.setPointerColor(color);
                return Unit.INSTANCE;
            }
            case 20: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String color = (String) value;
                view.setLabelColor(color);
                return Unit.INSTANCE;
            }
            case 21: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String color = (String) value;
                view.setLabelSelectedColor(color);
                return Unit.INSTANCE;
            }
            case 22: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                // The ruler view takes doubles for its sizes and spacings, unlike the float sizes
                // of the number view.
                view.setValueLabelFontSize(((Number) value).doubleValue());
                return Unit.INSTANCE;
            }
            case 23: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String weight = (String) value;
                view.setValueLabelFontWeight(weight);
                return Unit.INSTANCE;
            }
            case 24: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String color = (String) value;
                view.setValueLabelColor(color);
                return Unit.INSTANCE;
            }
            case 25: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                String format = (String) value;
                view.setValueLabelFormat(format);
                return Unit.INSTANCE;
            }
            case 26: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                view.setEdgePadding(((Number) value).doubleValue());
                return Unit.INSTANCE;
            }
            case 27: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                view.setLabelSpacing(((Number) value).doubleValue());
                return Unit.INSTANCE;
            }
            case 28: {
                BpRulerSliderView view = (BpRulerSliderView) target;
                // intValue truncates toward zero for floating values, so 42.9 becomes 42 and -1.5
                // becomes -1.
                view.setDefaultValue(((Number) value).intValue());
                return Unit.INSTANCE;
            }
            default: {
                // Reached by VALUE_LABEL_SPACING_SETTER with kind 29 and by any unmatched kind.
                BpRulerSliderView view = (BpRulerSliderView) target;
                view.setValueLabelSpacing(((Number) value).doubleValue());
                return Unit.INSTANCE;
            }
        }
    }
}
