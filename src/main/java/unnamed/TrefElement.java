package unnamed;

/**
 * Node for an SVG tref element that holds a target and a reference string. getTarget returns the
 * stored target as is.
 */
public final class TrefElement extends SvgElementBase implements TargetedElement {
    public SvgTarget target;

    public String reference;

    @Override
    public final SvgTarget getTarget() {
        return this.target;
    }

    @Override
    public final String getTagName() {
        return "tref";
    }
}
