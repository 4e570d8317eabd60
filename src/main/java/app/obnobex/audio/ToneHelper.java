package app.obnobex.audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;

/**
 * Aide pour produire des tons audibles.
 */
public final class ToneHelper {
    /**
     * Attributs audio utilisés pour la lecture des tons.
     */
    public static final AudioAttributes audioAttributes;

    static {
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
    }

    /**
     * Définit la fréquence sur laquelle produire un son et le joue jusqu'à ce qu'il s'atténue et s'arrête.
     *
     * @param frequency Fréquence, ramenée dans la plage 2000 - 20000 Hz.
     */
    public final synchronized void playTone(float frequency) {
        // Clamping here keeps ToneGenerator's range check from throwing: 1500 plays at 2000 Hz and
        // 25000 at 20000 Hz.
        if ((frequency < 2000)) {
            frequency = 2000;
        } else if (frequency > 20000) {
            frequency = 20000;
        }
        // A new generator is created per call, so tones can overlap, each with its own thread and
        // AudioTrack.
        new ToneGenerator(frequency, this).play();
    }

    /**
     * 16-bit mono at 44100 Hz. ToneRunnable assumes these same values for its buffer size and byte
     * count, so they must change together.
     */
    public static final AudioFormat audioFormat = new AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(44100)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .build();
}
