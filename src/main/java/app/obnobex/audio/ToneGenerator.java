package app.obnobex.audio;

import android.media.AudioTrack;

/**
 * Classe pour jouer un ton à une fréquence donnée.
 */
public final class ToneGenerator {

    public AudioTrack track;
    public final ToneHelper helper;

    public final float frequency;

    public final float fadeInDuration;
    public final float sustainVolume;
    public final float fadeOutDuration;
    public final float tailDuration;

    /**
     * play() sets playing and nothing in this class clears it, so each generator plays at most
     * once.
     */
    public boolean interrupted;
    public boolean playing;

    /**
     * Construit un générateur de ton avec des durées de fondu par défaut et un
     * volume de maintien.
     *
     * @param frequency Fréquence de la note à partir de laquelle produire un
     *                  son.
     * @param toneHelper Aide audio à l'origine du ton.
     */
    public ToneGenerator(float frequency, ToneHelper toneHelper) {
        // Defaults: sustain 0.8, fade-in 10 ms, decay 300 ms, tail 150 ms, with durations given in
        // nanoseconds.
        this(toneHelper, frequency, 0.8f, 10000000f, 300000000f, 150000000f);
    }

    /**
     * Construit un générateur de ton à partir de la fréquence, des durées et du
     * volume.
     *
     * @param toneHelper          Aide audio à l'origine du ton.
     * @param frequency           Fréquence de la note à partir de laquelle
     *                            produire un son - doit être comprise entre
     *                            2000 et 20000 Hz.
     * @param sustainVolume       Volume de maintien souhaité.
     * @param fadeInDurationNanos Durée souhaitée en nanosecondes pour
     *                            augmenter le volume jusqu'à 1 (au moins 1).
     * @param fadeOutDurationNanos Durée souhaitée en nanosecondes pour
     *                            réduire le volume jusqu'au volume de
     *                            maintien (au moins 1).
     * @param tailDurationNanos   Durée souhaitée en nanosecondes pour
     *                            réduire le son jusqu'à 0 (au moins 1).
     */
    private ToneGenerator(ToneHelper toneHelper, float frequency, float sustainVolume,
                         float fadeInDurationNanos, float fadeOutDurationNanos, float tailDurationNanos) {

        // Frequencies below 2000 Hz or above 20000 Hz throw. ToneHelper.playTone clamps first, so
        // its calls pass.
        if ((frequency < 2000) || (frequency > 20000)) {
            throw new IllegalArgumentException("frequency out of range (1 ...20000)");
        }

        this.frequency = frequency;
        this.helper = toneHelper;

        // Durations are floored at 1 ns so the fraction divisions in ToneRunnable never divide by
        // zero.
        fadeInDuration = Math.max(1, fadeInDurationNanos);

        fadeOutDuration = Math.max(1, fadeOutDurationNanos);

        this.sustainVolume = sustainVolume;

        tailDuration = Math.max(1, tailDurationNanos);
        }

    /**
     * Joue le ton sur un thread dédié ; un même générateur ne peut jouer
     * qu'une seule fois.
     */
    public final synchronized void play() {
        // The start time is taken before the check and passed to the runnable, which measures its
        // start wait from it.
        final long startTime = System.nanoTime();
        if (playing) {
            throw new IllegalStateException("Tone already playing.");
        }
        playing = true;
        // Each play uses a new thread, and play() returns before any sound is made.
        new Thread(new ToneRunnable(this, startTime)).start();
    }

    /**
     * Attend le nombre indiqué de nanosecondes sur le moniteur de cet objet.
     */
    public final void sleepNanos(float sleepNanos) throws InterruptedException {
        // Empêche une attente inférieure à 0.1ms.
        long nanos = Math.max(100000L, (long) sleepNanos);
        // A notify on this generator ends the pause early; the fade loops re-read elapsed time, so
        // they still end on schedule. The wait is split into ms and ns, e.g. 1,500,000 ns becomes
        // wait(1, 500000).
        synchronized (this) {
            wait(nanos / 1000000L,
                    (int) (nanos % 1000000L));
        }
    }
}
