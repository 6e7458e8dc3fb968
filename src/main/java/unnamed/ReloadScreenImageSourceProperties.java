/*
 * Describes ReloadScreenImageSource through a static ClassDescriptor that lists a RecordMarker
 * annotation and four Field-annotated properties. These are url as a Uri, and width, height and
 * scale sharing one double type info; each has an index from 0 to 3 and this accessor. PropertyGet
 * and PropertySet switch on that same index to read or write the matching field, so the indexes in
 * the descriptor and in both switches must stay aligned. An index outside 0 to 3 is passed as text
 * to ErrorReporter.report; the getter then returns null and the setter changes nothing.
 */
package unnamed;

import android.net.Uri;

import expo.modules.kotlin.records.Field;
import expo.modules.updates.reloadscreen.ReloadScreenImageSource;

public final class ReloadScreenImageSourceProperties implements PropertyAccessor {
    public static final ClassDescriptor descriptor;

    static {
        // One accessor instance is shared by every property descriptor and serves all of their
        // reads and writes.
        ReloadScreenImageSourceProperties reloadScreenImageSourceProperties = new ReloadScreenImageSourceProperties();
        AnnotationDescriptor[] annotationDescriptorArr = {new AnnotationDescriptor(0, RecordMarker.class, EmptyArguments.instance)};
        PropertyDescriptor[] propertyDescriptorArr = new PropertyDescriptor[4];
        AnnotationDescriptor[] annotationDescriptorArr2 = {new AnnotationDescriptor(0, Field.class, EmptyArguments.instance)};
        // Index 0 here is the case that PropertyGet and PropertySet use for url.
        propertyDescriptorArr[0] = new PropertyDescriptor("url", Visibility.PUBLIC, annotationDescriptorArr2, TypeInfos.of(Uri.class, true, null), 0, reloadScreenImageSourceProperties);
        AnnotationDescriptor[] annotationDescriptorArr3 = {new AnnotationDescriptor(0, Field.class, EmptyArguments.instance)};
        TypeInfo typeInfo = TypeInfos.DOUBLE;
        propertyDescriptorArr[1] = new PropertyDescriptor("width", Visibility.PUBLIC, annotationDescriptorArr3, typeInfo, 1, reloadScreenImageSourceProperties);
        propertyDescriptorArr[2] = new PropertyDescriptor("height", Visibility.PUBLIC, new AnnotationDescriptor[]{new AnnotationDescriptor(0, Field.class, EmptyArguments.instance)}, typeInfo, 2, reloadScreenImageSourceProperties);
        propertyDescriptorArr[3] = new PropertyDescriptor("scale", Visibility.PUBLIC, new AnnotationDescriptor[]{new AnnotationDescriptor(0, Field.class, EmptyArguments.instance)}, typeInfo, 3, reloadScreenImageSourceProperties);

        descriptor = new ClassDescriptor(ReloadScreenImageSource.class, annotationDescriptorArr, propertyDescriptorArr, new FunctionDescriptor[]{
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26),
                new FunctionDescriptor(26)
        });
    }

    @Override
    public final Object __pika$PropertyGet(Object obj, int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // For example, index 4 reports "4" and the getter returns null.
                        ErrorReporter.report(String.valueOf(i));
                        return null;
                    }
                    // getClass throws NullPointerException for a null target before the cast.
                    obj.getClass();
                    return ((ReloadScreenImageSource) obj).getScale();
                }
                obj.getClass();
                return ((ReloadScreenImageSource) obj).getHeight();
            }
            obj.getClass();
            return ((ReloadScreenImageSource) obj).getWidth();
        }
        obj.getClass();
        return ((ReloadScreenImageSource) obj).getUrl();
    }

    @Override
    public final void __pika$PropertySet(Object obj, int i, Object obj2) {
        // Writes go straight to the public fields of the target object, selected by the same
        // indexes as the getter.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((ReloadScreenImageSource) obj).scale = (Double) obj2;
                        return;
                    } else {
                        ErrorReporter.report(String.valueOf(i));
                        return;
                    }
                }
                ((ReloadScreenImageSource) obj).height = (Double) obj2;
                return;
            }
            ((ReloadScreenImageSource) obj).width = (Double) obj2;
            return;
        }
        ((ReloadScreenImageSource) obj).url = (Uri) obj2;
    }
}
