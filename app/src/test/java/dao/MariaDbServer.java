package dao;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * A throwaway MariaDB server (Debian's mariadb-server) on a temp data dir and a free local port,
 * run as the current user (as root too), without grant tables; stopped and removed after.
 */
public class MariaDbServer extends ExternalResource {
    private File dataDir;
    private Process process;
    private String url;

    @Override
    protected void before() throws Exception {
        dataDir = Files.createTempDirectory("mariadb").toFile();
        run("mariadb-install-db", "--no-defaults", "--datadir=" + dataDir, "--skip-test-db");
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        List<String> command = command(new File("/usr/sbin/mariadbd").exists() ? "/usr/sbin/mariadbd" : "mariadbd",
                "--no-defaults", "--datadir=" + dataDir, "--port=" + port, "--bind-address=127.0.0.1",
                "--socket=" + dataDir + "/mysqld.sock", "--pid-file=" + dataDir + "/mysqld.pid",
                "--log-error=" + dataDir + "/error.log", "--tmpdir=" + dataDir, "--skip-grant-tables",
                "--innodb-log-file-size=8M");
        process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(new File(dataDir, "stdout.log")).start();
        String serverUrl = "jdbc:mysql://127.0.0.1:" + port + "/?useSSL=false&characterEncoding=UTF-8&user=root";
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try (Connection connection = DriverManager.getConnection(serverUrl)) {
                connection.createStatement().execute("CREATE DATABASE dao_test");
                break;
            } catch (SQLException e) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("mariadbd did not start: "
                            + new String(Files.readAllBytes(new File(dataDir, "error.log").toPath())), e);
                }
                Thread.sleep(200);
            }
        }
        url = serverUrl.replace("/?", "/dao_test?");
    }

    @Override
    protected void after() {
        try {
            if (process != null) {
                process.destroy();
                if (!process.waitFor(30, TimeUnit.SECONDS)) {
                    process.destroyForcibly().waitFor();
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            try (Stream<Path> files = Files.walk(dataDir.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** JDBC url of the test database. */
    public String getUrl() {
        return url;
    }

    /** Runs each statement on the test database. */
    public void execute(String... sql) throws SQLException {
        try (Connection connection = DriverManager.getConnection(url)) {
            for (String statement : sql) {
                connection.createStatement().execute(statement);
            }
        }
    }

    // mariadbd and mariadb-install-db refuse root unless told to run as root.
    private static List<String> command(String... args) {
        List<String> command = new ArrayList<>(Arrays.asList(args));
        if ("root".equals(System.getProperty("user.name"))) {
            command.add("--user=root");
        }
        return command;
    }

    private static void run(String... args) {
        try {
            Process p = new ProcessBuilder(command(args))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", args) + " failed");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
