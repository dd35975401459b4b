package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.m_2;
import com.lemon.clean.antivirus.luckygo.R;

public class ElevationOverlay {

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
        this.backgroundColor = m_2.b(context, R.attr.jz, 0);
        this.overlayColor = m_2.b(context, R.attr.jy, 0);
        this.surfaceColor = m_2.b(context, R.attr.gj, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int compositeColor(float elevation, int backgroundColor) {
        if (!enabled || !isSurfaceColor(backgroundColor)) {
            return backgroundColor;
        }

        float overlay = calculateOverlayOpacity(elevation);
        int alpha = Color.alpha(backgroundColor);
        int backgroundBase = ColorUtils.setAlphaComponent(backgroundColor, 255);

        int blended = m_2.d(overlay, backgroundBase, this.backgroundColor);
        if (overlay > 0 && overlayColor != 0) {
            blended = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, ROUNDED_DEPTH), blended);
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    private boolean isSurfaceColor(int backgroundColor) {
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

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

    private static boolean readEnabledFlag(Context context) {
        TypedValue typedValue = com.google.android.material.resources.b_2.a(R.attr.k0, context);
        return typedValue != null
                && typedValue.type == TypedValue.TYPE_INT_BOOLEAN
                && typedValue.data != 0;
    }
}
