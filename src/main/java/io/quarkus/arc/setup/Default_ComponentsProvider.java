/*
 * Supplies the bean container with two bean descriptions, the router producer and the health
 * reporter, and passes empty lists and an empty map for the other constructor arguments.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

import java.util.List;
import java.util.Map;

public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        return new Components(List.of(new RouterProducer_Bean(), new SmallRyeHealthReporter_Bean()), List.of(), List.of(), Map.of());
    }
}
