/*
 * Starts the application once for the class and checks its HTTP behaviour with the JDK client over
 * HTTP/1.1. An unknown path returns 404, the old health path redirects under /q, and each health
 * path answers 200 with JSON reporting UP. The port comes from the quarkus.http.port system
 * property, which must be set in the test JVM; SettingsTest reuses request and send.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class ApplicationImplTest {

    static final ApplicationImpl app = new ApplicationImpl();
    static final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        // The body is read as a String so tests can search its text; the client is built without a
        // redirect policy, so it does not follow redirects and the 301 stays visible.
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @BeforeAll
    static void start() {
        app.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        app.stop();
    }

    @Test
    void unknownPathIsNotFound() throws Exception {
        assertEquals(404, send(request("/nope")).statusCode());
    }

    @Test
    void oldPathRedirectsUnderQ() throws Exception {
        final HttpResponse<String> response = send(request("/health/live"));
        assertEquals(301, response.statusCode());
        // The redirect keeps the rest of the path: /health/live becomes /q/health/live.
        assertEquals("/q/health/live", response.headers().firstValue("Location").orElse(null));
    }

    @ParameterizedTest
    @ValueSource(strings = { "/q/health", "/q/health/live", "/q/health/ready", "/q/health/group", "/q/health/well" })
    void healthPathsAreUp(String path) throws Exception {
        final HttpResponse<String> response = send(request(path));
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
        // The match is on exact text, space after the colon included, so a change in the JSON
        // formatting breaks it.
        assertTrue(response.body().contains("\"status\": \"UP\""), response.body());
    }
}
