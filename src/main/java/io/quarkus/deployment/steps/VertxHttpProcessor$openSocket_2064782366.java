/*
 * Starts the HTTP server. It reads the build-time and runtime HTTP configuration and passes them
 * to startServer, together with the supplier under proxykey35, the shutdown context and the
 * supplier under proxykey26. The fixed arguments select NORMAL launch mode, no virtual start,
 * socket start enabled and an empty sub-protocols string. Any failure reaches the caller
 * unwrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        // The try block sends every Throwable, checked ones included, through the catch below, so
        // deploy_0 needs no throws clause.
        try {
            final HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
            execResults[1] = buildTimeConfig;
            final HttpConfiguration httpConfig = Config.HttpConfiguration;
            execResults[2] = httpConfig;
            final VertxHttpRecorder recorder = new VertxHttpRecorder();
            execResults[0] = recorder;
            final Supplier vertxSupplier = (Supplier) context.getValue("proxykey35");
            final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            final LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            final Boolean startVirtual = false;
            final Boolean startSocket = true;
            final Supplier eventLoopCount = (Supplier) context.getValue("proxykey26");
            final String websocketSubProtocols = "";
            recorder.startServer(vertxSupplier, shutdownContext, buildTimeConfig, httpConfig, launchMode, startVirtual, startSocket, eventLoopCount, websocketSubProtocols);
        } catch (Throwable thrown) {
            // RuntimeExceptions are rethrown as they are. Anything else goes to rethrow, which
            // throws it unchanged and never returns, so the outer throw exists only to satisfy the
            // compiler.
            throw thrown instanceof RuntimeException ? (RuntimeException) thrown : rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
