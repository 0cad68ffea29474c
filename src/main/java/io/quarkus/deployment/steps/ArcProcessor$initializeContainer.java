/*
 * Startup step that builds the bean container and stores the result of initializing it in the
 * shared startup context, under a key that later steps read. deploy records the step name and then
 * calls deploy_0. deploy_0 creates the recorder and gets the container bound to the shutdown
 * context that an earlier step stored under its class name. It then passes that container, with an
 * empty listener list, to initBeanContainer.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$initializeContainer implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        try {
            final ArcRecorder recorder = new ArcRecorder();
            execResults[0] = recorder;
            final ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            final ArcContainer container = recorder.getContainer(shutdownContext);
            execResults[1] = container;
            final ArrayList listeners = new ArrayList<>();
            execResults[2] = listeners;
            context.putValue("proxykey62", recorder.initBeanContainer(container, listeners));
        } catch (Throwable thrown) {
            // A RuntimeException is thrown as it is. Anything else, checked exceptions and Errors
            // included, goes through rethrow, which throws it unwrapped, so its return value is
            // never used.
            throw thrown instanceof RuntimeException ? (RuntimeException) thrown : rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
}
