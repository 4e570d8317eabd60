/*
 * Main tone-test screen. onCreate binds the views, starts a consent-information request on a
 * background executor, calls Startup.initialize, queues an AdTask, loads saved entries from the
 * TblFreq table into the list, sets music volume to half, and restores the last frequency and
 * limits from SharedPreferences. The frequency bar calls setFrequency, which plays the tone,
 * updates the labels and saves the value. showForm builds the consent form and loads it into a
 * WebView. The static instance must be set before loadFrequencies and the audio lookup, because
 * both use it as their Context.
 */
package com.valrolio.obnobex;

import ads.BannerView;
import ads.BaseBannerView;
import ads.client.AdClient;
import ads.client.FailureListener;
import ads.client.RemoteAd;
import ads.util.ErrorLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.AdTask;
import androidx.activity.DeferredTask;

import reflect.Util;

import app.compat.BaseActivity;

import work.ConsentRequestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import sorting.RowComparator;

import tasks.ExecutorHolder;

import ui.ListItemClickListener;

import sdk.ConsentComponents;
import sdk.ConsentError;
import sdk.ConsentState;
import sdk.FormBuilder;
import sdk.FormData;
import sdk.FormFactory;
import sdk.FormHost;
import sdk.FormLoader;
import sdk.FormWebView;
import sdk.FormWebViewClient;
import sdk.LoadCallbacks;
import sdk.MainThread;
import sdk.Startup;

import sdk.request.RequestParams;

import app.obnobex.audio.FreqDatabase;
import app.obnobex.audio.FrequencyRecord;
import app.obnobex.audio.InitListener;
import app.obnobex.audio.ConsentLoadListener;
import app.obnobex.audio.ControlTouchListener;
import app.obnobex.audio.EditTextWatcher;
import app.obnobex.audio.FrequencyChangeListener;
import app.obnobex.audio.ToneHelper;

public class ObnoBex extends BaseActivity implements FrequencyChangeListener {

    // Variables
    public FrameLayout adContainer;

    /**
     * Consent state fetched in onCreate; its requestRunner runs the consent request.
     */
    public ConsentState config;
    public TextView frequencyText,ageText,nameText;
    public EditText nameEdit;
    public RelativeLayout saveLayout,layNext,layPrv, layPlay,
            layvOptions, layAdd, layEdt, laybk,layabb;
    
    /**
     * Current frequency in Hz, restored from "saved_frequency" (default 2000) and updated by
     * setFrequency.
     */
    public int frequency;
    /**
     * Bar limits restored from "saved_limit_right" (default 20000) and "saved_limit_left" (default
     * 2000); this code only reads them from preferences.
     */
    public int rightLimit;
    public int leftLimit;
    public FrequencyProgressBar frequencyBar;
    public SignalView signalView;
    /**
     * Last map loadFrequencies built, in query order rather than sorted order; an empty table
     * leaves it at dbHelper's previous row.
     */
    public HashMap lastRow;
    public final FreqDatabase dbHelper;
    public ListView freqList;
    public FrequencyRecord record;
    public SharedPreferences prefs;
    /**
     * Mirrors frequency after each setFrequency call that gets past the guard.
     */
    public int lastFrequency = 2000;
    /**
     * Re-entry guard for setFrequency; while it is true, each call returns at once without
     * playing, labelling or saving.
     */
    public boolean updating = false;
    /**
     * Static handle to the most recently created instance, cleared when that one is destroyed. It
     * is used below as the Context for the audio service and the list adapter.
     */
    public static ObnoBex instance;

    /**
     * Banner whose remote ad receives pause, resume and destroy. Each lifecycle method skips it
     * while it is null, and skips the ad while client.manager is null; a RemoteException is
     * logged, not rethrown.
     */
    public BannerView playerHolder;
    /**
     * After loadFrequencies this is the same list object as dbHelper.rows, which backs the
     * adapter.
     */
    public ArrayList items = new ArrayList();
    public String lastName,title,prefix,suffix,hint;
    public String frequencyInput;

    /**
     * Created in the constructor so the field can be final; it receives this activity before
     * onCreate runs.
     */
    public ObnoBex() {
        dbHelper = new FreqDatabase(this);
    }

    
    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.freqtst);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set before loadFrequencies and the AudioManager lookup below, both of which read it.
        instance = this;
       
        frequencyBar = findViewById(R.id.frequencyProgressBar);
        frequencyText = findViewById(R.id.frequencyTextView);
        signalView = findViewById(R.id.signalView);
        layNext = findViewById(R.id.laynxt);
        layPrv = findViewById(R.id.layprev);
        layPlay = findViewById(R.id.layply);
        freqList = findViewById(R.id.lstvfreq);
        layvOptions = findViewById(R.id.layopsv);
        layAdd = findViewById(R.id.layadd);
        saveLayout = findViewById(R.id.laysave);
        layEdt = findViewById(R.id.layfedit);
        layabb = findViewById(R.id.layabb);
        laybk = findViewById(R.id.laybk);
                        
        nameText = findViewById(R.id.txtvname);
        ageText = findViewById(R.id.txtvage);
        nameEdit = findViewById(R.id.editfreqname);


        // Consent request setup:
        RequestParams builder = new RequestParams();
        // Built with the under-age flag off, then copied into the params that are sent.
        builder.underAgeOfConsent = false;
        RequestParams params = new RequestParams(builder);

        ConsentState consentState = this.config = ConsentComponents.from(this).consentInformation.get();
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(this);
        FailureListener failureListener = new FailureListener();
        // The request task runs on the runner's executor, off the main thread, and reports to
        // ConsentLoadListener or FailureListener.
        ExecutorHolder runner = consentState.requestRunner;
        runner.executor.execute(
            new ConsentRequestTask(
                runner, this, params,
                consentLoadListener, failureListener));
        Startup.initialize(ObnoBex.this, new InitListener(1));
        (adContainer = findViewById(R.id.ad_view_container)).post(new AdTask(19, this));
        // The options panel starts hidden.
        layvOptions.setVisibility(View.INVISIBLE);

        loadFrequencies();

        // Sets the music stream to half its maximum by integer division, e.g. a maximum of 15
        // gives 7; flags 0 shows no volume UI. A null AudioManager skips this step.
        AudioManager audioManager = (AudioManager) instance.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume / 2, 0);
        }

        // Retrieve saved values
        prefs = ObnoBex.this.getSharedPreferences("FrequencyPrefs", MODE_PRIVATE);
        int savedFrequency = prefs.getInt("saved_frequency", 2000);
        int savedLimitR = prefs.getInt("saved_limit_right", 20000);
        int savedLimitL = prefs.getInt("saved_limit_left", 2000); // Default is 2000

        // Set the saved values to your variables
        frequency = savedFrequency;
        rightLimit = savedLimitR;
        leftLimit = savedLimitL;

        // Apply the saved values
        frequencyBar.setFrequency(savedFrequency);
        frequencyText.setText(savedFrequency + " Hz");
        frequencyBar.setOnFrequencyChangedListener(this);
        signalView.setBackgroundColor(Color.TRANSPARENT);
        frequencyBar.setRightLimit(savedLimitR);
        frequencyBar.setLeftLimit(savedLimitL);
        // The age label is derived from the restored frequency through Util.ageForFrequency.
        String savedAge = Util.ageForFrequency(frequency);
        ageText.setText(savedAge);


        // Save starts disabled with the msavek background; the next line attaches the text watcher
        // to nameEdit.
        saveLayout.setEnabled(false);
        saveLayout.setBackgroundResource (R.drawable.msavek);

        nameEdit.addTextChangedListener(new EditTextWatcher(this));

        freqList.setOnItemClickListener(new ListItemClickListener(this, 1));
        //Menu page controls:
        laybk.setOnTouchListener(new ControlTouchListener(this, 5));
        layabb.setOnTouchListener(new ControlTouchListener(this, 6));
        layEdt.setOnTouchListener(new ControlTouchListener(this, 7));
        // Controls:
        saveLayout.setOnTouchListener(new ControlTouchListener(this, 0));
        layAdd.setOnTouchListener(new ControlTouchListener(this, 1));
        layPlay.setOnTouchListener(new ControlTouchListener(this, 2));
        layNext.setOnTouchListener(new ControlTouchListener(this, 3));
        layPrv.setOnTouchListener(new ControlTouchListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        // The remote banner ad is destroyed before super.onDestroy.
        BaseBannerView bannerView = playerHolder;
        if (bannerView != null) {
            AdClient client = bannerView.client;
            try {
                RemoteAd remoteAd = client.manager;
                if (remoteAd != null) {
                    remoteAd.destroy();
                }
            } catch (RemoteException e) {
                ErrorLog.log(e);
            }
        }
        // A newer screen may already hold the handle; only this screen's own is let go.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, while onResume resumes it only after
        // super.onResume.
        BaseBannerView bannerView = playerHolder;
        if (bannerView != null) {
            AdClient client = bannerView.client;
            try {
                RemoteAd remoteAd = client.manager;
                if (remoteAd != null) {
                    remoteAd.pause();
                }
            } catch (RemoteException e) {
                ErrorLog.log(e);
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseBannerView bannerView = playerHolder;
        if (bannerView != null) {
            AdClient client = bannerView.client;
            try {
                RemoteAd remoteAd = client.manager;
                if (remoteAd != null) {
                    remoteAd.resume();
                }
            } catch (RemoteException e) {
                ErrorLog.log(e);
            }
        }
    }

    
    

    public final void loadFrequencies() {
        // Opening writable first lets the helper create or upgrade the database; the readable
        // handle then serves the query and is closed at the end.
        dbHelper.db = dbHelper.openHelper.getWritableDatabase(); 
        freqList.setAdapter(null);
        dbHelper.db = dbHelper.openHelper.getReadableDatabase(); 

        ArrayList rows = dbHelper.rows;
        // The old adapter, which shares this list, was detached above before the list is cleared
        // in place.
        rows.clear();
        // Columns are read by position: 0 ID, 1 Name, 2 Freq, 3 Limrt, 4 Limlft, 5 Date.
        Cursor c = dbHelper.db.rawQuery("SELECT  * FROM TblFreq", null);

        if (c.moveToFirst()) {
            do {
                dbHelper.row = new HashMap();
                
                dbHelper.row.put("ID", c.getString(0));
                dbHelper.row.put("Name", c.getString(1));
                dbHelper.row.put("Freq", c.getString(2));
                dbHelper.row.put("Limrt", c.getString(3));
                dbHelper.row.put("Limlft", c.getString(4));
                dbHelper.row.put("Date", c.getString(5));
                // Display strings: Limlft "2000" and Limrt "20000" give "[2000  - " and "20000]",
                // shown side by side as "[2000  - 20000]".
                dbHelper.row.put("Limrt2", c.getString(3) + "]");
                dbHelper.row.put("Limlft2", "[" + c.getString(4) + "  - ");
                rows.add(dbHelper.row);

            } while (c.moveToNext());

        }
        c.close(); 
        dbHelper.db.close();
        // Sorts the maps in place with RowComparator code 2 and the helper.
        Collections.sort(rows, new RowComparator(2, dbHelper));
        // dbHelper.row still refers to the last row read, which is not necessarily the last row
        // after sorting.
        lastRow = dbHelper.row;

        items = rows;
        // SimpleAdapter binds each map's Name, Limlft2, Limrt2 and Date, in that order, to the
        // four view ids listed after them.
        SimpleAdapter mSchedule = new SimpleAdapter(instance, items,
                R.layout.mlstvfreq,
                new String[]{"Name", "Limlft2", "Limrt2", "Date"},
                new int[]{R.id.txtvlstname, R.id.txtvlstlmtlft, R.id.txtvlstlmtrt, R.id.txtvdate });

        freqList.setAdapter(mSchedule);
    }

    
    
    public final void showForm() {
        ConsentLoadListener consentLoadListener = new ConsentLoadListener(this);
        FailureListener failureListener = new FailureListener();
        FormLoader formLoader = ConsentComponents.from(this).formLoader.get();
        // Thrown after the listeners are created but before any form work starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = formLoader.pendingForm.get();
        // With no pending form, ConsentError code 3 goes to the failure listener and nothing is
        // built.
        if (formData == null) {
            failureListener.onFailure(new ConsentError("No available form can be built.", 3).toError());
        } else {
            FormBuilder builder = formLoader.builderProvider.get();
            builder.formData = formData;
            FormHost formHost = new FormFactory(builder.components, formData).host.get();
            FormWebView webView = formHost.webViewSource.create();
            formHost.webView = webView;
            webView.setBackgroundColor(Color.TRANSPARENT);
            // JavaScript is turned on and the client is set before the HTML is loaded.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new FormWebViewClient(webView));
            formHost.callbacks.set(new LoadCallbacks(consentLoadListener, failureListener));
            WebView formView = formHost.webView;
            FormData data = formHost.formData;
            // Loads the form HTML inline as UTF-8 against data.baseUrl.
            formView.loadDataWithBaseURL(data.baseUrl, data.html, "text/html", "UTF-8", null);
            // AdTask code 14 for the host runs on the main-thread handler 10000 ms (10 s) later.
            MainThread.handler.postDelayed(new AdTask(14, formHost), 10000L);
        }
    }

    // Frequency Change Listener implementation
    public final void setFrequency(int frequencyHz) {
        // The guard is checked first, so the preferences save at the end is skipped as well.
        if (updating) return;
        updating = true;
        
        frequencyText.setText(frequencyHz + " Hz");
        try {
            new ToneHelper().playTone(frequencyHz);
            final String age = Util.ageForFrequency(frequencyHz);
            ageText.setText(age);
            signalView.showSignal(true);
            // DeferredTask code 13 runs on a new thread, so setFrequency returns without waiting
            // for it.
            new Thread(
                    new DeferredTask(13, this)).start();
        } catch (Exception e) {
            // Within this method the guard is cleared only here, when playing or labelling throws.
            updating = false;
            e.printStackTrace();
        }
        // Reached whether or not the try block threw; only the frequency is saved, not the limits.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("saved_frequency", frequencyHz);
        editor.apply();
        lastFrequency = frequencyHz;
        frequency = frequencyHz;
    }

    @Override
    public final void onBackPressed() {
        // The task is sent to the background and this screen stays alive; default back handling
        // (which finishes it) runs only if the task cannot be moved.
        if (!moveTaskToBack(true)) {
            super.onBackPressed();
        }
    }
    
}
