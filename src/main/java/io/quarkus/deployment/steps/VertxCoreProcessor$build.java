/*
 * Startup step that configures the Vert.x core and stores the recorder's result in the startup
 * context under a key. Its inputs are the Vert.x settings, the NORMAL launch mode, the shutdown
 * context stored under its class name and an empty customizer list. That shutdown context must be
 * stored before this step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;

public class VertxCoreProcessor$build implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final VertxConfiguration vertxConfig = Config.VertxConfiguration;
        execResults[1] = vertxConfig;
        // The list stays empty, so the recorder gets no customizers; the raw type lets it pass for
        // the recorder's parameter type.
        final ArrayList customizers = new ArrayList<>();
        execResults[2] = customizers;
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        execResults[0] = recorder;
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey35", recorder.configureVertx(vertxConfig, LaunchMode.valueOf("NORMAL"), shutdownContext, customizers));
    }
}
