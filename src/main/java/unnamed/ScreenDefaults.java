/*
 * Pager defaults. DEFAULT_CONFIG is a PagerLayoutInfo with vertical orientation, built once when
 * the class loads. rememberPage remembers a PageState through PageState.SAVER so that it can be
 * restored from saved state.
 */
package unnamed;

public abstract class ScreenDefaults {
    public static final PagerLayoutInfo DEFAULT_CONFIG;

    static {
        PagerLambdas lambdas = new PagerLambdas(0);
        ScaleInfo scale = ScaleInfos.standard();
        ScopeHandle scope = UiHelpers.scopeOf(EmptyContextHolder.instance);
        DEFAULT_CONFIG = new PagerLayoutInfo(null, 0, false, 0.0f, lambdas, 0.0f, false, scope, scale, 0, new SharedLambdas(29), new PagerCallbacks(0), mu3.a, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final PageState rememberPage(int i, int i2, UiComposer composer) {
        // Bit 0 of i2 marks i as omitted, so it falls back to 0; for example, rememberPage(5, 1,
        // c) uses 0.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        Object[] objArr = new Object[0];
        StateSaver saver = PageState.SAVER;
        // The initializer is rebuilt when i changes. The constant 0 is checked as well, so the
        // number of slots used stays the same.
        boolean f = ((UiComposerImpl) composer).changedInt(i) | ((UiComposerImpl) composer).changedInt(0);
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        Object value = composerImpl.rememberedValue();
        if (f || value == ComposerConstants.EMPTY) {
            value = new PagerStateInit(i, 0);
            composerImpl.updateRememberedValue(value);
        }
        return (PageState) ObjectsKt.rememberSaved(objArr, saver, (ProviderFunction) value, composerImpl, 0);
    }
}
