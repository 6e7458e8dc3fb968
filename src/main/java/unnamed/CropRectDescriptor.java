/*
 * Describes CropRect as a record of four double properties, originX, originY, width and height,
 * each marked with Field, and reads or writes them by index through this accessor. The static
 * descriptor lists the properties with indexes 0 to 3, and PropertyGet and PropertySet switch on
 * the same indexes, so the two must stay in step.
 */
package unnamed;

import expo.modules.imagemanipulator.CropRect;
import expo.modules.kotlin.records.Field;

public final class CropRectDescriptor implements PropertyAccessor {
    public static final ClassDescriptor classDescriptor;

    static {
        // One accessor instance is shared by all four property descriptors.
        CropRectDescriptor accessor = new CropRectDescriptor();
        PropertyDescriptor[] translators = new PropertyDescriptor[4];
        AnnotationDescriptor[] classRules = new AnnotationDescriptor[1];
        // The class itself carries a single RecordType annotation descriptor.
        classRules[0] = new AnnotationDescriptor((byte) 2, RecordType.class, EmptyPaintMap.EMPTY, false);
        AnnotationDescriptor[] originXRules = new AnnotationDescriptor[1];
        originXRules[0] = new AnnotationDescriptor((byte) 2, Field.class, EmptyPaintMap.EMPTY, false);
        // Index 0 here is what PropertyGet and PropertySet use to reach originX; each following
        // property takes the next index.
        PropertyDescriptor originXTranslator = new PropertyDescriptor("originX", Visibility.PUBLIC, originXRules, TypeDescriptors.DOUBLE, 0, accessor);
        translators[0] = originXTranslator;
        AnnotationDescriptor[] originYRules = new AnnotationDescriptor[1];
        originYRules[0] = new AnnotationDescriptor((byte) 2, Field.class, EmptyPaintMap.EMPTY, false);
        PropertyDescriptor originYTranslator = new PropertyDescriptor("originY", Visibility.PUBLIC, originYRules, TypeDescriptors.DOUBLE, 1, accessor);
        translators[1] = originYTranslator;
        AnnotationDescriptor[] widthRules = new AnnotationDescriptor[1];
        widthRules[0] = new AnnotationDescriptor((byte) 2, Field.class, EmptyPaintMap.EMPTY, false);
        PropertyDescriptor widthTranslator = new PropertyDescriptor("width", Visibility.PUBLIC, widthRules, TypeDescriptors.DOUBLE, 2, accessor);
        translators[2] = widthTranslator;
        AnnotationDescriptor[] heightRules = new AnnotationDescriptor[1];
        heightRules[0] = new AnnotationDescriptor((byte) 2, Field.class, EmptyPaintMap.EMPTY, false);
        PropertyDescriptor heightTranslator = new PropertyDescriptor("height", Visibility.PUBLIC, heightRules, TypeDescriptors.DOUBLE, 3, accessor);
        translators[3] = heightTranslator;

        // No type parameters are declared for CropRect.
        classDescriptor = new ClassDescriptor(CropRect.class, classRules, translators, EmptyArrays.NO_TYPE_PARAMETERS);
    }

    @Override
    public Object __pika$PropertyGet(Object obj, int i) {
        // Indexes 0 to 3 return originX, originY, width and height; any other index is reported
        // through Errors.invalidIndex, and null is returned if that call comes back.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return ((CropRect) obj).getHeight();
                    }
                    Errors.invalidIndex(String.valueOf(i));
                    return null;
                }
                return ((CropRect) obj).getWidth();
            }
            return ((CropRect) obj).getOriginY();
        }
        return ((CropRect) obj).getOriginX();
    }

    @Override
    public void __pika$PropertySet(Object obj, int i, Object obj2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        CropRect cropRect = (CropRect) obj;
                        // getClass() on the value throws NullPointerException for null before the
                        // cast, so a null never reaches the field; a non-Double value fails the
                        // cast with ClassCastException.
                        obj2.getClass();
                        cropRect.height = (Double) obj2;
                        return;
                    }
                    // An unknown index writes nothing.
                    Errors.invalidIndex(String.valueOf(i));
                    return;
                }
                CropRect cropRect = (CropRect) obj;
                obj2.getClass();
                cropRect.width = (Double) obj2;
                return;
            }
            CropRect cropRect = (CropRect) obj;
            obj2.getClass();
            cropRect.originY = (Double) obj2;
            return;
        }
        CropRect cropRect = (CropRect) obj;
        obj2.getClass();
        cropRect.originX = (Double) obj2;
    }
}
