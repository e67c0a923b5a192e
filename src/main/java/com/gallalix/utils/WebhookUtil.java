/*
 * Posts a message as a JSON {"content": ...} body to a webhook URL without waiting for the reply,
 * logging failures instead of throwing them.
 */
package com.gallalix.utils;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.logging.Logger;

public class WebhookUtil {
    
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final Logger LOGGER = Logger.getLogger(WebhookUtil.class.getName());
    
    public static void sendWebhook(String url, String content) {
        // Chat has no control characters: only these need escaping.
        String json = content.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
        try {
            // URI.create rejects a malformed string and newBuilder rejects a URI without an http
            // or https scheme, both with IllegalArgumentException, which is caught below.
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"content\": \"" + json + "\"}"))
                .build();
            CLIENT.sendAsync(request, HttpResponse.BodyHandlers.discarding()).whenComplete((response, error) -> {
                // A failed send leaves response null, so error is checked first; any status from
                // 300 up, redirects included, counts as failure.
                if (error != null || response.statusCode() >= 300) {
                    LOGGER.warning("Discord webhook failed: " + (error != null ? error : response));
                }
            });
        } catch (IllegalArgumentException e) {
            LOGGER.warning("Invalid Discord webhook URL: " + url);
        }
    }
}
