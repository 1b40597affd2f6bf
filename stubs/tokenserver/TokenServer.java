// Stand-in for the app's token server: keeps and prints each token POSTed to /android_tokens.
package tokenserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

public class TokenServer {

    public final List<String> tokens = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public TokenServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/android_tokens", exchange -> {
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8");
            if (body.findWithinHorizon("token=([^&]*)", 0) != null) {
                String token = URLDecoder.decode(body.match().group(1), "UTF-8");
                tokens.add(token);
                System.out.println("token: " + token);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
    }

    public static void main(String[] args) throws IOException {
        new TokenServer(Integer.parseInt(args[0])).server.start();
    }
}
