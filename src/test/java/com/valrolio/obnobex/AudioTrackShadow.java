package com.valrolio.obnobex;

import android.media.AudioTrack;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's part of the audio output, which Robolectric lacks: takes the short samples that a
 * track is given, and each track's volumes.
 */
@Implements(AudioTrack.class)
public class AudioTrackShadow extends ShadowAudioTrack {
    public static final BlockingQueue<short[]> written = new LinkedBlockingQueue<>();
    public final List<Float> volumes = new CopyOnWriteArrayList<>();

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        short[] copy = new short[size];
        System.arraycopy(data, offset, copy, 0, size);
        written.add(copy);
        return size;
    }

    @Implementation
    protected void native_setVolume(float left, float right) {
        volumes.add(left);
    }

    /** The first buffer written from now on whose wave repeats every period samples, or null. */
    public static short[] awaitPeriod(int period) throws InterruptedException {
        for (short[] s; (s = written.poll(3, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            boolean repeats = s.length % period == 0;
            for (int i = period; repeats && i < s.length; i++) {
                repeats = s[i] == s[i % period];
            }
            if (repeats) {
                return s;
            }
        }
        return null;
    }
}
