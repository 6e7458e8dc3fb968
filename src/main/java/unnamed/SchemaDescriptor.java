package unnamed;

/** Describes a serialized form: its name. */
public interface SchemaDescriptor {
    String getSerialName();
}
