/*
 * Fetches a URL with an HTTP GET and returns the whole body as UTF-8 text; any failure reaches the
 * caller as an exception.
 */
package com.VelriVan;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomHttpClient {

	public static String executeHttpGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				// readLine strips line endings, so one newline is added back after each line, the
				// last included.
				sb.append(line).append("\n");
			}
			in.close();
			return sb.toString();
		} finally {
			// Runs whether reading succeeds or throws.
			connection.disconnect();
		}
	}
}
