/*
 * A LabeledElement holding two NamedHolder values; its label is the first holder's name, and the
 * second holder plays no part in it.
 */
package unnamed;

public final class PairedName extends LabeledElement {
    public final NamedHolder first;
    public final NamedHolder second;

    public PairedName(NamedHolder first, NamedHolder second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getLabel() {
        return this.first.name;
    }
}
