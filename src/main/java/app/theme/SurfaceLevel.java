/*
 * Lists six surface levels, SURFACE_0 through SURFACE_5, with no attached values.
 */
package app.theme;

public enum SurfaceLevel {
    SURFACE_0,
    SURFACE_1,
    SURFACE_2,
    SURFACE_3,
    SURFACE_4,
    SURFACE_5
}
