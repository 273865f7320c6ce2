// Stand-in for the app's config server (the maker's, not available): answers the app-config request
// (GET /appConfig?type=N) with a stored config file. Start it with
//   java -cp target/classes configserver.ConfigServer [port] [file]
// and point the app at it with -Ddaquan.apiBase=http://127.0.0.1:<port>/ (see README.md).
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    public static final int DEFAULT_PORT = 8090;
    public static final String DEFAULT_FILE = "stubs/configserver/app-config.json";

    /** Serves the file on the loopback address; port 0 picks a free port. */
    public static HttpServer start(int port, Path configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appConfig", exchange -> {
            byte[] body = Files.readAllBytes(configFile);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_FILE);
        HttpServer server = start(port, file);
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/appConfig serving " + file);
    }
}
