/*
 * Startup step that builds the CORS handler from the HTTP runtime settings and stores it in the
 * startup context under a key. Whether CORS applies follows from those settings; SettingsTest
 * turns it on with quarkus.http.cors.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final HttpConfiguration httpConfig = Config.HttpConfiguration;
        execResults[1] = httpConfig;
        final CORSRecorder recorder = new CORSRecorder();
        execResults[0] = recorder;
        context.putValue("proxykey28", recorder.corsHandler(httpConfig));
    }
}
