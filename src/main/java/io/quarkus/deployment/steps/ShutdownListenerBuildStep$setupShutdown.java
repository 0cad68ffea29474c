/*
 * Last startup step: it collects one shutdown listener and registers it with the recorder together
 * with the shutdown settings. The listener is whatever an earlier step stored under its key in the
 * startup context, so this step must run after that step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final ArrayList listeners = new ArrayList<>();
        execResults[1] = listeners;
        // getValue returns Object, and the raw ArrayList accepts it without a cast, so the list
        // holds exactly this one entry.
        listeners.add(context.getValue("proxykey81"));
        final ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        execResults[2] = shutdownConfig;
        final ShutdownRecorder recorder = new ShutdownRecorder();
        execResults[0] = recorder;
        recorder.setListeners(listeners, shutdownConfig);
    }
}
