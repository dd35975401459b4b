/*
 * Tints the theme surface color by elevation when the theme enables it. The constructor resolves
 * the flag, three theme colors and the display density once. compositeColor checks the color,
 * derives an opacity from elevation in dp, layers the theme color, may add a faint overlay, then
 * restores alpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.lemon.clean.antivirus.luckygo.R;

public class ElevationOverlay {

    /**
     * Evaluates to 5, and serves as the alpha (out of 255) of the extra overlay color layer.
     */
    public static final int ROUNDED_DEPTH = (int) Math.round(5.1000000000000005);

    private static final float ELEVATION_COMPOSITE_MAX_OVERLAY = 4.5f;
    private static final float ELEVATION_COMPOSITE_MAX_TRANSPARENCY = 2.0f;

    public final boolean enabled;
    public final int backgroundColor;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        this.enabled = readEnabledFlag(context);
        this.backgroundColor = MaterialColors.getColor(context, R.attr.jz, 0);
        this.overlayColor = MaterialColors.getColor(context, R.attr.jy, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.gj, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The parameter shadows the field, so this.backgroundColor is the theme color laid over the
     * caller's color.
     */
    public int compositeColor(float elevation, int backgroundColor) {
        if (!enabled || !isSurfaceColor(backgroundColor)) {
            return backgroundColor;
        }

        float overlay = calculateOverlayOpacity(elevation);
        int alpha = Color.alpha(backgroundColor);
        // Layering uses the opaque color, and the alpha saved above is put back on return.
        int backgroundBase = ColorUtils.setAlphaComponent(backgroundColor, 255);

        int blended = MaterialColors.layer(backgroundBase, this.backgroundColor, overlay);
        if (overlay > 0 && overlayColor != 0) {
            blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, ROUNDED_DEPTH), blended);
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    /**
     * Alpha is forced to 255 before comparing, so a translucent surface color still matches.
     */
    private boolean isSurfaceColor(int backgroundColor) {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Converts pixels to dp, then computes (4.5 * ln(1 + dp) + 2) / 100, capped at 1. For example,
     * elevation 8 at density 2 gives dp 4 and ln 5 ≈ 1.609, so the result is (7.24 + 2) / 100 ≈
     * 0.092. A zero or negative density or elevation yields 0.
     */
    private float calculateOverlayOpacity(float elevation) {
        if (!(density <= 0) && !(elevation <= 0)) {
            float x = elevation / this.density;
            float opacity = (float) (((ELEVATION_COMPOSITE_MAX_OVERLAY * (float) Math.log1p(x))
                    + ELEVATION_COMPOSITE_MAX_TRANSPARENCY) / 100.0f);
            return Math.min(opacity, 1.0f);
        } else {
            return 0;
        }
    }

    /**
     * Returns true only if the attribute resolves to a boolean with nonzero data; a missing
     * attribute or any other type disables the overlay.
     */
    private static boolean readEnabledFlag(Context context) {
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.k0);
        return typedValue != null
                && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                && typedValue.data != 0;
    }
}
