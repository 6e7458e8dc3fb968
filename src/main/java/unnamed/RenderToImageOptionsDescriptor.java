/*
 * The static block builds, once, a ClassDescriptor for RenderToImageOptions that marks the class
 * as a record. It lists four public properties, each tagged with Field and given an index:
 * fontFamily (string, 0), size (float, 1), lineHeight (nullable float, 2) and color (int, 3).
 * Every property points back to one shared instance of this class. The get and set methods
 * dispatch on those same indices, so each index in the descriptor must match its branch there.
 */
package unnamed;

import expo.modules.font.RenderToImageOptions;
import expo.modules.kotlin.records.Field;

public final class RenderToImageOptionsDescriptor implements PropertyAccessor {
    static {
        // All four property descriptors share this single accessor instance.
        RenderToImageOptionsDescriptor renderToImageOptionsDescriptor = new RenderToImageOptionsDescriptor();
        PropertyDescriptor[] properties = new PropertyDescriptor[4];
        AnnotationInfo[] classAnnotations = new AnnotationInfo[1];
        Class<RecordType> recordType = RecordType.class;
        // The same empty map is the argument set for every annotation here, because none of them
        // carries any values.
        EmptyPaintMap noArguments = EmptyPaintMap.INSTANCE;
        classAnnotations[0] = new AnnotationInfo((byte) 2, recordType, noArguments, false);
        AnnotationInfo[] fontFamilyAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType stringType = TypeDescriptors.STRING;
        Visibility visibility = Visibility.PUBLIC;
        // The number after the type is the property's index. It selects the branch in the get and
        // set methods; for example, index 2 leads to lineHeight there.
        properties[0] = new PropertyDescriptor("fontFamily", visibility, fontFamilyAnnotations, stringType, 0,
                renderToImageOptionsDescriptor);
        AnnotationInfo[] sizeAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType floatType = TypeDescriptors.FLOAT;
        properties[1] = new PropertyDescriptor("size", visibility, sizeAnnotations, floatType, 1,
                renderToImageOptionsDescriptor);
        AnnotationInfo[] lineHeightAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType nullableFloatType = TypeDescriptors.NULLABLE_FLOAT;
        properties[2] = new PropertyDescriptor("lineHeight", visibility, lineHeightAnnotations, nullableFloatType, 2,
                renderToImageOptionsDescriptor);
        AnnotationInfo[] colorAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType intType = TypeDescriptors.INT;
        properties[3] = new PropertyDescriptor("color", visibility, colorAnnotations, intType, 3,
                renderToImageOptionsDescriptor);
        // Eight function entries, all built with the same tag, are attached to the class
        // descriptor.
        TaggedFunction[] functions = new TaggedFunction[8];
        functions[0] = new TaggedFunction((byte) 27);
        functions[1] = new TaggedFunction((byte) 27);
        functions[2] = new TaggedFunction((byte) 27);
        functions[3] = new TaggedFunction((byte) 27);
        TaggedFunction function4 = new TaggedFunction((byte) 27);
        TaggedFunction function5 = new TaggedFunction((byte) 27);
        TaggedFunction function6 = new TaggedFunction((byte) 27);
        TaggedFunction function7 = new TaggedFunction((byte) 27);
        functions[4] = function4;
        functions[5] = function5;
        functions[6] = function6;
        functions[7] = function7;
        descriptor = new ClassDescriptor(RenderToImageOptions.class, classAnnotations, properties, functions);
    }

    @Override
    public Object __pika$PropertyGet(Object target, int field) {
        // An index outside 0 to 3 is passed to Errors.illegalArgument as text, and null is
        // returned if that call comes back.
        if (field != 0) {
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        Errors.illegalArgument(String.valueOf(field));
                        return null;
                    }
                    return ((RenderToImageOptions) target).getColor();
                }
                return ((RenderToImageOptions) target).getLineHeight();
            }
            return ((RenderToImageOptions) target).getSize();
        }
        return ((RenderToImageOptions) target).getFontFamily();
    }

    @Override
    public void __pika$PropertySet(Object target, int field, Object value) {
        // Each branch casts the value to its property's type, so a value of the wrong type fails
        // with ClassCastException; for example, passing a Double for size fails.
        if (field != 0) {
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        Errors.illegalArgument(String.valueOf(field));
                        return;
                    } else {
                        ((RenderToImageOptions) target).color = (Integer) value;
                        return;
                    }
                } else {
                    ((RenderToImageOptions) target).lineHeight = (Float) value;
                    return;
                }
            }
            ((RenderToImageOptions) target).size = (Float) value;
            return;
        }
        ((RenderToImageOptions) target).fontFamily = (String) value;
    }

    public static final ClassDescriptor descriptor;
}
