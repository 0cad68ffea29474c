/*
 * Startup step that configures logging from the runtime and build-time log settings held in
 * Config. It hands them to the recorder with three empty lists and an empty Optional wrapped in a
 * RuntimeValue, and it stores nothing in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        // In ApplicationImpl's step order this is the first step to touch Config, so this read
        // runs Config's static block and fills every root.
        final LogConfig logConfig = Config.LogConfig;
        execResults[1] = logConfig;
        final LogBuildTimeConfig buildTimeConfig = Config.LogBuildTimeConfig;
        execResults[2] = buildTimeConfig;
        final LoggingSetupRecorder recorder = new LoggingSetupRecorder();
        execResults[0] = recorder;
        recorder.initializeLogging(logConfig, buildTimeConfig, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new RuntimeValue<>(Optional.empty()));
    }
}
