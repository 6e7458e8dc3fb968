/*
 * Turns plain text into paragraph Block builders. Blank-line-separated chunks become paragraphs,
 * single newlines become <br> tags, and empty chunks are dropped.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.BlockType;
import io.intercom.android.sdk.blocks.lib.models.Block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ParagraphBlockParser {
    public ParagraphBlockParser(ContentSource source) {
    }

    public final ArrayList parseParagraphs(String str) {
        // Example: "a\nb\n\nc" splits into "a\nb" and "c", giving texts "a<br>b" and "c".
        String[] split = str.split("\n\n");
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].replace("\n", "<br>");
        }
        ArrayList arrayList = new ArrayList(Arrays.asList(split));
        // Removes empty chunks, such as the one a leading blank line leaves, so empty input yields
        // an empty list.
        arrayList.removeAll(Collections.singleton(""));
        Object[] objArr = new Object[arrayList.size()];
        int i2 = 0;
        while (i2 < objArr.length) {
            // Each element is an unbuilt Block.Builder, typed with the lowercased PARAGRAPH name.
            objArr[i2] = new Block.Builder().withType(BlockType.PARAGRAPH.name().toLowerCase()).withText((String) arrayList.get(i2));
            i2++;
        }
        return new ArrayList(Arrays.asList(objArr));
    }
}
