/*
 * Describes RouterProducer to the bean container: its identifier, bean types, singleton scope and
 * class. create builds a plain instance, and get asks the active singleton context for the shared
 * instance, which the context produces through create when it has none yet.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RouterProducer_Bean implements InjectableBean<RouterProducer> {

    @Override
    public String getIdentifier() {
        return "RouterProducer_Bean";
    }

    @Override
    public Set<Type> getTypes() {
        // These are the only types the bean can be looked up by: RouterProducer itself and Object.
        return Set.of(RouterProducer.class, Object.class);
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return RouterProducer.class;
    }

    @Override
    public RouterProducer create(CreationalContext<RouterProducer> creationalContext) {
        return new RouterProducer();
    }

    @Override
    public RouterProducer get(CreationalContext<RouterProducer> creationalContext) {
        return Arc.container().getActiveContext(getScope()).get(this, creationalContext);
    }
}
