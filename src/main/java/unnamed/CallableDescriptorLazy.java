/*
 * Lazily computes one piece of reflection data for a CallableImpl: annotations, parameter list,
 * return type, type parameters, the default-argument template, whether parameters need flattening,
 * or the Java return type. The kind field picks the computation when invoke runs, and each case
 * has a public static method that reads the callable's descriptor or caller. Several cases depend
 * on each other through the callable. computeAbsentArguments reads getParameters and
 * parametersNeedFlattening, computeParametersNeedFlattening reads getParameters, and
 * computeReturnType nests a kind-6 instance so the Java return type is computed only on demand.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

// Lazy initializers for a callable's reflection data; kind selects which one is computed.
public final class CallableDescriptorLazy implements ProviderFunction { public final int kind;
    public final CallableImpl callable;

    public CallableDescriptorLazy(CallableImpl callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return computeAnnotations(callable);
            case 1:
                return computeParameters(callable);
            case 2:
                return computeReturnType(callable);
            case 3:
                return computeTypeParameters(callable);
            case 4:
                return computeAbsentArguments(callable);
            case 5:
                return computeParametersNeedFlattening(callable);
            case 6:
            // Kind 6 and any unrecognised kind both compute the Java return type;
            // computeReturnType relies on kind 6 reaching this branch.
            default:
                return computeJavaReturnType(callable);
        }
    }

    public static Object computeAnnotations(CallableImpl callable) {
        return ReflectionUtils.computeAnnotations(callable.getDescriptor());
    }

    /**
     * Parameters are numbered in order: instance receiver, then extension receiver, then value
     * parameters. Example: an unbound member extension function with two value parameters yields
     * indices 0 and 1 for the receivers and 2 and 3 for the values.
     */
    public static ArrayList computeParameters(CallableImpl callable) {
        CallableDescriptor descriptor = callable.getDescriptor();
        int index = 0;
        ArrayList parameters = new ArrayList();

        // A bound callable already has its receivers supplied, so only value parameters are listed
        // and numbering starts at 0.
        if(callable.isBound()) {
            // nothing to add
        } else {
            ReceiverType instance = ReflectionUtils.getInstanceReceiverParameter(descriptor);
            if(instance != null) {
                Object companion = ParameterImpl.Companion;
                ReceiverTypeSupplier r = new ReceiverTypeSupplier(instance, 0);
                parameters.add(new ParameterImpl(callable, index, ParameterKind.INSTANCE, r));
                ++index;
            }

            ReceiverType extReceiver = descriptor.getExtensionReceiverParameter();
            if(extReceiver != null) {
                Object companion = ParameterImpl.Companion;
                ReceiverTypeSupplier t = new ReceiverTypeSupplier(extReceiver, 1);
                parameters.add(new ParameterImpl(callable, index, ParameterKind.EXTENSION_RECEIVER, t));
                ++index;
            }
        }


        int i = 0;

        // index advances in the loop header and i in the body, so value parameter i always
        // receives index (number of receivers + i).
        for(int size = descriptor.getValueParameters().size(); i < size; ++index) {
            Object companion = ParameterImpl.Companion;
            ValueParameterSupplier value = new ValueParameterSupplier(descriptor, i, 0);
            parameters.add(new ParameterImpl(callable, index, ParameterKind.VALUE, value));
            ++i;
        }

        // Annotation constructors with more than one parameter are reordered with the comparator;
        // single-parameter lists are left as built.
        if(callable.isAnnotationConstructor() && descriptor instanceof ConstructorDescriptor && parameters.size() > 1) {
            ListSorter.sortWith(parameters, new ParameterComparator(22));
        }

        // The list is trimmed because it is kept as long-lived reflection data.
        parameters.trimToSize();
        return (ArrayList)parameters;
    }

    public static TypeWrapper computeReturnType(CallableImpl callable) {
        Object companion = TypeWrapper.Companion;
        KotlinType returnType = callable.getDescriptor().getReturnType();
        returnType.getClass();
        // The Java type is not resolved here; the wrapper gets a kind-6 lazy that calls
        // computeJavaReturnType only when asked.
        return new TypeWrapper((KotlinType)returnType, new CallableDescriptorLazy(callable, 6));
    }

    public static List computeTypeParameters(CallableImpl callable) {
        Iterable typeParameters = callable.getDescriptor().getTypeParameters();
        // getClass() forces a NullPointerException if the descriptor has no type-parameter
        // collection.
        typeParameters.getClass();

        // Capacity comes from the iterable's size when it is a collection, otherwise 10.
        List data = new ArrayList(ActionUtils.collectionSizeOrDefault(typeParameters, 10));

        for (Object item : typeParameters) {
            TypeParameterDescriptor index = (TypeParameterDescriptor)item;

            Object companion = TypeParameterImpl.Companion;
            index.getClass();
            data.add(new TypeParameterImpl(callable, index));
        }

        return data;
    }

    /**
     * Builds the argument array used when defaults are applied. It has one slot per parameter, one
     * extra slot if suspend, then the mask ints, then one final slot left null.
     */
    public static Object[] computeAbsentArguments(CallableImpl callable) {
        List parameters = callable.getParameters();
        int defaultArguments = parameters.size();

        // A suspend callable needs one more slot after the parameters, so the mask starts one
        // position later.
        if(callable.isSuspend()) {
            ++defaultArguments;
        }

        int n = 0;

        boolean needsFlattening = (Boolean) callable.parametersNeedFlattening.getValue();

        // With flattening, each value parameter counts as its type size from getParameterTypeSize,
        // so the mask covers the expanded argument count rather than the parameter count.
        if(needsFlattening) {
            Iterator iterator = parameters.iterator();

            while(iterator.hasNext()) {
                ParameterImpl parameter = (ParameterImpl)iterator.next();
                int isValue;
                if(parameter.kind == ParameterKind.VALUE) {
                    isValue = 1;
                } else {
                    isValue = 0;
                }

                n += isValue != 0 ? callable.getParameterTypeSize(parameter) : 0;
            }
        } else if(parameters.isEmpty()) {
            n = 0;
        } else {
            Iterator iterator = parameters.iterator();

            int count = 0;

            while(iterator.hasNext()) {
                if(((ParameterImpl)iterator.next()).kind == ParameterKind.VALUE) {
                    ++count;
                    // count can only turn negative by int overflow, which is reported through
                    // throwCountOverflow.
                    if(count < 0) {
                        ActionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }

            n = count;
        }

        // Each mask int holds 32 flags, so this rounds up. Example: 3 value parameters give
        // (3+31)/32 = 1 mask, and 33 give 2.
        int mask = (n + 31) / 32;

        // Example: 3 parameters, not suspend, 1 mask gives length 3+1+1 = 5. Index 3 becomes the
        // mask and index 4 stays null.
        n = defaultArguments + mask + 1;
        Object[] defaultMaskAndMarker = new Object[n];
        Iterator parameterIterator = parameters.iterator();

        while(parameterIterator.hasNext()) {
            ParameterImpl i = (ParameterImpl)parameterIterator.next();
            if(i.isOptional()) {
                TypeWrapper t = i.getType();
                InstanceCheck instanceCheck = ReflectionUtils.INSTANCE_CHECK;
                KotlinType kotlinType = t.type;
                ClassifierDescriptor classifier = kotlinType != null ? kotlinType.getConstructor().getDeclarationDescriptor() : null;
                byte inlineClass;
                if(classifier != null && TypeUtils.isInlineClass(classifier)) {
                    inlineClass = 1;
                } else {
                    inlineClass = 0;
                }

                // An optional parameter of a non-inline-class type gets its Java type's default
                // primitive value. An inline-class optional falls through to the vararg check.
                if(inlineClass == 0) {
                    TypeWrapper optionalType = i.getType();
                    LazyValue javaTypeSupplier = optionalType.javaTypeSupplier;
                    Type javaType;
                    if(javaTypeSupplier != null) {
                        javaType = (Type) javaTypeSupplier.invoke();
                    } else {
                        javaType = null;
                    }

                    // If the supplier yields null it is asked once more; only then is the Java
                    // type computed directly from the wrapper.
                    if(javaType == null) {
                        javaTypeSupplier = optionalType.javaTypeSupplier;
                        if(javaTypeSupplier != null) {
                            javaType = (Type)javaTypeSupplier.invoke();
                        } else {
                            javaType = null;
                        }

                        if(javaType == null) {
                            javaType = TypeResolver.computeJavaType(optionalType, false);
                        }
                    }

                    defaultMaskAndMarker[i.index] = ReflectionUtils.defaultPrimitiveValue(javaType);
                    continue;
                }
            }

            // Varargs, including non-optional ones, start as an empty array of the parameter's
            // type; other parameters keep null.
            if(i.isVararg()) {
                defaultMaskAndMarker[i.index] = CallableImpl.defaultEmptyArray(i.getType());
            }
        }

        for (n = 0; n < mask; ++n) {
            // Masks start as boxed 0, meaning no parameter is marked yet.
            defaultMaskAndMarker[defaultArguments + n] = 0;
        }

        return defaultMaskAndMarker;
    }

    /**
     * Returns true as soon as one parameter's type is non-null and needs flattening; an empty
     * parameter list gives false.
     */
    public static boolean computeParametersNeedFlattening(CallableImpl callable) {
        List parameters = callable.getParameters();
        boolean result;
        if(!parameters.isEmpty()) {
            Iterator iterator = parameters.iterator();

            while(true) {
                if(!iterator.hasNext()) {
                    result = false;
                    break;
                }

                TypeWrapper t = ((ParameterImpl)iterator.next()).getType();
                InstanceCheck instanceCheck = ReflectionUtils.INSTANCE_CHECK;
                Object i = t.type;
                boolean needsFlattening;
                if(i != null && TypeUtils.needsFlattening((KotlinType) i)) {
                    needsFlattening = true;
                } else {
                    needsFlattening = false;
                }

                if(needsFlattening != false) {
                    result = true;
                    break;
                }
            }
        } else {
            result = false;
        }

        return result;
    }

    public static Type computeJavaReturnType(CallableImpl callable) {
        Type lowerBound = null;
        // For a suspend function the real result type is carried by the trailing Continuation
        // parameter, not by the JVM return type.
        if(callable.isSuspend()) {
            Object type = CollectionUtils.lastOrNull(callable.getCaller().getParameterTypes());

            ParameterizedType castType;
            if(type instanceof ParameterizedType) {
                castType = (ParameterizedType)type;
            } else {
                castType = null;
            }

            ParameterizedType parameterizedType = castType;
            Type conType;
            if(parameterizedType != null) {
                conType = parameterizedType.getRawType();
            } else {
                conType = null;
            }

            // The raw type is compared with Continuation; any other last parameter, or none,
            // leaves lowerBound null.
            boolean isContinuation = KotlinIntrinsics.areEqual(conType, Continuation.class);

            if(isContinuation) {
                Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                actualTypeArguments.getClass();
                Object argument = ArrayUtils.single(actualTypeArguments);
                WildcardType wildcardType;
                if(argument instanceof WildcardType) {
                    wildcardType = (WildcardType)argument;
                } else {
                    wildcardType = null;
                }

                // The continuation argument is expected as a wildcard like Continuation<? super
                // String>; its first lower bound, String here, becomes the return type.
                if(wildcardType != null) {
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    if(lowerBounds != null) {
                        lowerBound = (Type)ArrayUtils.first(lowerBounds);
                    }
                }
            }
        }

        // Falls back to the caller's declared return type when no continuation lower bound was
        // found.
        return lowerBound != null ? lowerBound : callable.getCaller().getReturnType();
    }

}
