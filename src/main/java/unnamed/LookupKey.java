package unnamed;

/** A key of the lookup tables. */
public class LookupKey {
}
