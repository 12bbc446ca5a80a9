/*
 * Robolectric tests for Speech that capture each created MediaPlayer shadow and register fake
 * media for the exact stream URL Speech is expected to request. The assertions then check the
 * player's state afterwards: one test covers a successful playback and the other a data source
 * that throws.
 */
package com.SyraTo.administrator.translate.ulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.os.Looper;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    /**
     * The tests append the query and target language to this base, so the result must match
     * Speech's URL character for character, or no fake media is found.
     */
    private static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
    /**
     * Filled in creation order, so index 0 is the first player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Test
    public void readsHistoryTranslationAloud() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addMediaInfo(toDataSource(URL + "&q=bonjour+le+monde&tl=fr"), new ShadowMediaPlayer.MediaInfo());
        History entry = new History(1, "hello world", "en", "fr", "bonjour le monde");
        // get() blocks until the background task finishes, so the player already exists when the
        // assertions run.
        new Speech(entry.getTextto(), entry.getLangto()).execute().get();
        assertEquals(STARTED, players.get(0).getState());
        // Idling the main looper lets the simulated playback complete, after which the player must
        // have been released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(END, players.get(0).getState());
    }

    @Test
    public void refusedSourceIsCaughtAndNotStarted() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.addException(toDataSource(URL + "&q=&tl=fr"), new IOException("refused"));
        // The IOException must be caught inside Speech, yet the player must still end up released.
        Speech.textToSpeech("", "fr");
        assertEquals(END, players.get(0).getState());
    }
}
