/*
 * Stand-in for the app's backend: an HTTP server that serves the tab bar list from tabbar.json in
 * its data folder, with ${host} filled from the request, the icons beside it, and takes
 * operation-log uploads. Replies are {"code":..,"message":..,"data":..}.
 */
package com.galvovo.mcc.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackendServer {
    private final HttpServer server;
    private final List<String> operationLogs = Collections.synchronizedList(new ArrayList<String>());

    public BackendServer(final File dataFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/tabbar/list", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File list = new File(dataFolder, "tabbar.json");
                if (!list.isFile()) {
                    reply(exchange, 200, "{\"code\":1,\"message\":\"no tab bar list\"}");
                    return;
                }
                String data = new String(Files.readAllBytes(list.toPath()), StandardCharsets.UTF_8)
                        .replace("${host}", exchange.getRequestHeaders().getFirst("Host"));
                reply(exchange, 200, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}");
            }
        });
        server.createContext("/app/operation/log", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = readAll(exchange);
                operationLogs.add(new String(body, StandardCharsets.UTF_8));
                reply(exchange, 200, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
            }
        });
        server.createContext("/icons/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File icon = new File(dataFolder, exchange.getRequestURI().getPath());
                if (!icon.isFile() || !icon.getCanonicalPath().startsWith(dataFolder.getCanonicalPath())) {
                    reply(exchange, 404, "not found");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                send(exchange, 200, Files.readAllBytes(icon.toPath()));
            }
        });
        server.start();
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The bodies of the operation-log uploads, in order.
     */
    public List<String> operationLogs() {
        return operationLogs;
    }

    public void stop() {
        server.stop(0);
    }
}
