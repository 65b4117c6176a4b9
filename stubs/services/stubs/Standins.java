package stubs;

import java.security.Security;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Starts the stand-ins once per host JVM, before the app's Application is created: the cloud
 * server, the MQTT broker and the robot (README: "Stand-ins"). Tests reset the store between runs.
 */
public final class Standins {
    private static CloudStore store;
    private static CloudServer cloud;
    private static Broker broker;
    private static Robot robot;

    private Standins() {
    }

    public static synchronized void start() {
        if (cloud != null) return;
        try {
            // Android reads BKS key stores (the app's raw "trust"); the JVM gets the same provider
            if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
            store = new CloudStore();
            cloud = new CloudServer(store);
            store.server = cloud;
            Endpoints.register(cloud);
            cloud.start();
            broker = new Broker(store);
            broker.start();
            store.broker = broker;
            robot = new Robot();
            robot.store = store;
            store.robot = robot;
            robot.start(javax.net.ssl.SSLContext.getDefault());
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins did not start", e);
        }
    }

    /** Forgets everything the app did: a fresh store with the seed data. */
    public static synchronized void reset() {
        start();
        store.reset();
    }

    public static CloudStore store() {
        start();
        return store;
    }

    public static CloudServer cloud() {
        start();
        return cloud;
    }

    public static Robot robot() {
        start();
        return robot;
    }

    public static Broker broker() {
        start();
        return broker;
    }
}
