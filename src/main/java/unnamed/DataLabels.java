/*
 * Holds one shared tag built once by Logger2.tag from "Data".
 */
package unnamed;

public abstract class DataLabels {
    public static final String DATA = Logger2.tag("Data");
}
