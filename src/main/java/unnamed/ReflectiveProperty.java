/*
 * Base type for reflective views of a Kotlin property. A property is identified by its container,
 * name, JVM signature and an optional bound receiver. The backing Java field is resolved lazily in
 * publication mode. The descriptor sits in a soft lazy cache seeded with the given descriptor, and
 * most queries reach it through getDescriptor. Subclasses supply the getter, which also provides
 * the caller. Equality and hashing use only the identity fields, never the descriptor.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

import kotlin.Lazy;

public abstract class ReflectiveProperty extends ReflectCallableBase implements PropertyReflection {
    public static final Object MARKER = new Object();
    public final DeclarationContainer container;
    public final String name;
    public final String signature;
    public final Object boundReceiver;
    public final Lazy javaField;
    public final SoftLazyValue descriptorCache;

    public ReflectiveProperty(DeclarationContainer container, String name, String signature, PropertyDecl descriptor, Object boundReceiver) {
        this.container = container;
        this.name = name;
        this.signature = signature;
        this.boundReceiver = boundReceiver;
        // One initializer type serves both caches, told apart by its byte tag: 0 for the field and
        // 1 for the descriptor.
        PropertyLazyInit fieldInit = new PropertyLazyInit(this, (byte) 0);
        javaField = Lazies.create(LazyMode.PUBLICATION, fieldInit);
        descriptorCache = ReflectLazy.lazySoft(descriptor, new PropertyLazyInit(this, (byte) 1));
    }

    @Override
    public final boolean equals(Object other) {
        // asProperty returns null for anything that is not a property, so equals returns false for
        // those.
        ReflectiveProperty property = ReflectionCasts.asProperty(other);
        if (property == null) {
            return false;
        }
        // Two instances built from distinct descriptor objects are still equal when container,
        // name, signature and receiver all match.
        return Equality.areEqual(container, property.container) && Equality.areEqual(name, property.name) && Equality.areEqual(signature, property.signature) && Equality.areEqual(boundReceiver, property.boundReceiver);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        // The container hash times 31 is mixed with the name, then the signature hash is added.
        // The bound receiver is left out, which stays consistent with equals because equal objects
        // share a receiver anyway.
        int mixed = HashCodes.mixString(container.hashCode() * 31, 31, name);
        return signature.hashCode() + mixed;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    @Override
    public final CallerHandle getCaller() {
        return getGetter().getCaller();
    }

    @Override
    public final DeclarationContainer getContainer() {
        return container;
    }

    @Override
    public final CallerHandle getDefaultCaller() {
        // The getter is only null-checked; this method always returns null.
        getGetter().getClass();
        return null;
    }

    @Override
    public final boolean isBound() {
        // The NO_RECEIVER sentinel tells an unbound property apart from one bound to a null
        // receiver, which counts as bound.
        return boundReceiver != ReceiverMarker.NO_RECEIVER;
    }

    @Override
    public final String toString() {
        DescriptorPrinter renderer = ReflectionRenderer.RENDERER;
        return ReflectionRenderer.renderProperty(getDescriptor());
    }

    // Delegated properties resolve through their delegate method when one is recorded, else through the backing field.
    public final Member computeDelegateSource() {
        // A property that is not delegated has no delegate source.
        if (!getDescriptor().isDelegated()) {
            return null;
        }
        ClassIdentifier baseClassId = SignatureMapper.BASE_CLASS_ID;
        PropertySignature jvmSignature = SignatureMapper.mapPropertySignature(getDescriptor());
        if (jvmSignature instanceof KotlinPropertySignature) {
            KotlinPropertySignature kotlinSignature = (KotlinPropertySignature) jvmSignature;
            NameTable nameTable = kotlinSignature.nameResolver;
            PropertySignatureProto proto = kotlinSignature.proto;
            // The recorded delegate method is used only when bit 0x10 of the proto is set. It is
            // looked up by name and descriptor only when bits 1 and 2 of its own flags are both
            // set; otherwise the result is null.
            if ((proto.bitField & 0x10) == 16) {
                MethodSignatureProto delegateMethod = proto.delegateMethod;
                int flags = delegateMethod.bitField;
                if ((flags & 1) == 1 && (flags & 2) == 2) {
                    String methodName = nameTable.getString(delegateMethod.nameIndex);
                    String methodDesc = nameTable.getString(delegateMethod.descIndex);
                    return this.container.findMethodBySignature(methodName, methodDesc);
                }
                return null;
            }
        }
        // Signatures that are not Kotlin ones, and Kotlin ones without bit 0x10, fall back to the
        // lazily resolved backing field.
        return (Field) javaField.getValue();
    }

    public final Object getBoundReceiver() {
        // The stored receiver is coerced against the current descriptor every time, not once at
        // construction.
        return ReceiverCoercion.coerce(boundReceiver, getDescriptor());
    }

    @Override
    public final PropertyDeclBase getDescriptor() {
        Object value = descriptorCache.invoke();
        // Null-checks the cached value before the cast.
        value.getClass();
        return (PropertyDeclBase) value;
    }

    public ReflectiveProperty(DeclarationContainer container, PropertyDecl descriptor) {
        // Builds an unbound property whose name and signature both come from the descriptor.
        this(container, descriptor.getName().asString(), SignatureMapper.mapPropertySignature(descriptor).asString(), descriptor, ReceiverMarker.NO_RECEIVER);
    }

    public abstract PropertyAccessor getGetter();
}
