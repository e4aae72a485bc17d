// Stand-in for the lucky-wheel library's view (not served here): a small working wheel. It draws
// each slice in its colour with its text and icon, clockwise from the pointer at the top. A spin
// turns it the set number of full turns plus the angle that brings the target slice under the
// pointer, then tells the listener. Indexes start at 1: index 1 is the first item.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private List<LuckyItem> items = new ArrayList<>();
    private List<Bitmap> icons = new ArrayList<>();
    private int round;
    /** How far the wheel has turned clockwise, in degrees. */
    private float angle;
    private LuckyRoundItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The wheel's own styling attributes in attrs are not read here, unlike the library's view.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        items = data;
        icons.clear();
        for (LuckyItem item : data) {
            icons.add(BitmapFactory.decodeResource(getResources(), item.icon));
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        // Slice index-1 spans [(index-1) * sweep, index * sweep) clockwise from the top; turning the
        // wheel by 360 - its middle brings that middle under the pointer.
        float end = round * 360f + 360f - (index - 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, end);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / Math.max(items.size(), 1);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 8);

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            float start = -90 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawArc(oval, start, sweep, true, paint);

            double middle = Math.toRadians(start + sweep / 2);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            canvas.drawText(items.get(i).text, cx + cos * radius * 0.75f, cy + sin * radius * 0.75f + radius / 24, paint);
            Bitmap icon = icons.get(i);
            if (icon != null) {
                float size = radius / 6, x = cx + cos * radius * 0.45f, y = cy + sin * radius * 0.45f;
                canvas.drawBitmap(icon, null, new RectF(x - size / 2, y - size / 2, x + size / 2, y + size / 2), paint);
            }
        }
        canvas.restore();

        // The pointer stays at the top while the wheel turns under it.
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx, cy - radius + radius / 8);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
