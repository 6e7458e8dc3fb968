/*
 * SAX handler that passes parse events to an XmlDocumentParser. Document start, element start and
 * end, and character data each go to the matching handle method. endDocument does nothing, and the
 * data of each processing instruction is read through XmlDocumentParser.readInstruction.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
    public final XmlDocumentParser builder;

    public XmlContentHandler(XmlDocumentParser parser) {
        this.builder = parser;
    }

    @Override
    public final void characters(char[] cArr, int i, int i2) throws XmlParseException {
        // Copies only the given range of the SAX buffer. SAX may split one text run across several
        // calls, so the builder can receive consecutive pieces.
        this.builder.handleText(new String(cArr, i, i2));
    }

    @Override
    public final void endDocument() {
    }

    @Override
    public final void endElement(String str, String str2, String str3) {
        this.builder.handleEndElement(str, str2, str3);
    }

    @Override
    public final void processingInstruction(String str, String str2) {
        XmlDocumentParser.readInstruction(new InstructionReader(str2));
        str.equals("xml-stylesheet");
    }

    @Override
    public final void startDocument() {
        this.builder.handleStartDocument();
    }

    @Override
    public final void startElement(String str, String str2, String str3, Attributes attributes) throws XmlParseException {
        this.builder.handleStartElement(str, str2, str3, attributes);
    }
}
