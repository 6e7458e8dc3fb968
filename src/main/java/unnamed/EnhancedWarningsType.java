/*
 * Wraps a BaseType delegate together with a TypeRef enhancement that is carried along for
 * warnings. Queries go to the delegate, and the wrapper is rebuilt whenever the delegate changes.
 * Nullability changes are applied to both parts and rewrapped through
 * EnhancementUtils.wrapEnhancement, while attribute changes touch only the delegate.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedWarningsType extends DelegatingType implements EnhancedType {
    public final BaseType delegate;
    public final TypeRef enhancement;

    public EnhancedWarningsType(BaseType delegate, TypeRef enhancement) {
        super();
        // Fails with NullPointerException on a null enhancement; the delegate is not checked.
        enhancement.getClass();
        this.delegate = delegate;
        this.enhancement = enhancement;
    }

    @Override
    public final TypeRef getEnhancement() {
        return this.enhancement;
    }

    @Override
    public final ConcreteType getOrigin() {
        return this.delegate;
    }

    @Override
    public final ConcreteType refineConcrete(TypeRefiner refiner) {
        return refine(refiner);
    }

    @Override
    public final ConcreteType replaceAttributes(TypeAttributeSet attributes) {
        return withAttributes(attributes);
    }

    @Override
    public final BaseType withNullability(boolean nullable) {
        // Both the delegate and the unwrapped enhancement get the new nullability before being
        // rewrapped. The result is cast to BaseType, so wrapEnhancement must return one.
        ConcreteType wrapped = EnhancementUtils.wrapEnhancement(this.delegate.withNullability(nullable), this.enhancement.unwrap().makeNullable(nullable));
        wrapped.getClass();
        return (BaseType) wrapped;
    }

    @Override
    public final BaseType withAttributes(TypeAttributeSet attributes) {
        attributes.getClass();
        ConcreteType wrapped = EnhancementUtils.wrapEnhancement(this.delegate.withAttributes(attributes), this.enhancement);
        wrapped.getClass();
        return (BaseType) wrapped;
    }

    @Override
    public final BaseType getDelegate() {
        return this.delegate;
    }

    @Override
    public final BaseType refineBase(TypeRefiner refiner) {
        return refine(refiner);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints as [@EnhancedForWarnings(enhancement)] followed by the delegate.
        sb.append("[@EnhancedForWarnings(");
        sb.append(this.enhancement);
        sb.append(")] ");
        sb.append(this.delegate);
        return sb.toString();
    }

    @Override
    public final DelegatingType replaceDelegate(BaseType delegate) {
        return new EnhancedWarningsType(delegate, this.enhancement);
    }

    @Override
    public final EnhancedWarningsType refine(TypeRefiner refiner) {
        TypeRef ref = Objects.requireNonNull(this.enhancement);
        return new EnhancedWarningsType(this.delegate, ref);
    }
}
