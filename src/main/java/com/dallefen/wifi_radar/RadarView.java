/*
 * A custom view that draws a circular radar. It paints a shaded disc with rings and twelve spokes,
 * one dot per network placed by channel and signal level, a glow and outlines, and finally a disc
 * in the window background color that covers everything outside the radar. onMeasure keeps the
 * view square, and onSizeChanged derives the center, radius, ring and text sizes and builds the
 * three radial gradients that onDraw depends on. Network data arrives through setData as a list
 * that the caller keeps and refills; the view reads it only when it redraws.
 */
package com.dallefen.wifi_radar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.View;

import java.util.ArrayList;

public class RadarView extends View {
    private Paint textPaint;
    private Paint backgroundPaint;
    private Paint outerRingPaint;
    private Paint glowPaint;
    private Paint gridPaint;
    private Paint themePaint;

    /**
     * These sizes are derived from radius in onSizeChanged and stay zero until the first layout.
     */
    private int textSize;
    private int radius;
    private int dotRadius;

    private int[]   backgroundColors;
    private float[] backgroundStops;

    private RadialGradient backgroundGradient;
    private int[]   glowColors;
    private float[] glowStops;
    private RadialGradient glowGradient;
    private int[]   themeColors;
    private float[] themeStops;
    private RadialGradient themeGradient;

    /**
     * Null until onSizeChanged runs, so drawing depends on a layout having happened first.
     */
    private Point center;
    RectF outerBounds;
    RectF innerBounds;

    /**
     * Holds the activity's own list, which the activity clears and refills; it stays null until
     * setData is called.
     */
    private ArrayList<WifiNetwork> networkList = null;

    public RadarView(Context context) {
        super(context);
        setupView(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    /**
     * Uses the offered size for EXACTLY and AT_MOST, and falls back to 100 px when the parent sets
     * no limit.
     */
    private int measureSize(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = 100;
        } else {
            result = specSize;
        }

        return result;
    }


    /**
     * Does nothing until setData supplies a list.
     */
    private void drawNetworks(Canvas canvas) {
        if (networkList == null) {
            return;
        }

        String ssid;
        boolean wps;
        int angle, channel, level, type, alpha;
        float x, y, modx, mody;

        textPaint.setTextSize(textSize);
        // Maps the 0..100 distance scale onto 75% of the radius, the length of a spoke; e.g.
        // radius 200 gives a scale of 1.5, so distance 100 lands 150 px from the center.
        float scale = (radius * 0.75f / 100);

        for (WifiNetwork network : networkList) {
            channel = network.getChannel();
            // Skips channel -1 (an unknown frequency) and channels 13 and 14, because the twelve
            // sectors cover only channels 1..12.
            if (channel < 1 || channel > 12) {
                continue;
            }
            level   = network.getLevel();
            type    = network.getSecurityType();
            wps     = network.hasWps();
            ssid    = network.getSsid();

            // Each channel gets a 30° sector counterclockwise from the top: channel 1 sits at 90°,
            // channel 2 at 120°, and channel 12 at 420°, which is 60°. The spokes lie at odd
            // multiples of 15°, so every dot falls between two spokes.
            angle = (30*channel + 60);

            // Stronger signals sit nearer the center because the distance is 100 minus the level:
            // level 100 is at the center and level 0 at the spoke tips. The y term is subtracted
            // below because screen y grows downward.
            modx = (100 - level)*FloatMath.cos((float) Math.PI*angle/180);
            mody = (100 - level)*FloatMath.sin((float) Math.PI*angle/180);

            x = center.x + scale*modx;
            y = center.y - scale*mody;
            // Opacity rises with level, from 55 at level 0 to 255 at level 100; e.g. level 50
            // gives 155.
            alpha = (level*200/100 + 55);

            // Open (0) and WEP (1) networks, and WPA (2) networks with WPS, get a colored label
            // set one dot radius up and to the right of the dot. WPA without WPS, and any other
            // type, get only a white dot.
            if (type == 0) {
                textPaint.setColor(Color.argb(alpha, 0x00, 0x60, 0x00));
                canvas.drawText(ssid, x + dotRadius, y - dotRadius, textPaint);
            } else if (type == 1) {
                textPaint.setColor(Color.argb(alpha, 0xca, 0x00, 0x6c));
                canvas.drawText(ssid, x + dotRadius, y - dotRadius, textPaint);
            } else if ((type == 2) && wps) {
                textPaint.setColor(Color.argb(alpha, 0x00, 0x00, 0x80));
                canvas.drawText(ssid, x + dotRadius, y - dotRadius, textPaint);
            } else {
                // White dot only, SSID is not drawn
                textPaint.setColor(Color.argb(alpha, 0xff, 0xff, 0xff));
            }
            // The dot reuses textPaint, so it takes the color chosen above.
            canvas.drawCircle(x, y, dotRadius, textPaint);
        }
    }


    /**
     * Draws in a fixed order: background, grid and dots first, then the translucent glow over
     * them, then the outlines, and last the theme-colored disc that covers the area beyond the
     * radar.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        backgroundPaint.setShader(backgroundGradient);
        canvas.drawOval(outerBounds, backgroundPaint);

        // Grid rings at 10%, 40% and 70% of the radius.
        canvas.drawCircle(center.x, center.y, radius*0.1f, gridPaint);
        canvas.drawCircle(center.x, center.y, radius*0.4f, gridPaint);
        canvas.drawCircle(center.x, center.y, radius*0.7f, gridPaint);

        // Starting at 15° and turning the canvas 30° per spoke draws twelve spokes of 75% radius;
        // save and restore undo the rotation before the dots are drawn.
        canvas.save();
        canvas.rotate(15, center.x, center.y);
        for (int i = 0; i < 12; i++) {
            canvas.drawLine(center.x, center.y, center.x + radius*0.75f, center.y, gridPaint);
            canvas.rotate(30, center.x, center.y);
        }
        canvas.restore();

        drawNetworks(canvas);

        glowPaint.setShader(glowGradient);
        canvas.drawOval(innerBounds, glowPaint);

        // A 1 px edge around the full disc and a 2 px edge around the inner glow area.
        outerRingPaint.setStrokeWidth(1);
        canvas.drawOval(outerBounds, outerRingPaint);
        outerRingPaint.setStrokeWidth(2);
        canvas.drawOval(innerBounds, outerRingPaint);

        themePaint.setShader(themeGradient);
        // The gradient stays transparent out to 0.504 of 2*radius, about 1.008*radius, and is
        // opaque beyond, so this 1.5*radius circle hides the square's corners; e.g. with radius
        // 100, the inner 100.8 px stays visible.
        canvas.drawCircle(center.x, center.y, radius*1.5f, themePaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);
        // Keeps the view square on its smaller side; e.g. 1080×1600 becomes 1080×1080.
        int minSize = Math.min(measuredWidth, measuredHeight);
        setMeasuredDimension(minSize, minSize);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int ringWidth;

        int cx = w/2;
        int cy = h/2;

        center = new Point(cx, cy);
        // Leaves a 20 px margin; e.g. a 500 px view gives center (250,250) and radius 230, then by
        // integer division a ring width of 11, a text size of 14 and a dot radius of 5.
        radius = Math.min(cx, cy) - 20;

        ringWidth   = (radius / 20);
        textSize    = (radius / 16);
        dotRadius   = ringWidth / 2;

        // outerBounds is the full disc; innerBounds is inset by the ring width and holds the glow.
        outerBounds = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        innerBounds = new RectF(center.x - radius + ringWidth, center.y - radius + ringWidth,
                center.x + radius - ringWidth, center.y + radius - ringWidth);

        backgroundGradient = new RadialGradient(center.x, center.y, radius, backgroundColors, backgroundStops, Shader.TileMode.CLAMP);
        glowGradient       = new RadialGradient(center.x, center.y, radius - ringWidth, glowColors, glowStops, Shader.TileMode.CLAMP);
        themeGradient      = new RadialGradient(center.x, center.y, radius*2, themeColors, themeStops, Shader.TileMode.CLAMP);
    }

    /**
     * Stores the reference itself, so later changes by the caller show up only after the view is
     * invalidated.
     */
    public void setData(ArrayList<WifiNetwork> nets) {
        this.networkList = nets;
    }

    /**
     * Runs from every constructor before any size is known, so only the paints and color tables
     * are prepared here; the gradients wait for onSizeChanged.
     */
    protected void setupView(Context context) {
        setFocusable(true);

        outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerRingPaint.setColor(Color.BLACK);
        outerRingPaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.argb(96, 0xff, 0xff, 0xff));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setFakeBoldText(true);
        textPaint.setSubpixelText(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        backgroundColors = new int[4];
        backgroundColors[0] = Color.rgb(184, 224, 255);
        backgroundColors[1] = Color.rgb(161, 207, 255);
        backgroundColors[2] = Color.rgb(98, 170, 255);
        backgroundColors[3] = Color.BLACK;

        backgroundStops = new float[4];
        backgroundStops[0] = 0;
        backgroundStops[1] = 0.2f;
        backgroundStops[2] = 0.9f;
        backgroundStops[3] = 1.0f;

        backgroundPaint = new Paint();

        glowColors = new int[5];
        glowColors[0] = Color.argb(0, 0xf5, 0xf5, 0xf5);
        glowColors[1] = Color.argb(0, 0xf5, 0xf5, 0xf5);
        glowColors[2] = Color.argb(50, 0xf5, 0xf5, 0xf5);
        glowColors[3] = Color.argb(100, 0xf5, 0xf5, 0xf5);
        glowColors[4] = Color.argb(65, 0xf5, 0xf5, 0xf5);

        // The glow is fully transparent out to 80% of the inner radius and is strongest at 94%,
        // which gives a light rim just inside the ring.
        glowStops = new float[5];
        glowStops[0] = 0;
        glowStops[1] = 0.8f;
        glowStops[2] = 0.9f;
        glowStops[3] = 0.94f;
        glowStops[4] = 1.0f;

        glowPaint = new Paint();

        // Get theme background color
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // The default is used when the attribute yields no color. Only the red, green and blue
        // parts are kept, because each stop below sets its own alpha.
        int backgroundColor = a.getColor(0, 0xffffff);
        a.recycle();

        int red = Color.red(backgroundColor);
        int green = Color.green(backgroundColor);
        int blue = Color.blue(backgroundColor);

        themeColors = new int[4];
        themeColors[0] = Color.argb(0, red, green, blue);
        themeColors[1] = Color.argb(0, red, green, blue);
        themeColors[2] = Color.argb(255, red, green, blue);
        themeColors[3] = Color.argb(255, red, green, blue);

        themeStops = new float[4];
        themeStops[0] = 0;
        // Both middle stops at 0.504 make a hard edge between transparent and opaque instead of a
        // fade.
        themeStops[1] = 0.504f;
        themeStops[2] = 0.504f;
        themeStops[3] = 1.0f;

        themePaint = new Paint();
    }

}
