/*
 * Draws one FonItem's drawable tiled across the whole view. setFonItem decodes the resource. The
 * first onDraw with a bitmap tiles it through BitmapUtils to the canvas size and caches the result
 * in bigBitmap, and later draws reuse that cache.
 */
package ru.ralledex.ksolitaire.mylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    /** Original bitmap из resurs. */
    private Bitmap originalBitmap;
    /** Smesheniie matrix dlea canvas.*/
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private Context context;
    private Bitmap bigBitmap;
    private FonItem fonItem;
    private int originalBitmapId = 0;

    public BackgroundView(Context context) {
        super(context);
        this.context =  context;
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FonItem getFonItem() {
        return fonItem;
    }

    public void setFonItem(FonItem fonItem) {
        this.fonItem = fonItem;
        // The id is kept so a list click can read back which background this row shows.
        originalBitmapId = fonItem.getBitmapId();
        originalBitmap = BitmapFactory.decodeResource(context.getResources(), originalBitmapId);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (originalBitmap != null) {
            // Tiled once, at the size of the first canvas; the cache is never rebuilt, so a later
            // size change, setFonItem or setBitmap keeps drawing the old tiling.
            if (bigBitmap == null)   {
                bigBitmap = BitmapUtils.createBitmap(context, originalBitmap, canvas.getWidth(), canvas.getHeight());
            }
            canvas.drawBitmap(bigBitmap, matrix, paint);
        }
    }

    /**
     * Replaces the bitmap but leaves originalBitmapId unchanged.
     */
    public void setBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    /**
     * The resource id from the last setFonItem, or 0 if none was set.
     */
    public int getBitmapId() {
        return originalBitmapId;
    }
}
