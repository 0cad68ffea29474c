/*
 * Startup step that creates the executor from the thread pool settings and stores it in the
 * startup context for later steps. It passes the recorder the shutdown context stored under its
 * class name, so that value must already exist when this step runs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final ThreadPoolConfig threadPoolConfig = Config.ThreadPoolConfig;
        execResults[1] = threadPoolConfig;
        final ExecutorRecorder recorder = new ExecutorRecorder();
        execResults[0] = recorder;
        final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf needs an exact constant name and throws IllegalArgumentException otherwise; here
        // it yields NORMAL.
        context.putValue("proxykey19", recorder.setupRunTime(shutdownContext, threadPoolConfig, LaunchMode.valueOf("NORMAL")));
    }
}
