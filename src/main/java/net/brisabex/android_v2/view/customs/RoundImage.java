/*
 * Draws through a clamped BitmapShader on an anti-aliased, filtered paint. onBoundsChange fixes
 * where the bitmap sits by setting the shader's local matrix for the new bounds. draw then only
 * fills a circle with that paint, so the bitmap's placement is already set before any drawing.
 */
package net.brisabex.android_v2.view.customs;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap clipped to a circle. The bitmap is scaled to cover the bounds and centered, and
 * the circle's diameter is the shorter side of the bounds.
 */
public class RoundImage extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint;
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();

    public RoundImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels outside the bitmap, but with the cover scaling the circle
        // always falls inside it.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Center-crop: the larger of the two ratios makes the bitmap cover the bounds.
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Example: bounds 100x100 at (0,0) and a 200x100 bitmap give scale max(0.5, 1.0) = 1.0 and
        // x offset (100 - 200) / 2 = -50, so the middle 100 columns show.
        shaderMatrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because everything outside the circle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }
}
