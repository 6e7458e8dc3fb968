package unnamed;

/**
 * Holds a {@link ResourceHolder} and resolves the current {@link CachedMeasureResult}
 * from the value it holds.
 */
public final class ProviderHolder {

   public final ResourceHolder source;
   public final ProviderHolder self = this;

   public ProviderHolder(ResourceHolder provider) {
      this.source = provider;
   }

   public CachedMeasureResult getCachedResult() {
      // The cast fails if source.value holds any other type.
      MeasureResultSource resultSource = (MeasureResultSource) source.value;
      // Neither the held value nor its current measure result may be null here.
      Preconditions2.checkNotNull(resultSource);
      CachedMeasureResult result = resultSource.getMCurrentMeasureResult();
      Preconditions2.checkNotNull(result);
      return result;
   }
}
