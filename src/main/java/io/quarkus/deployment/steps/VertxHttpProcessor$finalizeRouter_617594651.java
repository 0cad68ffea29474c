/*
 * Finishes router setup. It creates a graceful-shutdown handler, mounts the router stored under
 * proxykey73 beneath "/q/" on the router stored under proxykey72, and wraps the handler stored
 * under proxykey28 as the only filter. It then passes all of this, with the live-reload, HTTP and
 * shutdown configuration, to finalizeRouter. Both routers are put into the StartupContext by the
 * router initialization step, so this step has to run after it. It also reads proxykey19, 35, 62
 * and 67, which earlier steps must have stored.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // The nine slots cover the indices 0 to 8 that deploy_0 writes to. A smaller array would
        // throw ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[9]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final VertxHttpRecorder recorder = new VertxHttpRecorder();
        execResults[0] = recorder;
        // The handler is stored first and then read back under the same key as an argument to
        // finalizeRouter below.
        context.putValue("proxykey81", recorder.createGracefulShutdownHandler());
        final RuntimeValue mainRouter = (RuntimeValue) context.getValue("proxykey72");
        final RuntimeValue frameworkRouter = (RuntimeValue) context.getValue("proxykey73");
        final String frameworkRootPath = "/q/";
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, frameworkRootPath);
        final ArrayList filters = new ArrayList<>();
        execResults[3] = filters;
        final Filters.SimpleFilter filter = new Filters.SimpleFilter();
        execResults[1] = filter;
        final Handler filterHandler = (Handler) context.getValue("proxykey28");
        filter.setHandler(filterHandler);
        // The filter list ends up with exactly one entry: this filter, with priority 300.
        final Integer priority = 300;
        filter.setPriority(priority);
        execResults[2] = filter;
        filters.add(filter);
        execResults[4] = filters;
        final LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        execResults[5] = liveReloadConfig;
        final Optional emptyOptional = Optional.empty();
        execResults[6] = emptyOptional;
        final HttpConfiguration httpConfig = Config.HttpConfiguration;
        execResults[7] = httpConfig;
        final ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        execResults[8] = shutdownConfig;
        final String rootPath = "/";
        // Arguments are positional. NORMAL, false and null are fixed values, and the main router
        // is fetched again under proxykey72. rootPath "/" is different from the "/q/" path mounted
        // above. LaunchMode.valueOf throws IllegalArgumentException if the name matches no
        // constant.
        recorder.finalizeRouter((BeanContainer) context.getValue("proxykey62"), (Consumer) context.getValue("proxykey67"), filters, (Supplier) context.getValue("proxykey35"), liveReloadConfig, emptyOptional, (RuntimeValue) context.getValue("proxykey72"), rootPath, LaunchMode.valueOf("NORMAL"), false, null, httpConfig, (GracefulShutdownFilter) context.getValue("proxykey81"), shutdownConfig, (Executor) context.getValue("proxykey19"));
    }
}
