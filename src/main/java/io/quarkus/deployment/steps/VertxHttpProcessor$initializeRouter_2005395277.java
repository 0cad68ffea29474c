/*
 * Creates the main router (proxykey72) and the framework router (proxykey73) from the same
 * supplier. It registers five blocking health routes on the framework router: /health,
 * /health/live, /health/ready, /health/group and /health/well. It then registers the same five
 * route objects on the main router, each with a redirect handler. Route objects move between the
 * two halves through execResults, so each index read in the second half must match the slot where
 * that configured route was stored in the first half.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // The 21 slots match indices 0 to 20: the recorder at 0 plus four slots per route.
        deploy_0(context, new Object[21]);
    }

    public void deploy_0(StartupContext context, Object[] execResults) {
        final VertxHttpRecorder recorder = new VertxHttpRecorder();
        execResults[0] = recorder;
        // Two separate initializeRouter calls with one supplier produce two router values.
        // finalizeRouter later reads both keys.
        context.putValue("proxykey72", recorder.initializeRouter((Supplier) context.getValue("proxykey35")));
        context.putValue("proxykey73", recorder.initializeRouter((Supplier) context.getValue("proxykey35")));
        // Each route uses four slots. Here the route sits at 1 before setPath and at 2 after it,
        // and its handler sits at 3 and 4. The second half reads back only the slot filled after
        // setPath.
        final BasicRoute healthRoute = new BasicRoute();
        execResults[1] = healthRoute;
        final String healthPath = "/health";
        healthRoute.setPath(healthPath);
        execResults[2] = healthRoute;
        final SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        execResults[3] = healthHandler;
        execResults[4] = healthHandler;
        final HandlerType healthType = HandlerType.valueOf("BLOCKING");
        // The path is set on the framework router, which finalizeRouter passes with "/q/" to
        // mountFrameworkRouter.
        recorder.addRoute((RuntimeValue) context.getValue("proxykey73"), healthRoute, healthHandler, healthType);
        final BasicRoute livenessRoute = new BasicRoute();
        execResults[5] = livenessRoute;
        final String livenessPath = "/health/live";
        livenessRoute.setPath(livenessPath);
        execResults[6] = livenessRoute;
        final SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        execResults[7] = livenessHandler;
        execResults[8] = livenessHandler;
        final HandlerType livenessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey73"), livenessRoute, livenessHandler, livenessType);
        final BasicRoute readinessRoute = new BasicRoute();
        execResults[9] = readinessRoute;
        final String readinessPath = "/health/ready";
        readinessRoute.setPath(readinessPath);
        execResults[10] = readinessRoute;
        final SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        execResults[11] = readinessHandler;
        execResults[12] = readinessHandler;
        final HandlerType readinessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey73"), readinessRoute, readinessHandler, readinessType);
        final BasicRoute groupRoute = new BasicRoute();
        execResults[13] = groupRoute;
        final String groupPath = "/health/group";
        groupRoute.setPath(groupPath);
        execResults[14] = groupRoute;
        final SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        execResults[15] = groupHandler;
        execResults[16] = groupHandler;
        final HandlerType groupType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey73"), groupRoute, groupHandler, groupType);
        final BasicRoute wellnessRoute = new BasicRoute();
        execResults[17] = wellnessRoute;
        final String wellnessPath = "/health/well";
        wellnessRoute.setPath(wellnessPath);
        execResults[18] = wellnessRoute;
        final SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        execResults[19] = wellnessHandler;
        execResults[20] = wellnessHandler;
        final HandlerType wellnessType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey73"), wellnessRoute, wellnessHandler, wellnessType);
        // The same routes on the main router redirect to the framework router
        recorder.setNonApplicationRedirectHandler("/q/", "/");
        // A new redirect handler is fetched for each route and stored under its own key, from
        // proxykey75 for health to proxykey79 for wellness. It is then read straight back for the
        // addRoute call.
        context.putValue("proxykey75", recorder.getNonApplicationRedirectHandler());
        // Slot 2 holds the health BasicRoute with its path already set. The cast to Function
        // requires BasicRoute to implement Function, otherwise it throws ClassCastException.
        // Reusing the same object gives the main router the same /health path.
        final Function healthRedirectRoute = (Function) execResults[2];
        final Handler healthRedirectHandler = (Handler) context.getValue("proxykey75");
        final HandlerType healthRedirectType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey72"), healthRedirectRoute, healthRedirectHandler, healthRedirectType);
        context.putValue("proxykey76", recorder.getNonApplicationRedirectHandler());
        final Function livenessRedirectRoute = (Function) execResults[6];
        final Handler livenessRedirectHandler = (Handler) context.getValue("proxykey76");
        final HandlerType livenessRedirectType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey72"), livenessRedirectRoute, livenessRedirectHandler, livenessRedirectType);
        context.putValue("proxykey77", recorder.getNonApplicationRedirectHandler());
        // Slot 10 is the readiness route, so /health/ready on the main router gets the redirect
        // handler.
        final Function readinessRedirectRoute = (Function) execResults[10];
        final Handler readinessRedirectHandler = (Handler) context.getValue("proxykey77");
        final HandlerType readinessRedirectType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey72"), readinessRedirectRoute, readinessRedirectHandler, readinessRedirectType);
        context.putValue("proxykey78", recorder.getNonApplicationRedirectHandler());
        final Function groupRedirectRoute = (Function) execResults[14];
        final Handler groupRedirectHandler = (Handler) context.getValue("proxykey78");
        final HandlerType groupRedirectType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey72"), groupRedirectRoute, groupRedirectHandler, groupRedirectType);
        context.putValue("proxykey79", recorder.getNonApplicationRedirectHandler());
        // Slot 18 is the wellness route. A wrong index here would pick up a handler or a different
        // route instead.
        final Function wellnessRedirectRoute = (Function) execResults[18];
        final Handler wellnessRedirectHandler = (Handler) context.getValue("proxykey79");
        final HandlerType wellnessRedirectType = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey72"), wellnessRedirectRoute, wellnessRedirectHandler, wellnessRedirectType);
    }
}
