/*
 * Builds, when the class loads, a ClassDescriptor for UploadTaskResult marked as a record. It has
 * three public properties with indices: body (string, 0), status (int, 1) and headers (map from
 * string to string, 2). This class serves as the accessor for all three. The get and set methods
 * dispatch on the same indices to the result's accessor methods, so each index given to a
 * PropertyDescriptor must match its branch here.
 */
package unnamed;

import expo.modules.filesystem.UploadTaskResult;
import expo.modules.kotlin.records.Field;

import java.util.Map;

public final class UploadTaskResultDescriptor implements PropertyAccessor {
    static {
        UploadTaskResultDescriptor uploadTaskResultDescriptor = new UploadTaskResultDescriptor();
        PropertyDescriptor[] properties = new PropertyDescriptor[3];
        AnnotationInfo[] classAnnotations = new AnnotationInfo[1];
        Class<RecordType> recordType = RecordType.class;
        EmptyPaintMap noArguments = EmptyPaintMap.INSTANCE;
        classAnnotations[0] = new AnnotationInfo((byte) 2, recordType, noArguments, false);
        AnnotationInfo[] bodyAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType stringType = TypeDescriptors.STRING;
        Visibility visibility = Visibility.PUBLIC;
        properties[0] = new PropertyDescriptor("body", visibility, bodyAnnotations, stringType, 0,
                uploadTaskResultDescriptor);
        AnnotationInfo[] statusAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        SimpleType intType = TypeDescriptors.INT;
        properties[1] = new PropertyDescriptor("status", visibility, statusAnnotations, intType, 1,
                uploadTaskResultDescriptor);
        AnnotationInfo[] headersAnnotations = {new AnnotationInfo((byte) 2, Field.class, noArguments, false)};
        // Declares headers as a generic Map whose two type arguments are both the string type,
        // that is Map<String, String>.
        GenericType mapType = TypeDescriptors.generic(Map.class, false,
                CollectionSizing.listOf(new TypeInfo[]{stringType, stringType}));
        properties[2] = new PropertyDescriptor("headers", visibility, headersAnnotations, mapType, 2,
                uploadTaskResultDescriptor);
        Class<UploadTaskResult> resultType = UploadTaskResult.class;
        // No functions are built for this class; the shared default function array is used.
        TaggedFunction[] functions = DescriptorDefaults.FUNCTIONS;
        descriptor = new ClassDescriptor(resultType, classAnnotations, properties, functions);
    }

    @Override
    public Object __pika$PropertyGet(Object target, int field) {
        // Index 0 reads body, 1 reads status and 2 reads headers. Any other index goes to
        // Errors.illegalArgument as text; for example, 3 is passed as "3".
        if (field != 0) {
            if (field != 1) {
                if (field != 2) {
                    Errors.illegalArgument(String.valueOf(field));
                    return null;
                }
                return ((UploadTaskResult) target).getHeaders();
            }
            return ((UploadTaskResult) target).getStatus();
        }
        return ((UploadTaskResult) target).getBody();
    }

    @Override
    public void __pika$PropertySet(Object target, int field, Object value) {
        if (field != 0) {
            if (field != 1) {
                if (field != 2) {
                    Errors.illegalArgument(String.valueOf(field));
                    return;
                } else {
                    ((UploadTaskResult) target).setHeaders((Map<String, String>) value);
                    return;
                }
            }
            ((UploadTaskResult) target).setStatus((Integer) value);
            return;
        }
        ((UploadTaskResult) target).setBody((String) value);
    }

    public static final ClassDescriptor descriptor;
}
