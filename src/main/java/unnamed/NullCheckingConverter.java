/*
 * Base for value converters that reject null before any type-specific work. convert passes a
 * non-null value on to convertNonNull and throws MissingValueException for null, so subclasses may
 * assume a value is present. convert is final, so subclasses cannot skip the null check by
 * overriding it, and isNullSafe reports true unless overridden. The long throws list only widens
 * what callers of convert must handle.
 */
package unnamed;

import expo.modules.kotlin.exception.DynamicCastException;
import expo.modules.kotlin.exception.UnexpectedException;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;

public abstract class NullCheckingConverter implements ValueConverter {
   /**
    * Reached only with non-null values; appContext and isOptional arrive unchanged from convert.
    */
   public abstract Object convertNonNull(Object value, AppContext2 appContext, boolean isOptional) throws DynamicCastException,
         UnexpectedException, CloneNotSupportedException, IllegalAccessException, InstantiationException,
         InvocationTargetException, MalformedURLException, MissingValueException, CastFailedException,
         FieldConversionException, EnumConversionException, CollectionConversionException, InvalidTypeException,
         RecordCastException, ArrayCastException, TypedArrayException, JavaScriptValueException,
         MissingConverterException, MapCastException, UnsupportedClassException;

   @Override
   public boolean isNullSafe() {
      return true;
   }

   @Override
   public final Object convert(Object value, AppContext2 appContext, boolean isOptional) throws DynamicCastException,
         UnexpectedException, CloneNotSupportedException, IllegalAccessException, InstantiationException,
         InvocationTargetException, MalformedURLException, MissingValueException, CastFailedException,
         FieldConversionException, EnumConversionException, CollectionConversionException, InvalidTypeException,
         RecordCastException, ArrayCastException, TypedArrayException, JavaScriptValueException,
         MissingConverterException, MapCastException, UnsupportedClassException {
      // isOptional is not consulted here: a null value throws even when the caller marks it
      // optional.
      if (value != null) return this.convertNonNull(value, appContext, isOptional);
      else throw new MissingValueException();
   }
}
