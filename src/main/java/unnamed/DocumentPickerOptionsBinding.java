/*
 * Describes the three record fields of DocumentPickerOptions (copyToCacheDirectory, type and
 * multiple) and reads or writes them by numeric id. The static block builds one ClassDescriptor
 * whose property descriptors each carry an id and point back at a single shared binding instance.
 * __pika$PropertyGet and __pika$PropertySet then switch on that id to reach the matching getter or
 * field. The ids 0, 1 and 2 given to the descriptors must stay in step with the switch cases in
 * both methods.
 */
package unnamed;

import expo.modules.documentpicker.DocumentPickerOptions;
import expo.modules.kotlin.records.Field;

import java.util.List;

/** Property access binding for {@link DocumentPickerOptions}. */
public final class DocumentPickerOptionsBinding implements PropertyBinder {
  public static final ClassDescriptor descriptor;

  static {
    DocumentPickerOptionsBinding binding = new DocumentPickerOptionsBinding();
    PropertyDescriptor[] properties = new PropertyDescriptor[3];
    ParameterInfo[] classAnnotations = { new ParameterInfo(0, OptionsRecord.class, EmptyMapSingleton.INSTANCE) };
    TypeSpec booleanType = TypeFactory.BOOLEAN;
    Visibility visibility = Visibility.PUBLIC;
    properties[0] = new PropertyDescriptor("copyToCacheDirectory", visibility, new ParameterInfo[] { new ParameterInfo(0, Field.class, EmptyMapSingleton.INSTANCE) }, booleanType, 0, binding);
    // The type property is described as a List with one String element type, so its descriptor
    // carries the element type as well as the raw class.
    GenericTypeSpec listType = TypeFactory.of(List.class, false, ActionUtils.asList(new ElementType[]{TypeFactory.STRING}));
    properties[1] = new PropertyDescriptor("type", visibility, new ParameterInfo[] { new ParameterInfo(0, Field.class, EmptyMapSingleton.INSTANCE) }, listType, 1, binding);
    properties[2] = new PropertyDescriptor("multiple", visibility, new ParameterInfo[] { new ParameterInfo(0, Field.class, EmptyMapSingleton.INSTANCE) }, booleanType, 2, binding);
    // All seven slots are built with the same argument.
    CacheSlot[] slots = new CacheSlot[7];
    slots[0] = new CacheSlot(26);
    slots[1] = new CacheSlot(26);
    slots[2] = new CacheSlot(26);
    slots[3] = new CacheSlot(26);
    slots[4] = new CacheSlot(26);
    slots[5] = new CacheSlot(26);
    slots[6] = new CacheSlot(26);
    descriptor = new ClassDescriptor(DocumentPickerOptions.class, classAnnotations, properties, slots);
  }

  @Override
  public final Object __pika$PropertyGet(Object thiz, int id) {
    // thiz is cast without a check, so an object of another class throws ClassCastException, and
    // the boolean properties come back boxed.
    switch (id) {
      case 0: return ((DocumentPickerOptions) thiz).getCopyToCacheDirectory();
      case 1: return ((DocumentPickerOptions) thiz).getType();
      case 2: return ((DocumentPickerOptions) thiz).getMultiple();

      // An id with no case is reported through Errors.unknownProperty, and the getter returns null
      // if that call returns.
      default:
        Errors.unknownProperty(String.valueOf(id));
        return null;
    }
  }

  @Override
  public final void __pika$PropertySet(Object thiz, int id, Object value) {
    // Values are cast to Boolean or a raw List without checks, so a value of the wrong type throws
    // ClassCastException before any field changes.
    switch (id) {
      case 0:
        ((DocumentPickerOptions) thiz).copyToCacheDirectory = (Boolean) value;
        break;
      case 1:
        ((DocumentPickerOptions) thiz).type = (List) value;
        break;
      case 2:
        ((DocumentPickerOptions) thiz).multiple = (Boolean) value;
        break;

      default: Errors.unknownProperty(String.valueOf(id));
    }
  }
}
