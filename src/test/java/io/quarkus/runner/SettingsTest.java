/*
 * Starts a separate application with four settings changed through system properties and checks
 * that each one takes effect. A CORS preflight gets its origin echoed, readiness with no checks
 * reports DOWN with 503, a body over the limit gets 413, and after shutdown requests get 503.
 * Methods run by Order, so the shutdown test, at Integer.MAX_VALUE, comes after the three that
 * carry no Order.
 */
package io.quarkus.runner;

import static io.quarkus.runner.ApplicationImplTest.request;
import static io.quarkus.runner.ApplicationImplTest.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.shutdown.ShutdownRecorder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Runs in a JVM of its own (reuseForks=false): the settings are read once, at start
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SettingsTest {

    static final ApplicationImpl app = new ApplicationImpl();

    @BeforeAll
    static void start() {
        // One property per setting: CORS on, body limit 1K, empty-check outcome DOWN and shutdown
        // timeout 5.
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.limits.max-body-size", "1K");
        System.setProperty("io.smallrye.health.emptyChecksOutcome", "DOWN");
        System.setProperty("quarkus.shutdown.timeout", "5");
        app.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        app.stop();
    }

    @Test
    void preflightIsAllowed() throws Exception {
        final HttpResponse<String> response = send(request("/q/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.com").header("Access-Control-Request-Method", "GET"));
        assertEquals("http://example.com", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void emptyChecksAreDown() throws Exception {
        final HttpResponse<String> response = send(request("/q/health/ready"));
        // The container holds no HealthCheck beans, only the router and reporter beans, so the
        // DOWN setting alone decides the status.
        assertEquals(503, response.statusCode());
        assertTrue(response.body().contains("\"status\": \"DOWN\""), response.body());
    }

    @Test
    void oversizedBodyIsRefused() throws Exception {
        // 2048 bytes exceed the 1K limit of 1024 bytes, so the body is refused with 413 before the
        // unknown path could give 404.
        assertEquals(413, send(request("/nope").POST(HttpRequest.BodyPublishers.ofString("x".repeat(2048)))).statusCode());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void requestsAfterShutdownAreRefused() throws Exception {
        // Checked first, so the 503 below can only come from the shutdown and not from the path.
        assertEquals(404, send(request("/nope")).statusCode());
        // Runs the registered shutdown listeners directly without stopping the application, so the
        // server can still be reached and refuses the request.
        ShutdownRecorder.runShutdown();
        assertEquals(503, send(request("/nope")).statusCode());
    }
}
