/*
 * Lazily computes a value for a class scope, chosen by the mode byte given at construction. Mode 1
 * resolves each of the class model's type parameters through the context's type resolver and
 * returns them as a list; modes other than 0 and 1 delegate to ClassTypes.compute with the same
 * scope.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeParametersSupplier implements Thunk {
    public final ClassScope scope;
    public final byte mode;

    public TypeParametersSupplier(
            ClassScope scope,
            byte mode
    ) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ClassScope scope = this.scope;
                if (ClassLookup.findOwner(scope) != null) {
                    // the value is read but not returned
                    Object element = scope.source.element;
                }
            }
            break;
            case 1: {
                ClassScope scope = this.scope;
                JavaClassModel klass = scope.classModel;
                ArrayList<TypeParameterModel> params = klass.getTypeParameters();
                ArrayList<ResolvedTypeParameter> typeParameters = new ArrayList(
                        ArrayUtilsKt.sizeOrDefault(
                                params,
                                10
                        )
                );
                for (TypeParameterModel param : params) {
                    // Resolution goes through the scope's context, so the resolver must already
                    // know the class's parameters when invoke runs.
                    ResolvedTypeParameter p = ((TypeParameterResolver) scope.context.typeResolver).resolve(
                            (TypeParameterModel) param
                    );
                    // Every parameter is expected to resolve; the first that does not is reported
                    // and the whole result becomes null rather than a partial list.
                    if (p == null) {
                        ResolutionErrors.reportError(
                                "Parameter ",
                                param,
                                " surely belongs to class ",
                                klass,
                                ", so it must be resolved"
                        );
                        return null;
                    }
                    typeParameters.add(p);
                }
                // The list keeps the order returned by getTypeParameters, so index i matches the
                // class's i-th declared parameter.
                return typeParameters;
            }
            default: {
                ClassScope scope = this.scope;
                return ClassTypes.compute(scope);
            }
        }
        return null;
    }
}
