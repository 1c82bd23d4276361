package com.tallavel.feedbackproject.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's shield server client: it keeps each request under its key and
 * contacts no server.
 */
public class SheildMannager {
    private static final Map<String, String> requests = new HashMap<>();

    public static void setRequest(String key, String baseUrl, String path) {
        requests.put(key, baseUrl + path);
    }
}
