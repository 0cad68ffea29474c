/*
 * Runs startup as a fixed sequence of startup tasks that share one StartupContext, then reports
 * the startup time, and closes that context on stop. The order matters because several steps read
 * values that earlier ones stored: two of them need the shutdown context, and the shutdown step
 * runs last to pick up its listener.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ApplicationImpl extends Application {

    static {
        // Runs when the class loads, before any instance exists, so timing starts ahead of Config
        // and every step.
        Timing.staticInitStarted();
    }

    /**
     * One context per instance: every step reads and writes it, and doStop closes it.
     */
    private final StartupContext context = new StartupContext();

    @Override
    protected void doStart(String[] args) {
        context.setCommandLineArguments(args);
        final StartupTask[] steps = { new LoggingResourceProcessor$setupLoggingRuntimeInit(), new ThreadPoolSetup$createExecutor(),
                new VertxCoreProcessor$build(), new VertxCoreProcessor$eventLoopCount(), new ArcProcessor$initializeContainer(),
                new VertxProcessor$build609260703(), new VertxHttpProcessor$bodyHandler1204734842(), new VertxHttpProcessor$cors(),
                new VertxHttpProcessor$initializeRouter_2005395277(), new VertxHttpProcessor$finalizeRouter_617594651(),
                new VertxHttpProcessor$openSocket_2064782366(), new ShutdownListenerBuildStep$setupShutdown() };
        // The steps run in array order; an exception from any step ends the loop and leaves
        // doStart, so later steps never run.
        for (StartupTask step : steps) {
            step.deploy(context);
        }
        Timing.printStartupTime(getName(), "1.0", "1.13.7.Final", "cdi, smallrye-health, vertx, vertx-web", "prod", false);
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        return "health-service";
    }
}
