/*
 * Holds two entry points. One records a fixed version string in a shared ReactNativeRegistry and
 * launches a coroutine to write it out. The other is a Compose function that draws a full-width
 * card, colored from the current color scheme, around caller-supplied content.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public abstract class ReactNativeHeader {
    /**
     * The registry is fetched per context through its companion, and all writes to it go through
     * its lock.
     */
    public static void registerReactNativeHeader(Context context) {
        ReactNativeRegistry registry = ReactNativeRegistry.Companion.getInstance(context);
        String version = "10.8.1";
        VersionWriter writer = new VersionWriter(registry, null, (byte) 2);
        Object lock = registry.lock;
        // The previous writeJob is read, handed to the new lambda and replaced inside one lock.
        // Two concurrent callers therefore never chain onto the same prior job.
        synchronized (lock) {
            registry.versionRegistry.register(version);
            VersionWriteLambda lambda = new VersionWriteLambda(registry.writeJob, registry, "write react native version", writer, null, (byte) 20);
            registry.writeJob = CoroutineLauncher.launch(registry.scope, null, null, lambda, 3);
        }

        Log.d("ReactNativeHeader", "Registered RN Header");
        Log.d("ReactNativeHeader", version);
    }

    public static final void ReactNativeHeaderContent(Modifier modifier, Thunk scrollAction, ContentFunction content, Composer composer, int flags) {
        composer.startRestartGroup(-517544614);
        // 6 is always OR-ed in. scrollAction adds 0x20 when changed and 16 when not, and content
        // adds 256 when changed and 128 when not.
        int dirty = flags | 6 | (composer.changed(scrollAction) ? 0x20 : 16) | (composer.changedInstance(content) ? 256 : 128);
        // The restart lambda receives the modifier that was actually used for this composition.
        Modifier restartModifier;
        // Masking with 0x93 and comparing to 146 (0x92) passes only when both scrollAction and
        // content report unchanged (bits 0x10 and 0x80) and bit 0x01 of flags is clear. Skipping
        // also requires the composer to allow it.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        } else {
            ColorPalette companion = ColorPalette.INSTANCE;
            Modifier fillW = androidx.compose.foundation.layout.b.c(companion, 1f);

            composer.startReplaceGroup(159743073);
            ColorScheme scheme = (ColorScheme) composer.consume(LocalColorScheme.LOCAL);
            composer.endGroup(false);
            // The card's container color comes from the scheme read through LocalColorScheme just
            // above.
            SurfaceColors colors = SurfaceDefaults.colors(scheme.colors.container, 0L, composer, 0, 0xE);

            ComposableFunction body = ComposableLambdaFactory.create(-676087732, new ContentLambda(content, scrollAction, (byte) 1), composer);
            CardLayout.card(fillW, HeaderShapes.DEFAULT, colors, null, null, body, composer, 196656, 0x18);
            restartModifier = companion;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the same function is re-run with the original flags and the
            // modifier chosen above.
            scope.updateBlock = new RestartLambda(restartModifier, scrollAction, content, flags, (byte) 10, false);
        }
    }
}
