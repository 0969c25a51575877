package com.xiaomi.zalneza;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.xiaomi.aireco.utils.ContextUtil;

import com.xiaomi.aireco.core.comm.AbilityManager;

import app.calremex.DelegatingInstructionFilter;
import app.config2.OneTrackManager;
import cloud.CloudSdkManager;
import app.controller.ZalneZaController;
import app.exception.ExceptionReporter;
import app.instruction.InstructionHandler;
import app.util.LogcatPrinter;
import app.util.Logger;
import app.zalneza.util.CtaUtil;

/**
 * The program's start: sets the context holder that the code reads and the logger's printer, then
 * starts the parts listed in onCreate. Its base creates and holds the DI
 * component that Hilt's entry points (e.g. {@code MessageRecordRepository.getInstance()}) reach.
 */
public class ZalneZaEngineApplication extends Hilt_ZalneZaEngineApplication
        implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.setContext(this);
        Logger.INSTANCE.setPrinter(new LogcatPrinter());
        // The analytics tracker is created on the first event once consent is given, from this context.
        OneTrackManager.init(this);
        // The server's instructions (e.g. to upload the logs) that the voice engine receives go to the handler.
        DelegatingInstructionFilter.INSTANCE.setDelegate(InstructionHandler.INSTANCE);
        // Once consent is given, the controller starts, and with it the engine (SoulmateEngine), on
        // the work thread (ZalneZaEngineProxy's calls start them too, on first use).
        if (!CtaUtil.isCtaNeeded()) {
            ZalneZaController.getInstance().initObservable().subscribe();
            // The cloud config is pulled every 8 hours (CloudConfigUpdateWorker).
            CloudSdkManager.getInstance().startUpdateWork(this);
            // The abilities (fences, Wi-Fi, screen, metro, travel, location, base station, top
            // activity, park) switch themselves on to match consent and their switches.
            AbilityManager.INSTANCE.updateAbilitiesState();
        }
        // A database that keeps failing as corrupt is reset (SQLiteDatabaseCorruptExceptionHandler).
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            ExceptionReporter.report(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    /**
     * WorkManager starts on first use from this configuration (the manifest has no start-up
     * provider for it): the workers' and RemoteWorkManager's getInstance(context) calls reach it.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
