/*
 * Describes ErrorReport to a property-access layer. The static block builds a ClassInfo listing
 * six properties with their types and annotations. The two accessor methods read or write a
 * property by its numeric id. The id given to each PropertyInfo must match the case that handles
 * it in both switches, since that number is all the accessors receive.
 */
package unnamed;

import expo.modules.appmetrics.jserrors.ErrorReport;
import expo.modules.appmetrics.jserrors.ErrorSource;
import expo.modules.kotlin.records.Field;

public final class ErrorReportDescriptor implements PropertyAccessor {

    public static final ClassInfo DESCRIPTOR;

    static {
        ErrorReportDescriptor instance = new ErrorReportDescriptor();

        PropertyInfo[] properties = new PropertyInfo[6];

        // The class itself carries a ReportType annotation, and every property carries a Field
        // annotation.
        FieldInfo[] classAnnotations = new FieldInfo[] {new FieldInfo((byte) 2, ReportType.class, EmptyPaintMap.INSTANCE, false)};

        KType sourceType = KTypes.of(ErrorSource.class, false, null);

        properties[0] = new PropertyInfo(
                "source",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                sourceType,
                0,
                instance
        );

        // type, stacktrace and componentStack use the nullable string type. message uses the
        // non-null string type, and source and isFatal are non-null as well.
        KType nullableStringType = KTypes.NULLABLE_STRING;
        properties[1] = new PropertyInfo(
                "type",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                nullableStringType,
                1,
                instance
        );

        KType stringType = KTypes.STRING;
        properties[2] = new PropertyInfo(
                "message",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                stringType,
                2,
                instance
        );

        properties[3] = new PropertyInfo(
                "stacktrace",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                nullableStringType,
                3,
                instance
        );

        properties[4] = new PropertyInfo(
                "componentStack",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                nullableStringType,
                4,
                instance
        );

        KType booleanType = KTypes.BOOLEAN;
        properties[5] = new PropertyInfo(
                "isFatal",
                Visibility.PUBLIC,
                new FieldInfo[] {new FieldInfo((byte) 2, Field.class, EmptyPaintMap.INSTANCE, false)},
                booleanType,
                5,
                instance
        );

        // Twelve identical TaggedHandler instances fill the handler table.
        TaggedHandler[] handlers = new TaggedHandler[12];
        for (int i = 0; i < 12; i++) {
            handlers[i] = new TaggedHandler((byte) 27);
        }

        DESCRIPTOR = new ClassInfo(
                ErrorReport.class,
                classAnnotations,
                properties,
                handlers
        );
    }

    @Override
    public final Object __pika$PropertyGet(Object instance, int id) {
        // Ids 0 to 5 follow the properties array: 0 source, 1 type, 2 message, 3 stacktrace, 4
        // componentStack, 5 isFatal.
        switch (id) {
            case 0:
                return ((ErrorReport) instance).getSource();
            case 1:
                return ((ErrorReport) instance).getType();
            case 2:
                return ((ErrorReport) instance).getMessage();
            case 3:
                return ((ErrorReport) instance).getStacktrace();
            case 4:
                return ((ErrorReport) instance).getComponentStack();
            case 5:
                return ((ErrorReport) instance).isFatal();
            default:
                // An unknown id is reported through ErrorLogger, and null is returned instead of
                // throwing.
                ErrorLogger.reportUnknown(String.valueOf(id));
                return null;
        }
    }

    @Override
    public final void __pika$PropertySet(Object instance, int id, Object value) {
        // Each setter casts value to the property's type, so a value of the wrong type throws
        // ClassCastException.
        switch (id) {
            case 0:
                // getClass rejects null with NullPointerException for the non-null properties
                // source, message and isFatal. The nullable ones accept null.
                value.getClass();
                ((ErrorReport) instance).source = (ErrorSource) value;
                return;
            case 1:
                ((ErrorReport) instance).type = (String) value;
                return;
            case 2:
                value.getClass();
                ((ErrorReport) instance).message = (String) value;
                return;
            case 3:
                ((ErrorReport) instance).stacktrace = (String) value;
                return;
            case 4:
                ((ErrorReport) instance).componentStack = (String) value;
                return;
            case 5:
                value.getClass();
                ((ErrorReport) instance).isFatal = (Boolean) value;
                return;
            default:
                // An unknown id leaves the instance unchanged.
                ErrorLogger.reportUnknown(String.valueOf(id));
        }
    }
}
