/*
 * Holds a message schema, its layout string and its object table, and reads an integer flags value
 * from the start of the layout.
 */
package unnamed;

public final class RawMessageInfo {
    public final DefaultMessage schema;
    public final String layout;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(DefaultMessage schema, String layout, Object[] objects) {
        this.schema = schema;
        this.layout = layout;
        this.objects = objects;
        char cur = layout.charAt(0);
        if (cur < '\ud800') {
            this.flags = cur;
        } else {
            // Values from 0xD800 up carry 13 bits each and continue into the next char
            int x = cur & 0x1FFF;
            int count = 13;
            int index = 1;
            char c;
            while ((c = layout.charAt(index++)) >= '\ud800') {
                x |= (c & 0x1FFF) << count;
                count += 13;
            }
            // The final char below 0xD800 fills the top bits: chars 0xD801 then 0x0005 give 1 | (5
            // << 13) = 40961.
            this.flags = x | (c << count);
        }
    }
}
