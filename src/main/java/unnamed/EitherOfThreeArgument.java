/*
 * Converts an incoming value into an EitherOfThree by trying three converters, one for each type
 * argument of the declared type. The constructor pulls those three arguments out of the TypeRef,
 * obtains a converter for each from the provider and caches each converter's expected type.
 * convertNonNull later hands all three, with their operand refs, to EitherConversions.convertAll.
 * The declared type must carry arguments at positions 0, 1 and 2, otherwise construction fails.
 */
package unnamed;

import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.types.EitherOfThree;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class EitherOfThreeArgument extends NullCheckingConverter {
    public final ValueConverter firstConverter;
    public final TypeRef firstOperand;
    public final ExpectedType firstType;
    public final ValueConverter secondConverter;
    public final TypeRef secondOperand;
    public final ExpectedType secondType;
    public final ValueConverter thirdConverter;
    public final TypeRef thirdOperand;
    public final ExpectedType thirdType;

    /**
     * The argument list is rebuilt before each of the three lookups, always from the same shape,
     * so every pass yields the same list and only the index read differs.
     */
    public EitherOfThreeArgument(ConverterProvider converterProvider, TypeRef typeRef) {
        List list;
        TypeShape shape = typeRef.shape;
        ArrayList arrayList;
        // A bare or opaque shape has no arguments, which leaves the list empty and makes the first
        // lookup fail with "Required value was null.". Any other shape kind is treated as
        // unreachable.
        if (shape instanceof BareType) {
            list = EmptyListHolder.INSTANCE;
        } else if (shape instanceof TypeWithArguments) {
            List<TypeShape> list2 = ((TypeWithArguments) shape).arguments;
            arrayList = new ArrayList(CollectionSizing.sizeOrDefault(list2, 10));
            int i = 0;
            for (Object next : list2) {
                int i2 = i + 1;
                // i only goes negative after int overflow, and that case is handed to
                // CollectionSizing.throwIndexOverflow.
                if (i < 0) {
                    CollectionSizing.throwIndexOverflow();
                    throw null;
                }
                // Each argument becomes a TypeRef whose supplier records the parent typeRef and
                // the argument's position, e.g. index 1 for the second argument.
                arrayList.add(new TypeRef((TypeShape) next, new IndexedTypeSupplier(typeRef, i, (byte) 1)));
                i = i2;
            }
            list = arrayList;
        } else if (FlowEquality.areEqual(shape, OpaqueType.INSTANCE)) {
            list = EmptyListHolder.INSTANCE;
        } else {
            Assertions.unreachable();
            throw null;
        }
        // The three null checks below require operands at positions 0, 1 and 2 in that order.
        // Whichever is missing first raises "Required value was null.".
        TypeRef first = (TypeRef) ListUtil.getOrNull(0, list);
        if (first != null) {
            this.firstOperand = first;
            if (shape instanceof BareType) {
                list = EmptyListHolder.INSTANCE;
            } else if (shape instanceof TypeWithArguments) {
                List<TypeShape> list3 = ((TypeWithArguments) shape).arguments;
                arrayList = new ArrayList(CollectionSizing.sizeOrDefault(list3, 10));
                int i3 = 0;
                for (Object next2 : list3) {
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        CollectionSizing.throwIndexOverflow();
                        throw null;
                    }
                    arrayList.add(new TypeRef((TypeShape) next2, new IndexedTypeSupplier(typeRef, i3, (byte) 1)));
                    i3 = i4;
                }
                list = arrayList;
            } else if (FlowEquality.areEqual(shape, OpaqueType.INSTANCE)) {
                list = EmptyListHolder.INSTANCE;
            } else {
                Assertions.unreachable();
                throw null;
            }
            TypeRef second = (TypeRef) ListUtil.getOrNull(1, list);
            if (second != null) {
                this.secondOperand = second;
                if (shape instanceof BareType) {
                    list = EmptyListHolder.INSTANCE;
                } else if (shape instanceof TypeWithArguments) {
                    List<TypeShape> list4 = ((TypeWithArguments) shape).arguments;
                    arrayList = new ArrayList(CollectionSizing.sizeOrDefault(list4, 10));
                    int i5 = 0;
                    for (Object next3 : list4) {
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CollectionSizing.throwIndexOverflow();
                            throw null;
                        }
                        arrayList.add(new TypeRef((TypeShape) next3, new IndexedTypeSupplier(typeRef, i5, (byte) 1)));
                        i5 = i6;
                    }
                    list = arrayList;
                } else if (FlowEquality.areEqual(shape, OpaqueType.INSTANCE)) {
                    list = EmptyListHolder.INSTANCE;
                } else {
                    Assertions.unreachable();
                    throw null;
                }
                TypeRef third = (TypeRef) ListUtil.getOrNull(2, list);
                if (third != null) {
                    this.thirdOperand = third;
                    // Converters are obtained only after all three operands exist, in first,
                    // second, third order. Their expected types are cached, so getExpectedType
                    // never queries the converters again.
                    this.firstConverter = converterProvider.obtain(this.firstOperand);
                    this.secondConverter = converterProvider.obtain(this.secondOperand);
                    this.thirdConverter = converterProvider.obtain(this.thirdOperand);
                    this.firstType = this.firstConverter.getExpectedType();
                    this.secondType = this.secondConverter.getExpectedType();
                    this.thirdType = this.thirdConverter.getExpectedType();
                    return;
                }
                NullChecks.fail("Required value was null.");
                throw null;
            }
            NullChecks.fail("Required value was null.");
            throw null;
        }
        NullChecks.fail("Required value was null.");
        throw null;
    }

    @Override
    public ExpectedType getExpectedType() {
        // Combines the cached types in operand order, first to third.
        return ExpectedTypes.combine(new ExpectedType[]{this.firstType, this.secondType, this.thirdType});
    }

    @Override
    public boolean isNullSafe() {
        // Reports that this converter does not accept null itself.
        return false;
    }

    @Override
    public Object convertNonNull(Object obj, AppContext2 appContext2, boolean isOptimizationEnabled) {
        // Operand refs and type-converter pairs are rebuilt on every call in matching order, so
        // position i in both lists describes the same alternative.
        List operands = CollectionSizing.listOf(new TypeRef[]{this.firstOperand, this.secondOperand, this.thirdOperand});
        List typedConverters = CollectionSizing.listOf(new Pair[]{new Pair(this.firstType, this.firstConverter), new Pair(this.secondType, this.secondConverter), new Pair(this.thirdType, this.thirdConverter)});
        ArrayList converted = EitherConversions.convertAll(obj, appContext2, typedConverters, operands);
        // The result keeps the raw input alongside a fresh copy of the converted list and the
        // operand refs.
        return new EitherOfThree<>(obj, new ArrayList<>(converted), operands);
    }
}
