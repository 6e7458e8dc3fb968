/*
 * Describes a class that stands for an error type: an open class with no source element. The
 * constructor builds a single primary constructor whose return type is an error type, and that
 * return type shares the class's error scope. It then registers the scope and the constructor
 * through initialize. Refining against any type substitutor returns this same instance. Asking for
 * a refined scope creates a new error scope that names both the class and the refiner.
 */
package unnamed;

public final class ErrorClassDescriptor extends ClassDescriptorBase {

  @Override
  public final MemberScope getRefinedScope(TypeRefiner refiner) {
    final String className = getName().value;
    final String objectToFormat = refiner.toString();
    final String[] formatArgs = new String[]{className, objectToFormat};
    // Each call builds a fresh scope from the class name and the refiner's text; nothing is
    // cached.
    return ErrorUtils.createErrorScope(ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, formatArgs);
  }

  @Override
  public final DeclarationDescriptor refineSelf(TypeSubstitutor refiner) {
    if (refiner == null) {
      throw new NullPointerException();
    }
    return this;
  }

  @Override
  public final ClassifierDescriptor refineDescriptor(TypeSubstitutor refiner) {
    if (refiner == null) {
      throw new NullPointerException();
    }
    return this;
  }

  @Override
  public final String toString() {
    return getName().asString();
  }

  public ErrorClassDescriptor(FieldName name) {
    super(
        ErrorUtils.ERROR_MODULE, 
        name, 
        Modality.OPEN, 
        ClassKind.CLASS, 
        PickerMode.INSTANCE, 
        SourceElements.NO_SOURCE);
    
    final int kind = 1;
    final ErrorClassDescriptor owner = this;
    final PickerMode paramNames = PickerMode.INSTANCE;
    final boolean isPrimary = true;
    final Annotations annotations = AnnotationsHolder.EMPTY;
    final ConstructorSource source = SourceElementHolder.NO_SOURCE;
    // The constructor is owned by this descriptor, is marked primary, and has empty annotations
    // and no source.
    final ConstructorDescriptor constructor = new ConstructorDescriptor(owner, null, annotations, isPrimary, kind, source);
    constructor.initialize(paramNames, Visibilities.DEFAULT);

    final String constructorName = constructor.getName().value;
    final String[] constructorNameArgs = new String[]{constructorName, ""};
    final ErrorScope scopeKey = 
        ErrorUtils.createErrorScope(
            ErrorScopeKind.SCOPE_FOR_ERROR_CLASS, 
            constructorNameArgs);

    final String[] errorPlaceholderArgs = new String[0];
    final ErrorTypeKind errorKind = ErrorTypeKind.ERROR_CLASS;
    final String[] errorKindArgs = new String[0];
    final ErrorTypeConstructor errorType = 
        ErrorUtils
            .createErrorTypeConstructor(errorKind, errorKindArgs);
    constructor.returnType =
        new ErrorType(
            errorType, 
            scopeKey, 
            errorKind, 
            PickerMode.INSTANCE, 
            false, 
            errorPlaceholderArgs);

    // The same scope serves as the class's member scope and as the scope of the constructor's
    // return type. The constructor is both the only constructor and the primary one.
    initialize(scopeKey, SetUtils.singleton(constructor), constructor);
  }
}
