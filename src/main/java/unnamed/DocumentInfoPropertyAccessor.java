/*
 * Gives indexed get and set access to the five fields of DocumentInfo, and publishes a
 * ClassDefinition that describes that class. Each PropertyDefinition pairs a property name with an
 * index and this accessor. Indices 0 to 4 passed to __pika$PropertyGet or __pika$PropertySet
 * therefore map to uri, name, mimeType, size and lastModified, in that order. Any other index is
 * reported through PropertyErrors.fail.
 */
package unnamed;

import android.net.Uri;

import expo.modules.documentpicker.DocumentInfo;
import expo.modules.kotlin.records.Field;

public final class DocumentInfoPropertyAccessor implements PropertyAccessor {

    /**
     * Built once in the static block, and every property definition in it points back to the same
     * accessor instance.
     */
    public static final ClassDefinition definition;

    @Override
    public final Object __pika$PropertyGet(Object receiver, int typeId) {
        // These case numbers must match the index numbers given to each PropertyDefinition in the
        // static block. Changing one side alone would read the wrong field.
        switch (typeId) {
            case 0:
                return ((DocumentInfo) receiver).getUri();
            case 1:
                return ((DocumentInfo) receiver).getName();
            case 2:
                return ((DocumentInfo) receiver).getMimeType();
            case 3:
                return ((DocumentInfo) receiver).getSize();
            case 4:
                return ((DocumentInfo) receiver).getLastModified();
            default:
                // The null return is reached only if PropertyErrors.fail returns normally.
                PropertyErrors.fail(String.valueOf(typeId));
                return null;
        }
    }

    @Override
    public final void __pika$PropertySet(Object receiver, int typeId, Object value) {
        // Values are cast to the field's type without a check beforehand. A value of the wrong
        // type throws ClassCastException, while null passes every cast here.
        switch (typeId) {
            case 0:
                ((DocumentInfo) receiver).uri = (Uri) value;
                return;
            case 1:
                ((DocumentInfo) receiver).name = (String) value;
                return;
            case 2:
                ((DocumentInfo) receiver).mimeType = (String) value;
                return;
            case 3:
                ((DocumentInfo) receiver).size = (Long) value;
                return;
            case 4:
                ((DocumentInfo) receiver).lastModified = (Long) value;
                return;
            default:
                PropertyErrors.fail(String.valueOf(typeId));
        }
    }

    static {
        // A single accessor serves all five properties, so the index alone picks the field.
        DocumentInfoPropertyAccessor accessor = new DocumentInfoPropertyAccessor();
        // The class gets one component spec naming RecordMarker, and each property below gets one
        // naming Field, all built with the same byte, the same empty map and false.
        ComponentSpec[] classComponents = new ComponentSpec[]{new ComponentSpec((byte) 2, RecordMarker.class, EmptyPaintMap.INSTANCE, false)};
        // The five type descriptors differ: uri uses PrimitiveTypes.of on Uri, name uses STRING,
        // mimeType and size use NULLABLE_STRING and NULLABLE_LONG, and lastModified uses
        // LONG_OBJECT.
        ClassDefinition classDefinition = new ClassDefinition(
                DocumentInfo.class,
                classComponents,
                new PropertyDefinition[]{
                        new PropertyDefinition(
                                "uri",
                                Visibility.PUBLIC,
                                new ComponentSpec[]{
                                        new ComponentSpec((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)
                                },
                                PrimitiveTypes.of(Uri.class, false, null),
                                0,
                                accessor
                        ),
                        new PropertyDefinition(
                                "name",
                                Visibility.PUBLIC,
                                new ComponentSpec[]{
                                        new ComponentSpec((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)
                                },
                                PrimitiveTypes.STRING,
                                1,
                                accessor
                        ),
                        new PropertyDefinition(
                                "mimeType",
                                Visibility.PUBLIC,
                                new ComponentSpec[]{
                                        new ComponentSpec((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)
                                },
                                PrimitiveTypes.NULLABLE_STRING,
                                2,
                                accessor
                        ),
                        new PropertyDefinition(
                                "size",
                                Visibility.PUBLIC,
                                new ComponentSpec[]{
                                        new ComponentSpec((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)
                                },
                                PrimitiveTypes.NULLABLE_LONG,
                                3,
                                accessor
                        ),
                        new PropertyDefinition(
                                "lastModified",
                                Visibility.PUBLIC,
                                new ComponentSpec[]{
                                        new ComponentSpec((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)
                                },
                                PrimitiveTypes.LONG_OBJECT,
                                4,
                                accessor
                        )
                },
                new TaggedHandler[]{
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27),
                        new TaggedHandler((byte) 27)
                }
        );
        // The field is assigned only after the whole definition has been built.
        definition = classDefinition;
    }
}
