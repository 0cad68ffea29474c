/*
 * Describes the health reporter as an application-scoped bean and builds it by hand. create gives
 * the reporter its check lookups, registries and settings, then calls initChecks once all of them
 * are assigned. get returns the instance held by the active application context, so the same
 * reporter serves every request in that context.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.registry.LivenessHealthRegistry;
import io.smallrye.health.registry.ReadinessHealthRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.util.AnnotationLiteral;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Health;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

public class SmallRyeHealthReporter_Bean implements InjectableBean<SmallRyeHealthReporter> {

    @Override
    public String getIdentifier() {
        return "SmallRyeHealthReporter_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        return Set.of(SmallRyeHealthReporter.class, Object.class);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return SmallRyeHealthReporter.class;
    }

    @Override
    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> creationalContext) {
        final ArcContainer container = Arc.container();
        final Config config = ConfigProvider.getConfig();
        // An anonymous subclass, so the literal carries the Health type; the same literal serves
        // the plain and the async Health selections.
        final Annotation health = new AnnotationLiteral<Health>() {
        };
        final SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Each field holds a container lookup of HealthCheck beans for one qualifier; the Any
        // lookup matches every check whatever its qualifiers.
        reporter.healthChecks = container.select(HealthCheck.class, health);
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        // The same five qualifiers again, this time selecting AsyncHealthCheck beans.
        reporter.asyncHealthChecks = container.select(AsyncHealthCheck.class, health);
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        reporter.livenessHealthRegistry = new LivenessHealthRegistry();
        reporter.readinessHealthRegistry = new ReadinessHealthRegistry();
        // When the key is absent the outcome for an empty set of checks is UP; SettingsTest sets
        // it to DOWN, which makes readiness answer 503.
        reporter.emptyChecksOutcome = config.getOptionalValue("io.smallrye.health.emptyChecksOutcome", String.class).orElse("UP");
        // An absent key gives 60 seconds, while a value that cannot convert to Integer makes
        // getOptionalValue throw instead of falling back.
        reporter.timeoutSeconds = config.getOptionalValue("io.smallrye.health.timeout.seconds", Integer.class).orElse(60);
        final AsyncHealthCheckFactory asyncHealthCheckFactory = new AsyncHealthCheckFactory();
        // The factory gets its own setting, rootCause when unset, before the reporter receives it.
        asyncHealthCheckFactory.uncheckedExceptionDataStyle = config.getOptionalValue("io.smallrye.health.uncheckedExceptionDataStyle", String.class).orElse("rootCause");
        reporter.asyncHealthCheckFactory = asyncHealthCheckFactory;
        // Called after every field above is assigned, so whatever it reads is already in place.
        reporter.initChecks();
        return reporter;
    }

    @Override
    public SmallRyeHealthReporter get(CreationalContext<SmallRyeHealthReporter> creationalContext) {
        // Same lookup as the router bean, but through the application context, because that is the
        // scope this bean declares.
        return Arc.container().getActiveContext(getScope()).get(this, creationalContext);
    }
}
