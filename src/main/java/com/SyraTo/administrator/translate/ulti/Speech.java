/*
 * Fetches spoken audio for a piece of text in a given language from a web text-to-speech endpoint
 * and plays it with MediaPlayer. Running it as an AsyncTask keeps the blocking prepare call off
 * the calling thread.
 */
package com.SyraTo.administrator.translate.ulti;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void> {
    private String input;
    private String language;


    public Speech(String input, String language) {
        this.input = input;
        this.language = language;
    }

    @Override
    protected Void doInBackground(Void... params) {
        textToSpeech(input, language);
        return null;
    }

    public static void textToSpeech(String input, String language) {
        String GOOGLE_TRANSLATE = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
        String LANGUAGE_TARGET = "&tl=";
        String QUERRY = "&q=";
        String query = "";
        try {
            // Encoding keeps spaces and symbols valid in the query, so "hi there" becomes
            // "hi+there"; if encoding fails, the query stays empty.
            query = URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LANGUAGE_TARGET = LANGUAGE_TARGET + language;
        QUERRY = QUERRY + query;


        // For input "hi there" and language "en", the URL ends with "&q=hi+there&tl=en".
        String url_name = GOOGLE_TRANSLATE + QUERRY + LANGUAGE_TARGET;

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url_name);
            // prepare() blocks until the stream is ready.
            mediaPlayer.prepare();
            // The player frees itself once playback ends.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Playback never started, so the completion listener will not run, and the player is
            // released here instead.
            mediaPlayer.release();
        }
    }
}
