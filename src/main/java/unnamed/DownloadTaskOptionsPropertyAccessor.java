/*
 * Gives index-based get and set access to the headers property of DownloadTaskOptions. It also
 * builds a static ClassDescriptor that lists the class's RecordMarker annotation and its single
 * property.
 */
package unnamed;

import expo.modules.filesystem.DownloadTaskOptions;
import expo.modules.kotlin.records.Field;

import java.util.Map;

public final class DownloadTaskOptionsPropertyAccessor implements PropertyAccessor {
    public static final ClassDescriptor descriptor;

    static {
        DownloadTaskOptionsPropertyAccessor accessor = new DownloadTaskOptionsPropertyAccessor();
        TypeArgument[] headerArguments = new TypeArgument[2];
        headerArguments[1] = headerArguments[0] = TypeDescriptors.DEFAULT_ARGUMENT;
        // headers is property index 0, marked with Field and typed as a Map whose two type
        // arguments are both the default argument. It is bound to this accessor, and get and set
        // dispatch on that same index.
        descriptor = new ClassDescriptor(DownloadTaskOptions.class, new AnnotationDescriptor[]{new AnnotationDescriptor(0, RecordMarker.class, EmptyMap.INSTANCE)}, new PropertyDescriptor[]{new PropertyDescriptor("headers", Visibility.PUBLIC, new AnnotationDescriptor[]{new AnnotationDescriptor(0, Field.class, EmptyMap.INSTANCE)}, TypeDescriptors.of(Map.class, true, ArrayLists.listOf(headerArguments)), 0, accessor)}, DescriptorArrays.EMPTY_FUNCTIONS);
    }

    @Override
    public Object __pika$PropertyGet(Object obj, int i) {
        if (i == 0) {
            obj.getClass();
            DownloadTaskOptions downloadTaskOptions = (DownloadTaskOptions) obj;
            return downloadTaskOptions.getHeaders();
        }
        // Any index other than 0 goes to AccessorErrors.unknownIndex as text; if that call
        // returns, the result is null.
        AccessorErrors.unknownIndex(String.valueOf(i));
        return null;
    }

    @Override
    public void __pika$PropertySet(Object obj, int i, Object value) {
        if (i == 0) {
            DownloadTaskOptions downloadTaskOptions = (DownloadTaskOptions) obj;
            downloadTaskOptions.setHeaders((Map) value);
            return;
        }
        AccessorErrors.unknownIndex(String.valueOf(i));
    }
}
