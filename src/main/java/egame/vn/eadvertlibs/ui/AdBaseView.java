package egame.vn.eadvertlibs.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdBaseView extends View {

    protected Context context;

    public AdBaseView(Context context) {
        super(context);
        this.context = context;
    }

    public AdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AdBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Each call returns a new Paint with anti-aliasing, bitmap filtering and dithering on, giving
     * smooth edges on scaled bitmaps.
     */
    protected Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }
}
