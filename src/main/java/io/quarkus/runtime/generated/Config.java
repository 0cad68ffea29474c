/*
 * Holds one shared instance of each configuration root and fills all of them the first time the
 * class loads. The static block installs a configuration built from the standard sources plus an
 * HTTP host source, then passes each root to ConfigInstantiator to set its fields. Startup steps
 * read the roots directly as static fields, so every step sees the same values for the whole run.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;

public class Config {

    public static final HttpConfiguration HttpConfiguration = new HttpConfiguration();
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = new HttpBuildTimeConfig();
    public static final LiveReloadConfig LiveReloadConfig = new LiveReloadConfig();
    public static final ShutdownConfig ShutdownConfig = new ShutdownConfig();
    public static final VertxConfiguration VertxConfiguration = new VertxConfiguration();
    public static final ThreadPoolConfig ThreadPoolConfig = new ThreadPoolConfig();
    public static final LogConfig LogConfig = new LogConfig();
    public static final LogBuildTimeConfig LogBuildTimeConfig = new LogBuildTimeConfig();

    static {
        // The configuration is built once per class loading, so system properties set before first
        // access, as the tests do, reach these roots and later changes do not.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true).withSources(new HttpHostConfigSource(Integer.MIN_VALUE)).build());
        // This loop runs after setConfig, so handleObject reads the configuration just installed;
        // all eight roots are filled.
        for (Object root : new Object[] { HttpConfiguration, HttpBuildTimeConfig, LiveReloadConfig, ShutdownConfig, VertxConfiguration, ThreadPoolConfig, LogConfig, LogBuildTimeConfig }) {
            ConfigInstantiator.handleObject(root);
        }
    }
}
