/*
 * Builds, once at class load, an abstract class descriptor named after the continuation type's
 * short name, placed in an empty package fragment for the coroutines package under the error
 * module, with default visibility and one contravariant type parameter T at index 0. The
 * descriptor then gets a type constructor from its type parameters, supertypes and storage
 * manager, and the static field classDescriptor holds the result. No locking storage manager is
 * used anywhere in the setup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TypeParameterHolder {
    public static final ClassDescriptorBuilder classDescriptor;

    static {
        ErrorDescriptors errors = ErrorDescriptors.INSTANCE;
        ErrorModule errorModule = ErrorDescriptors.errorModule;
        QualifiedName coroutinesPackage = BuiltinNames.COROUTINES_PACKAGE;
        EmptyPackageFragment packageFragment = new EmptyPackageFragment(errorModule, coroutinesPackage, 0);
        SimpleName name = BuiltinNames.CONTINUATION.qualifiedName.shortName();
        NoLockStorageManager noLocks = LockingStorageManager.NO_LOCKS;
        ClassDescriptorBuilder descriptor = new ClassDescriptorBuilder(packageFragment, name, noLocks);
        descriptor.modality = ClassModality.ABSTRACT;
        VisibilityKind visibility = Visibilities.DEFAULT_VISIBILITY;
        if (visibility == null) {
            ClassDescriptorBuilder.reportNull(9);
            throw null;
        }
        descriptor.visibility = visibility;
        SimpleName typeParameterName = SimpleName.identifier("T");
        List list = ListUtils.listOf(TypeParameters.create(descriptor, TypeVariance.IN_VARIANCE, typeParameterName, 0, noLocks));
        // Type parameters may be set only once; if they were already present, an illegal state is
        // reported and classDescriptor stays null.
        if (descriptor.typeParameters == null) {
            ArrayList typeParameters = descriptor.typeParameters = new ArrayList<>(list);
            ArrayList supertypes = descriptor.supertypes;
            LockingStorageManager storageManager = descriptor.storageManager;
            descriptor.typeConstructor = new ClassTypeConstructor(descriptor, typeParameters, supertypes, storageManager);
            // The set is empty, so the loop that assigns owner types to member callables runs zero
            // times.
            Set set = Collections.EMPTY_SET;
            if (set == null) {
                ClassDescriptorBuilder.reportNull(13);
                throw null;
            }
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                ((CallableMemberImpl) (CallableMember) iterator.next()).ownerType = descriptor.getDefaultType();
            }
            classDescriptor = descriptor;
        } else {
            Failures.illegalState(descriptor.getName(), "Type parameters are already set for ");
            classDescriptor = null;
        }
    }
}
