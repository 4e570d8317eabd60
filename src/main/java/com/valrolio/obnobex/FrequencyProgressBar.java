package com.valrolio.obnobex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.obnobex.audio.FrequencyChangeListener;

/**
 * Horizontal frequency scale from 2 to 20 kHz drawn as four bands of unequal width. Touching it
 * sets the frequency, and the two limit markers are set separately.
 */
public class FrequencyProgressBar extends View {

    public final int minFrequency = 2000;  // Schwellenwert links
    public final int maxFrequency = 20000;
    public int frequency = minFrequency;

    public int leftLimit = 2000;   // Standardwert
    public int rightLimit = 20000; // Standardwert

    public Paint bandPaint;
    public Paint linePaint;
    public Paint labelPaint;
    public Paint markerPaint; // Für die Hz-Linie
    public Paint limitPaint;


    public FrequencyChangeListener listener;

    public FrequencyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint = new Paint();

        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2f);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(40f);
        labelPaint.setAntiAlias(true);

        markerPaint = new Paint();
        markerPaint.setColor(Color.BLUE);
        markerPaint.setStrokeWidth(5f);

        limitPaint = new Paint();
        limitPaint.setColor(Color.WHITE);
        limitPaint.setTextSize(40f);
        limitPaint.setAntiAlias(true);

    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();

        final float labelY = height * 0.15f;
        final float topY = height * 0.2f;

        // The band edges at 30 %, 50 % and 65 % of the width must match the segment shares in
        // frequencyToX and onTouchEvent, or the marker and touch position drift off the band
        // edges.
        float seg1 = width * 0.3f;

        // 1. Bereich: 2–8 kHz (rot)
        float x1 = seg1;
        bandPaint.setColor(Color.parseColor("#D51006"));
        canvas.drawRect(0, topY, x1, height, bandPaint);
        canvas.drawText("2kHz", 10, labelY, labelPaint);
        canvas.drawText("8kHz", x1 - 60, labelY, labelPaint);
        canvas.drawLine(x1, topY, x1, height, linePaint); // Trennlinie weiterhin schwarz

        // 2. Bereich: 8–12 kHz (rot → gelb)
        float x2 = width * 0.5f;
        LinearGradient gradient1 = new LinearGradient(
                x1, 0, x2, 0,
                Color.parseColor("#D91401"),
                Color.parseColor("#FFB406"),
                Shader.TileMode.CLAMP
        );
        bandPaint.setShader(gradient1);
        canvas.drawRect(x1, topY, x2, height, bandPaint);
        // The shader is cleared after each gradient band so that the solid red band at the start
        // of the next draw is not filled with the last gradient.
        bandPaint.setShader(null);
        canvas.drawText("12kHz", x2 - 60, labelY, labelPaint);
        canvas.drawLine(x2, topY, x2, height, linePaint);

        // 3. Bereich: 12–15 kHz (gelb → grün)
        float x3 = width * 0.65f;
        LinearGradient gradient2 = new LinearGradient(
                x2, 0, x3, 0,
                Color.parseColor("#FFB406"),
                Color.parseColor("#A8C14A"),
                Shader.TileMode.CLAMP
        );
        bandPaint.setShader(gradient2);
        canvas.drawRect(x2, topY, x3, height, bandPaint);
        bandPaint.setShader(null);
        canvas.drawText("15kHz", x3 - 60, labelY, labelPaint);
        canvas.drawLine(x3, topY, x3, height, linePaint);

        // 4. Bereich: 15–20 kHz (grün → dunkelgrün)
        float x4 = width;
        LinearGradient gradient3 = new LinearGradient(
                x3, 0, x4, 0,
                Color.parseColor("#90BA53"),
                Color.parseColor("#4FA94E"),
                Shader.TileMode.CLAMP
        );
        bandPaint.setShader(gradient3);
        canvas.drawRect(x3, topY, x4, height, bandPaint);
        bandPaint.setShader(null);
        canvas.drawText("20kHz", width - 110, labelY, labelPaint);
        canvas.drawLine(x4, topY, x4, height, linePaint);

        // Hz-Position zeichnen
        float x = frequencyToX(frequency, width);
        canvas.drawLine(x, topY, x, height, markerPaint);

        // `<` Symbol an der linken Schwellenlinie im Streifen
        float leftLineX = frequencyToX(leftLimit, width);  // Position der linken Schwellenlinie
        Rect leftTextBounds = new Rect();
        limitPaint.getTextBounds("<", 0, 1, leftTextBounds);

        // Zeichnen des `<` Symbols
        float leftTextX = leftLineX - 10;  // Etwas links von der Linie
        float leftTextY = topY + leftTextBounds.height() + 100;  // Unter der Oberkante im Streifen
        canvas.drawText("<", leftTextX, leftTextY, limitPaint);

        // `>` Symbol an der rechten Schwellenlinie im Streifen
        float rightLineX = frequencyToX(rightLimit, width);  // Position der rechten Schwellenlinie
        Rect rightTextBounds = new Rect();
        limitPaint.getTextBounds(">", 0, 1, rightTextBounds);

        // Zeichnen des `>` Symbols
        float rightTextX = rightLineX + 10;  // Etwas rechts von der Linie
        float rightTextY = topY + rightTextBounds.height() + 100;  // Unter der Oberkante im Streifen
        canvas.drawText(">", rightTextX, rightTextY, limitPaint);

        // Schwellenfrequenzwerte
        float leftX = frequencyToX(leftLimit, width);
        float rightX = frequencyToX(rightLimit, width);

        // Position im unteren Bereich des Streifens
        float bottomY = height - 180;
        float bottomY2 = height - 140;

        // Prüfen, ob der Text links/rechts aus dem Bildschirm fällt, und ggf. anpassen
        if (leftX < 40) {
            leftX = 40;  // Sicherstellen, dass der linke Wert nicht aus dem Bild fällt
        }
        if (rightX > width - 120) {
            rightX = width - 120;  // Sicherstellen, dass der rechte Wert nicht aus dem Bild fällt
        }

        // Zeichnen der Schwellenfrequenzwerte unten
        canvas.drawText(leftLimit + " Hz", leftX, bottomY, limitPaint);  // Linke Schwelle unten
        canvas.drawText(rightLimit + " Hz", rightX, bottomY2, limitPaint);  // Rechte Schwelle unten

    }

    // Hilfsmethode zum Mapping Frequenz → Pixel
    public static float frequencyToX(int f, int width) {
        // Piecewise-linear mapping: 2–8 kHz takes 30 % of the width, 8–12 kHz 20 %, 12–15 kHz 15 %
        // and 15–20 kHz 35 %. Example, width 1000 and f = 10000: 300 + (2000 / 4000) * 200 = 400.
        float x = 0;
        float seg1 = width * 0.30f;
        float seg2 = width * 0.20f;
        float seg3 = width * 0.15f;
        float seg4 = width * 0.35f;

        if (f >= 2000 && f <= 8000) {
            x = ((float) (f - 2000) / 6000) * seg1;
        } else if (f > 8000 && f <= 12000) {
            x = seg1 + ((float) (f - 8000) / 4000) * seg2;
        } else if (f > 12000 && f <= 15000) {
            x = seg1 + seg2 + ((float) (f - 12000) / 3000) * seg3;
        } else if (f > 15000 && f <= 20000) {
            x = seg1 + seg2 + seg3 + ((float) (f - 15000) / 5000) * seg4;
        }
        // Frequencies below 2000 or above 20000 match no branch and map to x = 0.
        return x;
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float width = getWidth();
                float seg1 = width * 0.30f;
                float seg2 = width * 0.20f;
                float seg3 = width * 0.15f;
                float seg4 = width * 0.35f;

                // An x beyond the width matches no branch and keeps this value of 20000.
                int freq = maxFrequency;

                // Inverse of frequencyToX. Example, width 1000 and x = 400: 8000 + (100 / 200) *
                // 4000 = 10000. A negative x gives less than 2000, and the clamp below raises it.
                if (x <= seg1) {
                    freq = (int) (2000 + (x / seg1) * 6000);
                } else if (x <= seg1 + seg2) {
                    freq = (int) (8000 + ((x - seg1) / seg2) * 4000);
                } else if (x <= seg1 + seg2 + seg3) {
                    freq = (int) (12000 + ((x - seg1 - seg2) / seg3) * 3000);
                } else if (x <= width) {
                    freq = (int) (15000 + ((x - seg1 - seg2 - seg3) / seg4) * 5000);
                }

                freq = Math.max(minFrequency, Math.min(freq, maxFrequency));
                setFrequency(freq);

                if (listener != null) {
                    listener.setFrequency(freq);
                }

                // Returning true for ACTION_DOWN keeps the following ACTION_MOVE events coming to
                // this view.
                return true;
        }
        return super.onTouchEvent(event);
    }


    public void setOnFrequencyChangedListener(FrequencyChangeListener listener) {
        this.listener = listener;
    }


    public int getFrequency() {
        return frequency;
    }

    /**
     * Example: frequency 11000 gives (9000 / 18000) * 100 = 50. Values outside 2000–20000 are not
     * clamped and give results below 0 or above 100.
     */
    public int getProgress() {
        // Rückgabe als Prozentwert basierend auf minFrequency bis maxFrequency
        return (int) (((float) (frequency - minFrequency) / (maxFrequency - minFrequency)) * 100);
    }

    // Hz-Position aktualisieren
    public void setFrequency(int frequencyHz) {
        // There is no range check here; values outside 2000–20000 are drawn at x = 0.
        this.frequency = frequencyHz;
        invalidate();  // Neu zeichnen
    }

    // Dynamische Setzung der linken Schwelle (Hz)
    public void setLeftLimit(int leftHz) {
        // leftLimit and rightLimit are not checked against each other or against the 2000–20000
        // range.
        this.leftLimit = leftHz;
        invalidate();
    }

    // Dynamische Setzung der rechten Schwelle (Hz)
    public void setRightLimit(int rightHz) {
        this.rightLimit = rightHz;
        invalidate();
    }


}
