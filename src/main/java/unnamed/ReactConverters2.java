/*
 * Two standalone helper groups. starProjection builds the type for a star projection of a type
 * parameter. It takes the type constructors of all type parameters of the declaring class or
 * function, substitutes them into the parameter's first upper bound with OUT variance, and falls
 * back to the built-ins' default bound when that yields null. toWritableArray and toWritableMap
 * copy a JSON node tree into React Native WritableNativeArray and WritableNativeMap, calling each
 * other for nested arrays and maps.
 */
package unnamed;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class ReactConverters2 {
   public static final ResolvedType starProjection(TypeParameterDescriptor typeParameterDescriptor) {
      OwnerDeclaration declaration = typeParameterDescriptor.getContainingDeclaration();
      boolean isClassDescriptor = declaration instanceof GenericClassifier;
      ProjectionVariance variance = ProjectionVariance.OUT_VARIANCE;
      // The two branches differ only in where the parameter list comes from: a classifier's type
      // constructor or a function's own type parameters.
      if (isClassDescriptor) {
         Iterable parameters = ((GenericClassifier) declaration).getTypeConstructor().getParameters();
         ArrayList defaultType = new ArrayList<>(CollectionSizing.sizeOrDefault(parameters, 10));
         Iterator iterator = parameters.iterator();

         while (iterator.hasNext()) {
            TypeParameterDescriptor parameter = (TypeParameterDescriptor) iterator.next();
            TypeConstructorInfo typeConstructor = parameter.getTypeConstructor();
            defaultType.add(typeConstructor);
         }

         List upperBounds = typeParameterDescriptor.getUpperBounds();
         BuiltInTypes default_ = DescriptorHelpers.builtInsOf(typeParameterDescriptor);
         // Each type parameter's own constructor goes into a ConstructorListSubstitution, and the
         // first upper bound is then run through it with OUT_VARIANCE.
         TypeSubstitution typeSubstitution = TypeSubstitution.create(new ConstructorListSubstitution(defaultType, (byte) 0));

         // Only the first declared upper bound is used; later bounds do not affect the result.
         ResolvedType firstBound = (ResolvedType) ListUtil.first(upperBounds);

         ResolvedType newStar = typeSubstitution.substitute(firstBound, variance);
         if (newStar == null) {
            return default_.getDefaultBound();
         } else {
            return newStar;
         }
      } else if (declaration instanceof GenericFunction) {
         Iterable typeParameters = ((GenericFunction) declaration).getTypeParameters();
         ArrayList defaultType = new ArrayList<>(CollectionSizing.sizeOrDefault(typeParameters, 10));
         Iterator iterator = typeParameters.iterator();

         while (iterator.hasNext()) {
            TypeParameterDescriptor parameter = (TypeParameterDescriptor) iterator.next();
            TypeConstructorInfo typeConstructor = parameter.getTypeConstructor();
            defaultType.add(typeConstructor);
         }

         List upperBounds = typeParameterDescriptor.getUpperBounds();
         BuiltInTypes default_ = DescriptorHelpers.builtInsOf(typeParameterDescriptor);
         TypeSubstitution typeSubstitution = TypeSubstitution.create(new ConstructorListSubstitution(defaultType, (byte) 0));

         ResolvedType firstBound = (ResolvedType) ListUtil.first(upperBounds);

         ResolvedType newStar = typeSubstitution.substitute(firstBound, variance);
         if (newStar == null) {
            return default_.getDefaultBound();
         } else {
            return newStar;
         }
      } else {
         // A declaration that is neither GenericClassifier nor GenericFunction goes to
         // NullChecks.illegalArgument, and null is returned if that call comes back.
         NullChecks.illegalArgument("Unsupported descriptor type to build star projection type based on type parameters of it");
         return null;
      }
   }

   public static final WritableNativeArray toWritableArray(JsonArrayNode list) {
      WritableNativeArray result = new WritableNativeArray();
      List elements = list.elements;
      int i = 0;
      int size = elements.size();
      while (i < size) {
         JsonNode obj = (JsonNode) elements.get(i);
         if (obj instanceof JsonPrimitiveNode) {
            JsonPrimitiveNode primitive = (JsonPrimitiveNode) obj;
            PrimitiveDescriptor primitiveType = JsonPrimitives.descriptor;
            // Checks run in a fixed order: string, then boolean, then int, then any number. So the
            // string "true" stays a string, 1 becomes an int and 2.5 a double.
            if (primitive.isString()) {
               // A string primitive in an array is pushed as getContent(), as toWritableMap
               // stores it for the same case; a primitive matching none of the four checks adds
               // nothing, so the array can end up shorter than the source.
               result.pushString(primitive.getContent());
            } else if (BooleanText.toBooleanOrNull(primitive.getContent()) != null) {
               result.pushBoolean(JsonPrimitives.booleanValue(primitive));
            } else if (JsonPrimitives.intOrNull(primitive) != null) {
               result.pushInt(JsonPrimitives.intValue(primitive));
            } else if (NumberText.toDoubleOrNull(primitive.getContent()) != null) {
               result.pushDouble(Double.parseDouble(primitive.getContent()));
            }
         } else if (obj instanceof JsonArrayNode) {
            result.pushArray(toWritableArray((JsonArrayNode) obj));
         } else if (obj instanceof CustomParams) {
            result.pushMap(toWritableMap((CustomParams) obj));
         } else {
            // Any other node kind is pushed as its toString text.
            result.pushString(obj.toString());
         }
         i++;
      }
      return result;
   }

   public static final WritableNativeMap toWritableMap(CustomParams pigeonMap) {
      WritableNativeMap writableNativeMap = new WritableNativeMap();
      // Keys come from the content key set, while values are fetched through pigeonMap.get, one
      // lookup per key.
      Set keySet = pigeonMap.content.keySet();
      Iterator it = keySet.iterator();
      while (it.hasNext()) {
         String id = (String) it.next();
         JsonNode item = (JsonNode) pigeonMap.get(id);
         if (item instanceof JsonPrimitiveNode) {
            JsonPrimitiveNode primitive = (JsonPrimitiveNode) item;
            PrimitiveDescriptor primitiveType = JsonPrimitives.descriptor;
            if (primitive.isString()) {
               writableNativeMap.putString(id, primitive.getContent());
            } else if (BooleanText.toBooleanOrNull(primitive.getContent()) != null) {
               writableNativeMap.putBoolean(id, JsonPrimitives.booleanValue(primitive));
            } else if (JsonPrimitives.intOrNull(primitive) != null) {
               writableNativeMap.putInt(id, JsonPrimitives.intValue(primitive));
            } else if (NumberText.toDoubleOrNull(primitive.getContent()) != null) {
               writableNativeMap.putDouble(id, Double.parseDouble(primitive.getContent()));
            }
         } else if (item instanceof JsonArrayNode) {
            writableNativeMap.putArray(id, toWritableArray((JsonArrayNode) item));
         } else if (item instanceof CustomParams) {
            writableNativeMap.putMap(id, toWritableMap((CustomParams) item));
         } else {
            // String.valueOf turns a null entry into the text "null".
            writableNativeMap.putString(id, String.valueOf(item));
         }
      }
      return writableNativeMap;
   }
}
