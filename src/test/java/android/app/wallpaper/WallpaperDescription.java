package android.app.wallpaper;

/**
 * Stands in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its
 * fields and methods: without it the shadow can't load on SDK 35 and WallpaperManager fails.
 */
public final class WallpaperDescription {
}
