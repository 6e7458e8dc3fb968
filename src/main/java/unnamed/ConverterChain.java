/*
 * Each instance builds a CompositeConverter over two converters, HermesExecutorFactory.typeTen
 * followed by the shared DefaultConverter created once at class load, and keeps it in chain.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ConverterChain {
    public static final DefaultConverter defaultInstance;
    public final CompositeConverter chain;

    static {
        DefaultConverter converter = new DefaultConverter();
        defaultInstance = converter;
    }

    public ConverterChain() {
        ConverterEndpoint firstEndpoint = ConverterEndpoint.FIRST;
        Converter[] converters = {HermesExecutorFactory.typeTen, defaultInstance};
        CompositeConverter converter = new CompositeConverter(converters, (byte) 6);
        Charset charset = CharsetHolder.charset;
        this.chain = converter;
    }
}
