/*
 * Builds load requests for image sources in one of two modes chosen by kind: mode 0 takes a
 * WrappedSource and gives its fetcher its own configuration with an extra SourceInterceptor, and
 * any other mode takes a bare ImageSource and reuses the held config.
 */
package unnamed;

public final class ResourceLoader implements SourceLoader {
    public final int kind;
    public final RequestConfig config;

    public ResourceLoader(RequestConfig requestConfig, int i) {
        this.kind = i;
        this.config = requestConfig;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        switch (this.kind) {
            case 0:
                final WrappedSource wrappedSource = (WrappedSource) obj;
                wrappedSource.getClass();
                loadOptions.getClass();
                // The interceptor goes into a builder taken from the held config, and a new
                // RequestConfig is made from it for this one fetcher.
                RequestConfigBuilder builder = this.config.newBuilder();
                builder.interceptors.add(new SourceInterceptor(wrappedSource));
                RequestConfig requestConfig = new RequestConfig(builder);
                ImageSource imageSource = wrappedSource.source;
                return new LoadRequest(imageSource, new SourceFetcher(requestConfig, imageSource));
        }
        ImageSource imageSource2 = (ImageSource) obj;
        return new LoadRequest(imageSource2, new SourceFetcher(this.config, imageSource2));
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                WrappedSource wrappedSource = (WrappedSource) obj;
                wrappedSource.getClass();
                break;
            default:
                ImageSource imageSource = (ImageSource) obj;
                break;
        }
        // Every input is accepted once its cast succeeds; an object of the wrong type throws
        // ClassCastException instead of returning false.
        return true;
    }
}
