/*
 * Returns the shared DEFAULT_SPEC for SpecSizes.DEFAULT with MultiRole.TOP_EDGE. Any other pair
 * gets a Spec kept in a composer slot, rebuilt on the first pass or when either argument tests as
 * changed, through composer.f or its bits in i.
 */
package unnamed;

public abstract class SpecCache {
    public static final Spec DEFAULT_SPEC = new Spec(SpecSizes.DEFAULT, MultiRole.TOP_EDGE);

    public static final Spec rememberSpec(SpecSize specSize, SpecAxis specAxis, hi5 composer, int i) {
        Spec spec;
        if (!specSize.equals(SpecSizes.DEFAULT) || !FlowEquality.areEqual(specAxis, MultiRole.TOP_EDGE)) {
            composer.Z(-1446550657);
            boolean changed = ((((i & 14) ^ 6) > 4 && composer.f(specSize)) || (i & 6) == 4) | ((((i & 112) ^ 48) > 32 && composer.f(specAxis)) || (i & 48) == 32);
            Object remembered = composer.M();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new Spec(specSize, specAxis);
                composer.k0(remembered);
            }
            Spec created = (Spec) remembered;
            composer.p(false);
            spec = created;
        } else {
            composer.Z(-1446604504);
            composer.p(false);
            spec = DEFAULT_SPEC;
        }
        return spec;
    }
}
