/*
 * Startup step that computes the event loop thread count from the same Vert.x settings and stores
 * the count in the startup context under its own key. It reads only Config and needs no earlier
 * context value, though ApplicationImpl runs it right after the core step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final VertxConfiguration vertxConfig = Config.VertxConfiguration;
        execResults[1] = vertxConfig;
        final VertxCoreRecorder recorder = new VertxCoreRecorder();
        execResults[0] = recorder;
        context.putValue("proxykey26", recorder.calculateEventLoopThreads(vertxConfig));
    }
}
