/*
 * Plays one tone on the thread that ToneGenerator.play starts. It builds a single 16-bit sine
 * period at 44100 Hz, repeats it to fill at least the minimum buffer, and loops it without end in
 * a static AudioTrack. Loudness is then stepped with setVolume: a fade from 0 to 1, a decay to the
 * sustain volume, a hold until holdMs after playback began, and a tail to 0. The track is then
 * stopped and released. The whole run holds the generator's monitor, which sleepNanos gives up
 * during each wait.
 */
package app.obnobex.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Tâche qui génère l'onde du ton puis la joue avec fondu d'entrée, maintien et traîne.
 */
public final class ToneRunnable implements Runnable {

    public final ToneGenerator tone;

    public final long startTime;
    /**
     * Always 500, the milliseconds from the start of playback to the start of the tail, covering
     * fade-in, decay and hold.
     */
    public final int holdMs;

    public ToneRunnable(ToneGenerator toneGenerator, long startTime) {
        this.tone = toneGenerator;
        this.startTime = startTime;

        holdMs = Math.max(
                0,
            500);
    }

    @Override
    public final void run() {
        synchronized(tone){
            // Initialisation du tampon
            int minBufferSize = AudioTrack.getMinBufferSize(44100,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);

            // One period in whole samples, so the pitch is rounded. 2000 Hz gives round(22.05) =
            // 22 samples, which sounds at about 2004.5 Hz; 20000 Hz gives 2 samples.
            int numSamples = Math.round(44100f / tone.frequency);
            // Whole periods needed to pass minBufferSize, plus one. For example, a minimum of 3528
            // with 22-sample periods gives 3550 / 22 = 161 periods, or 3542 samples.
            int numSamplesPerBufferCycle = (minBufferSize + numSamples) / numSamples;
            short[] samplesBuffer = new short[numSamples * numSamplesPerBufferCycle];

            for (int i = 0; i < numSamples; i++) {
                double sinPos = (i / (float) numSamples) * (2 * Math.PI);
                float sinVal = (float) Math.sin(sinPos);

                // Sine lies in [-1, 1], so the rounded value stays within ±32767 and the clamp
                // below only guards the cast to short.
                float targetVol = Math.round(sinVal * Short.MAX_VALUE);

                float minVol = Short.MIN_VALUE;
                float maxVol = Short.MAX_VALUE;

                boolean isLimited = targetVol < minVol || targetVol > maxVol;
                if (isLimited) {
                    targetVol = targetVol < minVol ? minVol : maxVol;
                }

                samplesBuffer[i] = (short) targetVol;
            }

            for (int i = 1; i < numSamplesPerBufferCycle; i++) {
                System.arraycopy(samplesBuffer, 0, samplesBuffer, i * numSamples, numSamples);
            }


            // The size is in bytes, two per 16-bit sample. MODE_STATIC needs all data written
            // before play, which the write below does.
            tone.track = new AudioTrack(ToneHelper.audioAttributes,
                    ToneHelper.audioFormat,
                    numSamples * 2 * numSamplesPerBufferCycle,
                    AudioTrack.MODE_STATIC,
                    0);

            tone.track.setVolume(0f);

            tone.track.write(samplesBuffer, 0, samplesBuffer.length);

            // A loop count of -1 repeats the whole buffer until stop(), so the sound's length
            // comes only from the envelope timing.
            tone.track.setLoopPoints(0, samplesBuffer.length, -1);

            // Aucun délai initial : l'attente restante est toujours nulle ou négative.
            long elapsedTime = System.nanoTime() - startTime;
            long pastStartWaitNanos = 0L - elapsedTime;
            try {
                if (pastStartWaitNanos > 0) {
                    tone.sleepNanos(pastStartWaitNanos);
                }

                long startNanos = System.nanoTime();

                tone.track.play();

                // Fondu d'entrée de 0 à 1.
                long elapsedFadeIn;
                do {
                    // With the default 10 ms fade-in, each step asks for 0.1 ms, which is the
                    // floor in sleepNanos. The fraction is clamped to [0, 1], so the last step
                    // sets exactly 1.
                    tone.sleepNanos(tone.fadeInDuration / 100);

                    elapsedFadeIn = System.nanoTime() - startNanos;

                    float elapsedFraction = elapsedFadeIn / tone.fadeInDuration;
                    elapsedFraction = elapsedFraction < 0 ? 0 : elapsedFraction > 1 ? 1 : elapsedFraction;

                    float currentFadeVolume = (1 - elapsedFraction) * 0f
                            + elapsedFraction * 1f;

                    tone.track.setVolume(currentFadeVolume);
                } while (elapsedFadeIn < tone.fadeInDuration);

                // Décroissance de 1 jusqu'au volume de maintien.
                long decayStartNanos = System.nanoTime();

                long elapsedFadeOut;
                float curDecayVolume;
                do {
                    tone.sleepNanos(tone.fadeOutDuration / 100);

                    elapsedFadeOut = System.nanoTime() - decayStartNanos;

                    float maxDecayVolume = 1f;

                    float startDecayVolume = tone.sustainVolume * 1f;

                    float fadeOutFraction = (float) elapsedFadeOut / tone.fadeOutDuration;
                    float fadeOutFraction_ = fadeOutFraction < 1 ? fadeOutFraction : 1;
                    float fadeOutFraction_2 = fadeOutFraction_ < 0 ? 0 : fadeOutFraction_;

                    // With the default sustain of 0.8, halfway through the 300 ms decay the volume
                    // is 0.8×0.5 + 1×0.5 = 0.9, ending at 0.8.
                    curDecayVolume = startDecayVolume * fadeOutFraction_2
                            + maxDecayVolume * (1 - fadeOutFraction_2);

                    tone.track.setVolume(curDecayVolume);
                } while (elapsedFadeOut < tone.fadeOutDuration);

                float sustainVolume = curDecayVolume;

                // A sustain of 0 or less skips both hold and tail and goes straight to the stop
                // delay.
                if (sustainVolume > 0f) {
                    // Maintient le ton jusqu'à la fin de la durée prévue, comptée depuis le début du fondu d'entrée
                    if (!tone.interrupted) {
                        if (holdMs == -1) {
                            tone.wait();
                        } else {
                            // Hold time counts from startNanos. With the defaults about 310 ms
                            // have passed, so roughly 190 ms remain; a longer envelope means no
                            // wait.
                            long pastHoldWaitNanos =
                                    holdMs * 1000000L
                                            - (System.nanoTime() - startNanos);
                            if (pastHoldWaitNanos > 0) {
                                tone.sleepNanos(pastHoldWaitNanos);
                            }
                        }
                    }
                    long tailStartNanos = System.nanoTime();
                    long elapsedTailNanos;

                    // Traîne : du volume de maintien jusqu'à 0.
                    do {
                        tone.sleepNanos(tone.tailDuration / 100);

                        elapsedTailNanos = System.nanoTime() - tailStartNanos;

                        float tailFraction = elapsedTailNanos / tone.tailDuration;
                        float tailFraction_ = tailFraction < 1 ? tailFraction : 1;
                        float tailFraction_2 = tailFraction_ < 0 ? 0 : tailFraction_;

                        float q = tailFraction_2;

                        float curTailVolume = sustainVolume * (1 - q)
                                + 0f * q;
                        tone.track.setVolume(curTailVolume);
                    } while (elapsedTailNanos < tone.tailDuration);
                }

                Thread.sleep(500);  // Attendre 500 ms
                tone.track.stop();
                Thread.sleep(500);  // Attendre 500 ms

            } catch (InterruptedException e) {
                // Any interrupted wait or sleep ends here, skipping the rest of the envelope and
                // stop(); only the flag is set.
                tone.interrupted = true;
            } finally {
                // The try begins after the track is built, so release runs on every path from
                // there, including after an interrupt.
                tone.track.release();
            }
        }
    }
}
