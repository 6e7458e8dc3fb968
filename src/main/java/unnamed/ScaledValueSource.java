package unnamed;

/** A source of a scaled value; current() is its reading now. */
public interface ScaledValueSource {
    Reading current();

    final class Reading {
        public final double value;

        public Reading(double value) {
            this.value = value;
        }
    }
}
