/*
 * Configures Vert.x with empty event-consumer and codec maps, NORMAL launch mode and the shutdown
 * context. It then calls forceStart with the supplier under proxykey35 and stores the result under
 * proxykey58. configureVertx is called with that same supplier before forceStart.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        // Five slots: the recorder at 0, and each map stored twice, at 1 and 2 and at 3 and 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final HashMap eventConsumers = new HashMap<>();
        execResults[1] = eventConsumers;
        execResults[2] = eventConsumers;
        final HashMap codecByClass = new HashMap<>();
        execResults[3] = codecByClass;
        execResults[4] = codecByClass;
        final VertxRecorder recorder = new VertxRecorder();
        execResults[0] = recorder;
        final Supplier vertxSupplier = (Supplier) context.getValue("proxykey35");
        final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(vertxSupplier, eventConsumers, launchMode, shutdownContext, codecByClass);
        context.putValue("proxykey58", recorder.forceStart((Supplier) context.getValue("proxykey35")));
    }
}
