/*
 * Maps a long to a RangeResult and int values through four int mappings.
 */
package unnamed;

public interface RangeMapper {
    RangeResult mapRange(long value);
    int mapCount(int value);
    int mapEnd(int value);
    int mapStart(int value);
    int mapIndex(int value);
    Object current();
}
