// Stand-in for MaterialRangeBar (com.appyvet.rangebar): a bar with two pins on the ticks tickStart..tickEnd
// (step tickInterval; read by name from the layout's attributes, default 0..100 step 1). Dragging a pin or
// setting the pins by value calls the listener whenever a pin moves.
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float tickStart = 0;
    private float tickEnd = 100;
    private float tickInterval = 1;
    private int leftIndex;
    private int rightIndex;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("tickStart".equals(name)) {
                    tickStart = attrs.getAttributeFloatValue(i, tickStart);
                } else if ("tickEnd".equals(name)) {
                    tickEnd = attrs.getAttributeFloatValue(i, tickEnd);
                } else if ("tickInterval".equals(name)) {
                    tickInterval = attrs.getAttributeFloatValue(i, tickInterval);
                }
            }
        }
        rightIndex = getTickCount() - 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        // This stub clamps an out-of-range value to the end tick through setPins, so 150 on the
        // default 0..100 bar puts the pin on 100. The library instead throws
        // IllegalArgumentException for a value outside tickStart..tickEnd.
        setPins(indexOf(leftPinValue), indexOf(rightPinValue));
    }

    public String getRightPinValue() {
        return valueAt(rightIndex);
    }

    private int getTickCount() {
        return Math.max(1, Math.round((tickEnd - tickStart) / tickInterval) + 1);
    }

    private int indexOf(float value) {
        return Math.round((value - tickStart) / tickInterval);
    }

    private String valueAt(int index) {
        float value = tickStart + index * tickInterval;
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void setPins(int left, int right) {
        int last = getTickCount() - 1;
        left = Math.max(0, Math.min(left, last));
        right = Math.max(left, Math.min(right, last));
        if (left == leftIndex && right == rightIndex) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, valueAt(leftIndex), valueAt(rightIndex));
        }
    }

    private float xOf(int index) {
        float radius = getHeight() / 4f;
        int last = getTickCount() - 1;
        return radius + (getWidth() - 2 * radius) * (last == 0 ? 0 : index / (float) last);
    }

    private int indexAt(float x) {
        float radius = getHeight() / 4f;
        float width = getWidth() - 2 * radius;
        return width <= 0 ? 0 : Math.round((x - radius) / width * (getTickCount() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * This stub draws only a grey track, the selected span and two plain circles; the library also
     * draws tick marks and pins that show their values.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 12f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, paint);
        paint.setColor(Color.rgb(0x00, 0x96, 0x88));
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, getHeight() / 4f, paint);
        canvas.drawCircle(xOf(rightIndex), y, getHeight() / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                        || (index < leftIndex && leftIndex == rightIndex);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: the touched pin jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    setPins(Math.min(index, rightIndex), rightIndex);
                } else {
                    setPins(leftIndex, Math.max(index, leftIndex));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
