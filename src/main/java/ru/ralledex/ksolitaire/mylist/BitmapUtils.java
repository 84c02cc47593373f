/*
 * Static helper that builds a bitmap of a given size, filled by repeating a source bitmap from the
 * top-left corner.
 */
package ru.ralledex.ksolitaire.mylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapUtils {
    private BitmapUtils() {
    }

    /** Tiles the given bitmap over a new bitmap of the given size. */
    public synchronized static Bitmap createBitmap(Context context, Bitmap bitmap, int width, int height) {
        Matrix shiftMatrix = new Matrix();
        Paint paint = new Paint();
        Bitmap shiftBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shiftBitmap);
        // One extra tile per axis covers the remainder. For example, width 500 with 128-pixel
        // tiles gives 500/128+1 = 4 columns (512 pixels), and the canvas clips the overflow. The
        // source must have non-zero width and height.
        int xCount = width / bitmap.getWidth() + 1;
        int yCount = height / bitmap.getHeight() + 1;

        for (int y = 0; y < yCount; y++) {
            // Each row starts from a copy of the row offset, so every row begins again at x 0.
            Matrix startXMatrix = new Matrix(shiftMatrix);
            for (int x = 0; x < xCount; x++) {
                canvas.drawBitmap(bitmap, startXMatrix, paint);
                startXMatrix.preTranslate(bitmap.getWidth(), 0);
            }
            shiftMatrix.preTranslate(0, bitmap.getHeight());
        }
        return shiftBitmap;
    }

}
