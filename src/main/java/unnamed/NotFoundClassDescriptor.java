/*
 * Describes a class that could not be resolved, so references to it still get a usable descriptor.
 * It is a final, plain class with generated type parameters, no constructors, no companion, empty
 * static and inner-class scopes and no annotations. The constructor builds the type parameter list
 * first, then loads supertypes and builds a MemberScope, which also serves as the default type.
 * toString marks the class as not found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotFoundClassDescriptor extends ClassDescriptorBase {

    public final boolean isInner;
    public final ArrayList typeParameters;
    public final MemberScope memberScope;

    public NotFoundClassDescriptor(StorageManager storageManager, DeclarationDescriptor containingDeclaration, FieldName name, boolean isInner, int numberOfTypeParameters) {

        super(storageManager, containingDeclaration, name, SourceElement.NO_SOURCE);
        this.isInner = isInner;

        // Creates one invariant type parameter per index in the range, named "T" plus the index;
        // index 2 yields T2 at position 2. The list is presized from the range, with a fallback
        // capacity of 10.
        IntRange range = RangeFactory.range(0, numberOfTypeParameters);
        int mapCapacity = CollectionSizing.sizeOrDefault(range, 10);
        ArrayList list = new ArrayList(mapCapacity);

        Iterator iterator = range.iterator();
        while (((RangeIterator) iterator).hasNext) {
            int nextInt = ((RangeIteratorNext) iterator).nextInt();
            FieldName typeParamName = FieldName.of("T" + nextInt);
            list.add(TypeParameters.create(this, Variance.INVARIANT, typeParamName, nextInt, storageManager));
        }
        // typeParameters is assigned before this is handed to SupertypeLoader, DescriptorUtils and
        // MemberScope, so any of them that read the declared type parameters see the full list.
        this.typeParameters = list;

        List supertypes = SupertypeLoader.load(this);

        int flags = Flags.VALUE;
        ClassResolution classDescriptor = DescriptorUtils.resolve(this);
        // getClass throws NullPointerException if resolution returned null, before its type
        // constructor is used.
        classDescriptor.getClass();

        Collection supertypeConstructors = (Collection) Lists.first(classDescriptor.getTypeConstructor().getSupertypes());

        MemberScope memberScope = new MemberScope(this, supertypes, supertypeConstructors, storageManager);
        this.memberScope = memberScope;
    }

    @Override
    public final ClassKind getKind() {
        return ClassKind.CLASS;
    }

    @Override
    public final boolean isCompanion() {
        return false;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameters;
    }

    @Override
    public final Modality getModality() {
        return Modality.FINAL;
    }

    @Override
    public final ResolutionScope getStaticScope() {
        return ResolutionScopes.EMPTY;
    }

    @Override
    public final ResolutionScope getUnsubstitutedInnerClassesScope() {
        return ResolutionScopes.EMPTY;
    }

    @Override
    public final boolean isExpect() {
        return false;
    }

    @Override
    public final Annotations getAnnotations() {
        return AnnotationsEmpty.EMPTY;
    }

    @Override
    public final DescriptorVisibility getVisibility() {
        DescriptorVisibility descriptorVisibility = DescriptorVisibilities.DEFAULT_VISIBILITY;
        descriptorVisibility.getClass();
        return descriptorVisibility;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final ClassDescriptor getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public final SimpleType getDefaultType() {
        // The MemberScope built in the constructor doubles as the default type, so every call
        // returns the same object.
        return this.memberScope;
    }

    @Override
    public final ValueClassRepresentation getValueClassRepresentation() {
        return null;
    }

    @Override
    public final boolean isInner() {
        return this.isInner;
    }

    @Override
    public final boolean isFun() {
        return false;
    }

    @Override
    public final Collection getConstructors() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final boolean isActual() {
        return false;
    }

    @Override
    public final boolean hasConstructors() {
        return false;
    }

    @Override
    public final String toString() {
        // For a class named Foo this yields "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }
}
