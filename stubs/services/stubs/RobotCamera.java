package stubs;

import com.xg.roomba.cloud.constant.ProductIds;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import standins.CameraStream;

/**
 * Stand-in for the robots' cameras (devices; not rebuilt here), the robot stand-in's camera side.
 * The laser-map robot's camera is reached over the TUTK P2P link: it has a TUTK UID, a viewer
 * account and a password, which the robot reports as its data points TUTK_UID, TUTK_USRNAME and
 * TUTK_USRPASSWD (88, 89, 90); the TUTK stand-in asks the IOTC server (here, TCP 10240) for the
 * camera with that UID, signs in with the account and password the robot's points hold and gets
 * the video. The R60 robots' camera is a live-video capture peer whose ID is the robot's uid,
 * behind the live-video server (p2p.vendor.example:7781): the render signs in, connects to it
 * (Offline when no such robot) and asks for video of a size. Video: frames of
 * standins.CameraStream, 15 a second; the TUTK camera sends 720 x 1280 (it sits on its side in
 * the robot; the app turns its pictures a quarter).
 */
final class RobotCamera {
    static final int TUTK_PORT = 10240, LIVE_PORT = 7781;
    private static final int FPS = 15;
    private static final SecureRandom random = new SecureRandom();
    /** The TUTK cameras by UID; a robot made again (after a reset) gets a new camera. */
    private static final Map<String, Robot.Device> tutkCameras = new ConcurrentHashMap<>();
    private static Robot robot;

    private RobotCamera() {
    }

    /** Fits a new robot with its camera: the laser-map robot's TUTK identity goes into its points. */
    static void fit(Robot.Device d) {
        if (!ProductIds.XIAO_GOU.equals(d.productId)) return;
        String uid = word(20);
        d.set(88, RobotPoints.VARCHAR, uid);
        d.set(89, RobotPoints.VARCHAR, "admin");
        d.set(90, RobotPoints.VARCHAR, word(8));
        tutkCameras.put(uid, d);
    }

    static void start(Robot r) throws IOException {
        robot = r;
        listen(TUTK_PORT, RobotCamera::serveTutk);
        listen(LIVE_PORT, RobotCamera::serveLive);
    }

    private static String word(int length) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
        return sb.toString();
    }

    private static void listen(int port, Consumer<Socket> serve) throws IOException {
        ServerSocket server = new ServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve.accept(s), "robot-camera-" + port);
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "robot-camera-accept-" + port);
        t.setDaemon(true);
        t.start();
    }

    // ---- TUTK: CONNECT uid -> OK | UNKNOWN; LOGIN account password -> OK | DENIED; then frames (int length, bytes) ----

    private static void serveTutk(Socket socket) {
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            in.readUTF();
            Robot.Device d = tutkCameras.get(in.readUTF());
            if (d == null || robot.device(d.uid) != d) {
                out.writeUTF("UNKNOWN");
                return;
            }
            out.writeUTF("OK");
            in.readUTF();
            String account = in.readUTF(), password = in.readUTF();
            if (!account.equals(d.get(89)) || !password.equals(d.get(90))) {
                out.writeUTF("DENIED");
                return;
            }
            out.writeUTF("OK");
            for (int n = 0; ; n++) {
                byte[] frame = CameraStream.encode(720, 1280, n, picture(720, 1280, n));
                out.writeInt(frame.length);
                out.write(frame);
                out.flush();
                Thread.sleep(1000 / FPS);
            }
        } catch (IOException | InterruptedException e) {
            // the phone closed the link
        }
    }

    // ---- live video: LOGIN user password, CONNECT capId, VIDEO capId width height, VIDEOSTOP capId;
    // answers: 'E' peer act data (events), 'V' peer length bytes (frames) ----

    private static void serveLive(Socket socket) {
        Map<String, Thread> videos = new HashMap<>();
        try (Socket s = socket; DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            while (true) {
                String command = in.readUTF();
                if (command.equals("LOGIN")) {
                    String user = in.readUTF();
                    in.readUTF();
                    event(out, "", "Login", user.isEmpty() ? "1" : "0");
                } else if (command.equals("CONNECT")) {
                    String cap = in.readUTF();
                    event(out, cap, liveCamera(cap) ? "Connect" : "Offline", "");
                } else if (command.equals("VIDEO")) {
                    String cap = in.readUTF();
                    int width = Integer.parseInt(in.readUTF()), height = Integer.parseInt(in.readUTF());
                    if (liveCamera(cap) && !videos.containsKey(cap)) videos.put(cap, video(out, cap, width, height));
                } else if (command.equals("VIDEOSTOP")) {
                    Thread video = videos.remove(in.readUTF());
                    if (video != null) video.interrupt();
                }
            }
        } catch (IOException | RuntimeException e) {
            // the phone closed the link
        } finally {
            for (Thread video : videos.values()) video.interrupt();
        }
    }

    private static boolean liveCamera(String uid) {
        Robot.Device d = robot.device(uid);
        return d != null && (ProductIds.R60.equals(d.productId) || ProductIds.R60_CYCLONE.equals(d.productId));
    }

    private static void event(DataOutputStream out, String peer, String act, String data) throws IOException {
        synchronized (out) {
            out.writeByte('E');
            out.writeUTF(peer);
            out.writeUTF(act);
            out.writeUTF(data);
            out.flush();
        }
    }

    private static Thread video(DataOutputStream out, String cap, int width, int height) {
        Thread t = new Thread(() -> {
            try {
                for (int n = 0; !Thread.currentThread().isInterrupted(); n++) {
                    byte[] frame = CameraStream.encode(width, height, n, picture(width, height, n));
                    synchronized (out) {
                        out.writeByte('V');
                        out.writeUTF(cap);
                        out.writeInt(frame.length);
                        out.write(frame);
                        out.flush();
                    }
                    Thread.sleep(1000 / FPS);
                }
            } catch (IOException | InterruptedException e) {
                // stopped, or the phone closed the link
            }
        }, "robot-camera-video-" + cap);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** What the camera sees: a floor lit from above, a post passing by, and a patch of carpet (sensor noise). */
    static byte[] picture(int width, int height, int n) {
        byte[] yuv = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) Arrays.fill(yuv, y * width, (y + 1) * width, (byte) (40 + 160 * y / height));
        int post = (n * 8) % (width - 16);
        for (int y = 0; y < height; y++) Arrays.fill(yuv, y * width + post, y * width + post + 16, (byte) 235);
        long seed = n;
        for (int y = height * 3 / 4; y < height * 3 / 4 + 64; y++) {
            for (int x = width / 4; x < width / 4 + 256; x++) {
                seed = seed * 6364136223846793005L + 1442695040888963407L;
                yuv[y * width + x] = (byte) (90 + (seed >>> 59));
            }
        }
        Arrays.fill(yuv, width * height, width * height * 5 / 4, (byte) 110);
        Arrays.fill(yuv, width * height * 5 / 4, yuv.length, (byte) 150);
        return yuv;
    }
}
