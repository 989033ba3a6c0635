package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class in its methods, so loading it on
 * SDK 35 needs the name to resolve; no test uses it.
 */
public final class WallpaperDescription {
}
