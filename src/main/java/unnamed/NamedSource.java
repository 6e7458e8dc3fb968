/*
 * Exposes a NamedItem's name as the MapFormatter label, read once at construction.
 */
package unnamed;

public final class NamedSource extends MapFormatter {
    public final String label;
    public final NamedItem source;

    public NamedSource(NamedItem source) {
        this.source = source;
        this.label = source.getName();
    }

    @Override
    public String getLabel() {
        return this.label;
    }
}
