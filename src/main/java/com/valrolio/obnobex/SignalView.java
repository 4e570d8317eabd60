package com.valrolio.obnobex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moves a fixed wave across the view once per showSignal call, step pixels per frame, until its leading
 * point leaves the view.
 */
public class SignalView extends View {

    public Paint paint;
    public float[] samples;  // Datenpunkte
    public int offset;      // Verschiebung des Signals
    public final int step = 2;  // Bewegung des Signals pro Frame
    public boolean running = false;  // Animation aktiv?
    public boolean leftToRight = true;  // Richtung der Animation

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);

        // Dummy-Daten
        samples = new float[100];
        for (int i = 0; i < samples.length; i++) {
            // The envelope sin(i * 0.1) * 30 keeps every sample within ±30 px of the vertical
            // centre.
            float amplitude = (float) (Math.sin(i * 0.1) * 30.0);
            samples[i] = (float) (Math.sin(i * 0.2) * amplitude);
        }
        offset = 0;
    }

    // Start-Methode, um Animation mit Richtung zu starten
    public final void showSignal(boolean leftToRight) {
        this.leftToRight = leftToRight;  // "true" bedeutet links nach rechts, "false" bedeutet rechts nach links
        running = true;
        // Starting at -samples.length puts every point outside the view, left of 0 or right of
        // width, so the wave slides in.
        offset = -samples.length;  // Startet außerhalb des Bildschirms
        invalidate();  // Neuzeichnen
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running) return;  // Verhindert das Zeichnen, wenn nicht aktiv

        int width = getWidth();
        int height = getHeight();

        boolean out = false;  // Prüft, ob Signal außerhalb des Bildschirms liegt

        // out is set as soon as the leading point crosses the edge, so the animation stops before
        // the rear of the wave gets there.
        for (int i = 0; i < samples.length - 1; i++) {
            float x1, x2;

            if (leftToRight) {
                // Bewegung von links nach rechts
                x1 = i + offset;
                x2 = i + 1 + offset;
                if (x2 > width) out = true;  // Prüft, ob das Signal den Bildschirm verlassen hat
            } else {
                // Bewegung von rechts nach links
                x1 = width - (i + offset);
                x2 = width - (i + 1 + offset);
                if (x1 < 0) out = true;  // Prüft, ob das Signal den Bildschirm links verlassen hat
            }

            float y1 = height / 2 - samples[i];
            float y2 = height / 2 - samples[i + 1];

            // Zeichnet die Wellenlinie
            if (x1 >= 0 && x2 >= 0 && x1 < width && x2 < width) {
                canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }

        // Verschiebung des Signals anpassen
        offset += step;

        if (out) {
            running = false;  // Signal ist außerhalb des Bildschirms und die Animation stoppt
        }

        // A redraw is requested every frame. Once running is false, the next onDraw returns before
        // this line, which ends the loop.
        invalidate();  // Neu zeichnen
    }
}
