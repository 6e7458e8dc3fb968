/*
 * Routes a target and a raw value to one setter on a BpRulerSliderView, BpSegmentedControlView or
 * ExpoCameraView. The setter is picked by the byte kind fixed at construction. Callers use one of
 * the shared constants and call invoke with the target first and the value second. Each branch
 * casts or unboxes the value to the setter's parameter type, calls the setter and returns
 * Unit.INSTANCE. Kinds 28 and 29 differ: they take a hi5 and an int flag word, and only decide
 * from a few bits whether to call S() on it.
 */
package unnamed;

import expo.modules.bpui.BpRulerSliderView;
import expo.modules.bpui.BpSegmentedControlView;
import expo.modules.camera.ExpoCameraView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Prop setters for the ruler slider, segmented control and camera views, chosen by kind.
public final class ViewPropertySetter2 implements Function2 {
    /**
     * Kinds 0 to 7 expect a BpRulerSliderView as the first argument. The branch number in the
     * invoke switch decides which setter runs, not the constant's name, so changing a byte here
     * moves the constant to a different setter.
     */
    public static final ViewPropertySetter2 RULER_MIN_VALUE = new ViewPropertySetter2((byte) 0);
    public static final ViewPropertySetter2 RULER_MAX_VALUE = new ViewPropertySetter2((byte) 1);
    public static final ViewPropertySetter2 RULER_STEP_STRIDE = new ViewPropertySetter2((byte) 2);
    public static final ViewPropertySetter2 RULER_LABEL_STEPS = new ViewPropertySetter2((byte) 3);
    public static final ViewPropertySetter2 RULER_VALUES = new ViewPropertySetter2((byte) 4);
    public static final ViewPropertySetter2 RULER_HAPTICS = new ViewPropertySetter2((byte) 5);
    public static final ViewPropertySetter2 RULER_LABEL_FONT_SIZE = new ViewPropertySetter2((byte) 6);
    public static final ViewPropertySetter2 RULER_LABEL_FONT_WEIGHT = new ViewPropertySetter2((byte) 7);
    /**
     * Kinds 8 to 24 expect a BpSegmentedControlView. Their colour, font-weight and value props
     * arrive as Strings and are passed on without being parsed here.
     */
    public static final ViewPropertySetter2 SEGMENTED_ACTIVE_LABEL_TEXT_COLOR = new ViewPropertySetter2((byte) 8);
    public static final ViewPropertySetter2 SEGMENTED_DISABLE_SELECTED = new ViewPropertySetter2((byte) 9);
    public static final ViewPropertySetter2 SEGMENTED_HAPTICS = new ViewPropertySetter2((byte) 10);
    public static final ViewPropertySetter2 SEGMENTED_INSET = new ViewPropertySetter2((byte) 11);
    public static final ViewPropertySetter2 SEGMENTED_SEGMENT_GAP = new ViewPropertySetter2((byte) 12);
    public static final ViewPropertySetter2 SEGMENTED_THUMB_SHADOW = new ViewPropertySetter2((byte) 13);
    public static final ViewPropertySetter2 SEGMENTED_INACTIVE_OPACITY = new ViewPropertySetter2((byte) 14);
    public static final ViewPropertySetter2 SEGMENTED_ACTIVE_FONT_WEIGHT = new ViewPropertySetter2((byte) 15);
    public static final ViewPropertySetter2 SEGMENTED_OPTIONS = new ViewPropertySetter2((byte) 16);
    public static final ViewPropertySetter2 SEGMENTED_VALUE = new ViewPropertySetter2((byte) 17);
    public static final ViewPropertySetter2 SEGMENTED_HEIGHT = new ViewPropertySetter2((byte) 18);
    public static final ViewPropertySetter2 SEGMENTED_LABEL_FONT_SIZE = new ViewPropertySetter2((byte) 19);
    public static final ViewPropertySetter2 SEGMENTED_ROUND = new ViewPropertySetter2((byte) 20);
    public static final ViewPropertySetter2 SEGMENTED_ANIMATION_ENABLED = new ViewPropertySetter2((byte) 21);
    public static final ViewPropertySetter2 SEGMENTED_CONTAINER_BACKGROUND_COLOR = new ViewPropertySetter2((byte) 22);
    public static final ViewPropertySetter2 SEGMENTED_ACTIVE_BACKGROUND_COLOR = new ViewPropertySetter2((byte) 23);
    public static final ViewPropertySetter2 SEGMENTED_LABEL_TEXT_COLOR = new ViewPropertySetter2((byte) 24);
    /**
     * Kinds 25 to 27 expect an ExpoCameraView. They are the only kinds that accept a null value,
     * and each has its own null rule in invoke.
     */
    public static final ViewPropertySetter2 CAMERA_SHOULD_SCAN_BARCODES = new ViewPropertySetter2((byte) 25);
    public static final ViewPropertySetter2 CAMERA_ANIMATE_SHUTTER = new ViewPropertySetter2((byte) 26);
    public static final ViewPropertySetter2 CAMERA_MUTE = new ViewPropertySetter2((byte) 27);
    /**
     * Kinds 28 and 29 take a hi5 and a Number flag word instead of a view. Any kind byte outside 0
     * to 28, not only 29, reaches the default branch that kind 29 uses.
     */
    public static final ViewPropertySetter2 EMPTY_COMPOSABLE = new ViewPropertySetter2((byte) 28);
    public static final ViewPropertySetter2 EMPTY_COMPOSABLE_SKIPPING = new ViewPropertySetter2((byte) 29);
    /**
     * The only state is this selector, read on every invoke. That lets one shared constant serve
     * any number of targets.
     */
    public final byte kind;

    /**
     * Any byte is accepted without a check. A negative value or one above 28 then behaves like
     * kind 29.
     */
    public ViewPropertySetter2(byte b) {
        this.kind = b;
    }

    /**
     * Both arguments are untyped. A target of the wrong class, or a value of the wrong boxed type,
     * throws ClassCastException before any setter runs. A null value throws NullPointerException
     * in every branch that unboxes a Number or Boolean.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object objInvoke;
        switch (this.kind) {
            case 0:
                BpRulerSliderView rulerView = (BpRulerSliderView) obj;
                // intValue truncates toward zero, so 2.9 sets 2 and -2.9 sets -2. A Long outside
                // int range wraps instead of failing.
                int minValue = ((Number) obj2).intValue();
                rulerView.setMinValue(minValue);
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                BpRulerSliderView rulerView2 = (BpRulerSliderView) obj;
                int maxValue = ((Number) obj2).intValue();
                rulerView2.setMaxValue(maxValue);
                objInvoke = Unit.INSTANCE;
                break;
            case 2:
                BpRulerSliderView bpRulerSliderView = (BpRulerSliderView) obj;
                int iIntValue = ((Number) obj2).intValue();
                bpRulerSliderView.setStepStride(iIntValue);
                objInvoke = Unit.INSTANCE;
                break;
            case 3:
                BpRulerSliderView bpRulerSliderView2 = (BpRulerSliderView) obj;
                // The cast checks only that the value is a List; the types of its elements are not
                // checked here.
                List list = (List) obj2;
                bpRulerSliderView2.setLabelSteps(list);
                objInvoke = Unit.INSTANCE;
                break;
            case 4:
                BpRulerSliderView bpRulerSliderView3 = (BpRulerSliderView) obj;
                List list2 = (List) obj2;
                bpRulerSliderView3.setValues(list2);
                objInvoke = Unit.INSTANCE;
                break;
            case 5:
                BpRulerSliderView bpRulerSliderView4 = (BpRulerSliderView) obj;
                // A null value passes the String cast, so null reaches setHaptics as is. The same
                // holds for every String kind below.
                String str = (String) obj2;
                bpRulerSliderView4.setHaptics(str);
                objInvoke = Unit.INSTANCE;
                break;
            case 6:
                BpRulerSliderView bpRulerSliderView5 = (BpRulerSliderView) obj;
                // doubleValue accepts any Number, so an Integer 14 becomes 14.0 with no loss.
                double dDoubleValue = ((Number) obj2).doubleValue();
                bpRulerSliderView5.setLabelFontSize(dDoubleValue);
                objInvoke = Unit.INSTANCE;
                break;
            case 7:
                BpRulerSliderView bpRulerSliderView6 = (BpRulerSliderView) obj;
                String str2 = (String) obj2;
                bpRulerSliderView6.setLabelFontWeight(str2);
                objInvoke = Unit.INSTANCE;
                break;
            case 8:
                BpSegmentedControlView bpSegmentedControlView = (BpSegmentedControlView) obj;
                String str3 = (String) obj2;
                bpSegmentedControlView.setActiveLabelTextColor(str3);
                objInvoke = Unit.INSTANCE;
                break;
            case 9:
                BpSegmentedControlView bpSegmentedControlView2 = (BpSegmentedControlView) obj;
                // Unlike the numeric kinds, this needs an actual Boolean. A Number such as 1
                // throws ClassCastException.
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                bpSegmentedControlView2.setDisableSelected(zBooleanValue);
                objInvoke = Unit.INSTANCE;
                break;
            case 10:
                BpSegmentedControlView bpSegmentedControlView3 = (BpSegmentedControlView) obj;
                boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                bpSegmentedControlView3.setHaptics(zBooleanValue2);
                objInvoke = Unit.INSTANCE;
                break;
            case 11:
                BpSegmentedControlView bpSegmentedControlView4 = (BpSegmentedControlView) obj;
                double dDoubleValue2 = ((Number) obj2).doubleValue();
                bpSegmentedControlView4.setInset(dDoubleValue2);
                objInvoke = Unit.INSTANCE;
                break;
            case 12:
                BpSegmentedControlView bpSegmentedControlView5 = (BpSegmentedControlView) obj;
                double dDoubleValue3 = ((Number) obj2).doubleValue();
                bpSegmentedControlView5.setSegmentGap(dDoubleValue3);
                objInvoke = Unit.INSTANCE;
                break;
            case 13:
                BpSegmentedControlView bpSegmentedControlView6 = (BpSegmentedControlView) obj;
                boolean zBooleanValue3 = ((Boolean) obj2).booleanValue();
                bpSegmentedControlView6.setThumbShadow(zBooleanValue3);
                objInvoke = Unit.INSTANCE;
                break;
            case 14:
                BpSegmentedControlView bpSegmentedControlView7 = (BpSegmentedControlView) obj;
                double dDoubleValue4 = ((Number) obj2).doubleValue();
                bpSegmentedControlView7.setInactiveOpacity(dDoubleValue4);
                objInvoke = Unit.INSTANCE;
                break;
            case 15:
                BpSegmentedControlView bpSegmentedControlView8 = (BpSegmentedControlView) obj;
                String str4 = (String) obj2;
                bpSegmentedControlView8.setActiveFontWeight(str4);
                objInvoke = Unit.INSTANCE;
                break;
            case 16:
                BpSegmentedControlView bpSegmentedControlView9 = (BpSegmentedControlView) obj;
                List list3 = (List) obj2;
                bpSegmentedControlView9.setOptions(list3);
                objInvoke = Unit.INSTANCE;
                break;
            case 17:
                BpSegmentedControlView bpSegmentedControlView10 = (BpSegmentedControlView) obj;
                String str5 = (String) obj2;
                bpSegmentedControlView10.setValue(str5);
                objInvoke = Unit.INSTANCE;
                break;
            case 18:
                BpSegmentedControlView bpSegmentedControlView11 = (BpSegmentedControlView) obj;
                double dDoubleValue5 = ((Number) obj2).doubleValue();
                bpSegmentedControlView11.setHeight(dDoubleValue5);
                objInvoke = Unit.INSTANCE;
                break;
            case 19:
                BpSegmentedControlView bpSegmentedControlView12 = (BpSegmentedControlView) obj;
                double dDoubleValue6 = ((Number) obj2).doubleValue();
                bpSegmentedControlView12.setLabelFontSize(dDoubleValue6);
                objInvoke = Unit.INSTANCE;
                break;
            case 20:
                BpSegmentedControlView bpSegmentedControlView13 = (BpSegmentedControlView) obj;
                boolean zBooleanValue4 = ((Boolean) obj2).booleanValue();
                bpSegmentedControlView13.setRound(zBooleanValue4);
                objInvoke = Unit.INSTANCE;
                break;
            case 21:
                BpSegmentedControlView bpSegmentedControlView14 = (BpSegmentedControlView) obj;
                boolean zBooleanValue5 = ((Boolean) obj2).booleanValue();
                bpSegmentedControlView14.setAnimationEnabled(zBooleanValue5);
                objInvoke = Unit.INSTANCE;
                break;
            case 22:
                BpSegmentedControlView bpSegmentedControlView15 = (BpSegmentedControlView) obj;
                String str6 = (String) obj2;
                bpSegmentedControlView15.setContainerBackgroundColor(str6);
                objInvoke = Unit.INSTANCE;
                break;
            case 23:
                BpSegmentedControlView bpSegmentedControlView16 = (BpSegmentedControlView) obj;
                String str7 = (String) obj2;
                bpSegmentedControlView16.setActiveBackgroundColor(str7);
                objInvoke = Unit.INSTANCE;
                break;
            case 24:
                BpSegmentedControlView bpSegmentedControlView17 = (BpSegmentedControlView) obj;
                String str8 = (String) obj2;
                bpSegmentedControlView17.setLabelTextColor(str8);
                objInvoke = Unit.INSTANCE;
                break;
            case 25:
                ExpoCameraView expoCameraView = (ExpoCameraView) obj;
                Boolean bool = (Boolean) obj2;
                // A null value leaves the barcode-scanning setting as it was. Kinds 26 and 27
                // below instead reset to a fixed value on null.
                if (bool != null) {
                    expoCameraView.setShouldScanBarcodes(bool);
                }
                objInvoke = Unit.INSTANCE;
                break;
            case 26:
                ExpoCameraView expoCameraView2 = (ExpoCameraView) obj;
                Boolean bool2 = (Boolean) obj2;
                // Null maps to true, so clearing the value turns shutter animation on.
                expoCameraView2.setAnimateShutter(bool2 != null ? bool2.booleanValue() : true);
                objInvoke = Unit.INSTANCE;
                break;
            case 27:
                ExpoCameraView expoCameraView3 = (ExpoCameraView) obj;
                Boolean bool3 = (Boolean) obj2;
                // Null maps to false, so clearing the value unmutes.
                expoCameraView3.setMute(bool3 != null ? bool3.booleanValue() : false);
                objInvoke = Unit.INSTANCE;
                break;
            case 28:
                // Empty content: only skips the group when it may be skipped
                hi5 composer = (hi5) obj;
                // Only bit 0 and the two lowest bits of this word are read; higher bits have no
                // effect.
                int changed = ((Number) obj2).intValue();
                // P receives bit 0 and whether the low two bits differ from 2. For changed = 2
                // that is P(0, false), and for changed = 3 it is P(1, true). S() runs only when P
                // returns false.
                if (!composer.P(changed & 1, (changed & 3) != 2)) {
                    composer.S();
                }
                objInvoke = Unit.INSTANCE;
                break;
            default:
                hi5 composer2 = (hi5) obj;
                // S() runs only when the low two bits equal 2 and B() returns true. For changed =
                // 6, since 6 & 3 = 2, B() is called. For changed = 7 the || short-circuits and B()
                // is never called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    objInvoke = Unit.INSTANCE;
                    break;
                } else {
                    composer2.S();
                    objInvoke = Unit.INSTANCE;
                    break;
                }
        }
        // Every branch stores Unit.INSTANCE, so callers get no result from invoke, only the
        // setter's side effect.
        return objInvoke;
    }
}
