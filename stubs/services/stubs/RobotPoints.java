package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrivik.lib.itv.TBAttribute;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;
import net.jpountz.lz4.LZ4Factory;

/**
 * The robot stand-in's device behaviour: the data points a new robot of each product reports, what
 * it does with the points the app writes, its house (map), its runs (cleaning, going home,
 * charging, a firmware upgrade) with the map and path frames it sends meanwhile, and its answers on
 * the download topics. Positions are kept in world millimetres (the dock of both houses is near the
 * south wall); a run moves one step every stepMillis.
 *
 * Laser-map robot (ede602a9...): RoombaDeviceIndexs. Map frames (upload/map): Base64 of the gzipped
 * grid: width, height (2 bytes each), then 2 bits a cell (0 unknown, 1 floor, 2 wall), 800 x 800
 * cells of 5 cm from the bottom row, the world origin at cell (400, 400). Path frames (upload/path):
 * Base64 of the whole path, x and y in cm (2 bytes each), then the heading (float, radians).
 * Positions on points (97 robot, 53 dock, 80 point target, 21-51 regions, zones and walls) are
 * x << 16 | row from the bottom.
 *
 * R60 and R60 Cyclone (1fde6b82..., 0c582d7f...): RoombaDeviceR60Indexs. Map frames (upload/map):
 * the R60MapData JSON {data: {mapId, width, height, resolution, x_min, y_min, map: Base64 of the LZ4
 * block of the grid (0xff floor, 0x00 wall, 0x7f unknown, bottom row first), chargeHandlePos,
 * posArray, area, cleanTime, sweep}}. Path frames (server/increpath): {start, path: Base64 of the
 * new points as little-endian int pairs}, start being where they go in the clean's path. Areas on
 * download/area (infoType 21004 asks, 21003 saves, 21023 cleans or activates) are answered on
 * upload/area, bookings on download/book (21002 asks, 21001 saves) on upload/book.
 */
public final class RobotPoints {
    static final int BYTE = 1, SHORT = 2, SIGNED_SHORT = 3, INT = 4, VARCHAR = 5;

    /** How long one step of a run takes; tests may change it (a reset puts it back). */
    public static volatile long stepMillis = 1000;

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "robot-clock");
        t.setDaemon(true);
        return t;
    });
    /** What each robot (by uid) keeps beside its points. */
    private static final Map<String, Memory> MEMORY = new ConcurrentHashMap<>();

    /** A robot's runs, areas and bookings. */
    private static final class Memory {
        Run run;
        Run upgrade;
        int mapId = 1;
        JsonArray areas = new JsonArray();
        JsonObject bookings = JsonParser.parseString("{\"timeZone\":8,\"value\":[]}").getAsJsonObject();
        int heading;
    }

    /** A run: the way points left (world mm), the clean's path, and what it has done. */
    private static final class Run {
        final List<int[]> todo = new ArrayList<>();
        final List<int[]> path = new ArrayList<>();
        boolean cleaning;
        boolean paused;
        int minutes;
        double area;
        int progress;
    }

    private RobotPoints() {
    }

    private static boolean laser(Robot.Device d) {
        return Catalogue.LASER.equals(d.productId);
    }

    private static boolean r60(Robot.Device d) {
        return Catalogue.R60.equals(d.productId) || Catalogue.R60_CYCLONE.equals(d.productId);
    }

    /** A robot fresh from the box: on its dock, charged, no regions, zones, walls or bookings. */
    static void seed(Robot.Device d) {
        if (laser(d)) {
            d.set(1, BYTE, 1);          // charging
            for (int i : new int[]{2, 3, 10, 13, 14, 15, 19, 31, 52, 87, 98}) d.set(i, BYTE, 0);
            d.set(4, BYTE, 2);          // suction: normal
            d.set(5, BYTE, 100);        // battery
            d.set(6, BYTE, 50);         // volume
            d.set(7, BYTE, 1);          // light
            d.set(8, BYTE, 1);          // voice prompts
            d.set(9, BYTE, 1);          // voice package
            d.set(11, SHORT, 1320);     // do not disturb 22:00 to 08:00, robot time
            d.set(12, SHORT, 480);
            d.set(16, BYTE, 1);
            d.set(17, BYTE, 0);         // clean area, m2
            d.set(18, BYTE, 0);         // clean time, min
            d.set(20, BYTE, 1);         // region passes
            for (int i = 21; i <= 51; i++) if (i != 31) d.set(i, INT, -1);
            d.set(53, INT, laserPoint(DOCK));
            for (Object[] m : DeviceEndpoints.materials(d.productId)) d.set((Integer) m[0], SHORT, (Integer) m[2]);
            d.set(57, INT, 0);          // custom voices recorded
            d.set(58, SIGNED_SHORT, 8); // time zone
            for (int i = 59; i <= 79; i += 3) {
                d.set(i, INT, 0);
                d.set(i + 1, BYTE, 0);
                d.set(i + 2, BYTE, 0);
            }
            d.set(80, INT, 0);
            for (int i : new int[]{81, 82, 83, 84, 85, 92, 93, 94, 95, 96}) d.set(i, VARCHAR, "");
            d.set(97, INT, laserPoint(DOCK));
        } else if (r60(d)) {
            d.set(1, BYTE, 5);          // charging
            for (int i : new int[]{2, 3, 12, 14, 15, 24, 26}) d.set(i, BYTE, 0);
            d.set(4, BYTE, 2);          // suction: normal
            d.set(5, BYTE, 1);
            d.set(6, INT, 0);           // clean area, m2
            d.set(7, INT, 0);           // clean time, s
            d.set(8, BYTE, 1);          // light
            d.set(9, BYTE, 100);        // battery
            d.set(10, BYTE, 1);
            d.set(11, BYTE, 50);        // volume
            d.set(16, INT, DOCK[0]);
            d.set(17, INT, DOCK[1]);
            d.set(18, INT, 0);
            d.set(19, INT, 0);
            for (Object[] m : DeviceEndpoints.materials(d.productId)) d.set((Integer) m[0], SHORT, 0);
            d.set(25, BYTE, 1);         // resume after a break
        } else {
            d.set(1, BYTE, 0);      // device status
            d.set(3, BYTE, 0);      // clean status
            d.set(4, BYTE, 1);      // suction
            d.set(5, BYTE, 100);    // battery
            d.set(6, BYTE, 50);     // volume
            d.set(17, SHORT, 0);    // clean area
            d.set(18, SHORT, 0);    // clean time
        }
    }

    /** Takes all the points the app wrote (a command comes with its regions or target), then acts on them. */
    static void apply(Robot robot, Robot.Device d, List<TBAttribute> changed) {
        synchronized (d) {
            Map<Integer, Object> before = new HashMap<>();
            for (TBAttribute a : changed) {
                before.put(a.getI(), d.get(a.getI()));
                d.set(a.getI(), a.getT(), a.getV());
            }
            for (TBAttribute a : changed) {
                int value = a.getV() instanceof Number ? ((Number) a.getV()).intValue() : 0;
                if (laser(d)) onLaserPoint(robot, d, a.getI(), value, before.get(a.getI()));
                else if (r60(d)) onR60Point(robot, d, a.getI(), value, before.get(a.getI()));
            }
        }
    }

    private static void onLaserPoint(Robot robot, Robot.Device d, int index, int value, Object before) {
        switch (index) {
            case 3:
                if (value == 0) {
                    stop(d);
                    d.set(1, BYTE, 2);
                } else if (value == 1 || value == 4 || value == 7) {
                    List<int[]> boxes = new ArrayList<>();
                    if (value == 1) boxes.add(LASER_ROOM);
                    if (value == 4) {
                        for (int i = 21; i <= 29; i += 2) {
                            if (((Number) d.get(i)).intValue() == -1) continue;
                            int[] a = fromLaserPoint(((Number) d.get(i)).intValue());
                            int[] b = fromLaserPoint(((Number) d.get(i + 1)).intValue());
                            for (int pass = 0; pass < ((Number) d.get(20)).intValue(); pass++) {
                                boxes.add(new int[]{Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])});
                            }
                        }
                    }
                    if (value == 7) boxes.add(around(fromLaserPoint(((Number) d.get(80)).intValue()), 500));
                    clean(robot, d, boxes);
                    d.set(1, BYTE, 4);
                } else if (value == 10) {
                    goHome(robot, d);
                    d.set(1, BYTE, 5);
                } else if (value <= 12 && value % 3 == 2) {
                    pause(d, true);
                    d.set(1, BYTE, 6);
                } else if (value <= 12) {
                    pause(d, false);
                    d.set(1, BYTE, value == 12 ? 5 : 4);
                }
                break;
            case 8:
                // 2 is the locate command: the robot calls out, the voice prompt switch stays.
                if (value == 2) d.set(8, BYTE, before);
                break;
            case 19:
                drive(d, value);
                break;
            default:
                resetMaterial(d, index, value);
        }
    }

    private static void onR60Point(Robot robot, Robot.Device d, int index, int value, Object before) {
        switch (index) {
            case 3:
                if (value == 0) {
                    stop(d);
                    d.set(1, BYTE, 0);
                } else if (value == 1 || value == 3 || value == 4) {
                    int[] at = {((Number) d.get(16)).intValue(), ((Number) d.get(17)).intValue()};
                    int[] target = {((Number) d.get(18)).intValue(), ((Number) d.get(19)).intValue()};
                    List<int[]> boxes = new ArrayList<>();
                    boxes.add(value == 1 ? R60_ROOM : around(value == 3 ? at : target, value == 3 ? 750 : 500));
                    clean(robot, d, boxes);
                    d.set(1, BYTE, 1);
                } else if (value == 5) {
                    goHome(robot, d);
                    d.set(3, BYTE, 0);
                    d.set(1, BYTE, 4);
                } else if (value >= 6 && value <= 9) {
                    // 6 pause, 7 continue, 8 pause going home, 9 go home again
                    pause(d, value == 6 || value == 8);
                    d.set(3, BYTE, before);
                    d.set(1, BYTE, value == 6 ? 2 : value == 7 ? 1 : value == 8 ? 9 : 4);
                }
                break;
            case 10:
                if (value == 2) d.set(10, BYTE, before);
                break;
            case 24:
                drive(d, value);
                break;
            case 26:
                if (value == 1 && ((Number) d.get(1)).intValue() == 3) d.set(1, BYTE, 0);
                d.set(26, BYTE, 0);
                break;
            default:
                resetMaterial(d, index, value);
        }
    }

    /** A consumable set to 0 is a new one: the laser robot counts the hours left (the R60 the hours used). */
    private static void resetMaterial(Robot.Device d, int index, int value) {
        if (!laser(d) || value != 0) return;
        for (Object[] m : DeviceEndpoints.materials(d.productId)) {
            if ((Integer) m[0] == index) d.set(index, SHORT, (Integer) m[2]);
        }
    }

    // ---- runs ----

    /** A new clean of these boxes (world mm: minX, minY, maxX, maxY), in rows 300 mm apart. */
    private static void clean(Robot robot, Robot.Device d, List<int[]> boxes) {
        stop(d);
        Run run = new Run();
        run.cleaning = true;
        for (int[] box : boxes) {
            boolean east = true;
            for (int y = box[1] + 150; y <= box[3] - 150; y += 300, east = !east) {
                for (int x = 0; x <= box[2] - box[0] - 300; x += 250) {
                    run.todo.add(new int[]{east ? box[0] + 150 + x : box[2] - 150 - x, y});
                }
            }
        }
        if (laser(d)) {
            d.set(17, BYTE, 0);
            d.set(18, BYTE, 0);
        } else {
            d.set(6, INT, 0);
            d.set(7, INT, 0);
        }
        start(robot, d, run);
        sendMap(robot, d);
    }

    private static void goHome(Robot robot, Robot.Device d) {
        Memory m = memory(d);
        Run run = m.run != null ? m.run : new Run();
        run.todo.clear();
        run.paused = false;
        run.cleaning = false;
        int[] at = position(d);
        int steps = Math.max(1, (Math.abs(at[0] - DOCK[0]) + Math.abs(at[1] - DOCK[1])) / 250);
        for (int i = 1; i <= steps; i++) {
            run.todo.add(new int[]{at[0] + (DOCK[0] - at[0]) * i / steps, at[1] + (DOCK[1] - at[1]) * i / steps});
        }
        if (m.run == null) start(robot, d, run);
    }

    private static void pause(Robot.Device d, boolean paused) {
        Run run = memory(d).run;
        if (run != null) run.paused = paused;
    }

    private static void stop(Robot.Device d) {
        memory(d).run = null;
    }

    private static void start(Robot robot, Robot.Device d, Run run) {
        memory(d).run = run;
        CLOCK.schedule(() -> step(robot, d, run), stepMillis, TimeUnit.MILLISECONDS);
    }

    /** One step of the robot's run: four way points (a metre) while cleaning or going home, or charging. */
    private static void step(Robot robot, Robot.Device d, Run run) {
        synchronized (d) {
            Memory m = MEMORY.get(d.uid);
            if (m == null || m.run != run) return;
            if (!run.paused) {
                if (!run.todo.isEmpty()) move(robot, d, run);
                else if (run.cleaning) {
                    goHome(robot, d);
                    d.set(1, BYTE, laser(d) ? 5 : 4);
                    if (laser(d)) d.set(3, BYTE, 10);
                } else if (!atDock(d)) {
                    docked(robot, d, run);
                } else {
                    charge(d);
                }
            }
            robot.report(d);
            if (m.run == run) CLOCK.schedule(() -> step(robot, d, run), stepMillis, TimeUnit.MILLISECONDS);
        }
    }

    private static void move(Robot robot, Robot.Device d, Run run) {
        int start = run.path.size();
        for (int i = 0; i < 4 && !run.todo.isEmpty(); i++) {
            int[] to = run.todo.remove(0);
            setPosition(d, to);
            run.path.add(to);
            if (run.cleaning) run.area += 0.075;
        }
        if (run.cleaning) run.minutes++;
        int battery = ((Number) d.get(laser(d) ? 5 : 9)).intValue();
        d.set(laser(d) ? 5 : 9, BYTE, Math.max(10, battery - 1));
        if (laser(d)) {
            d.set(17, BYTE, (int) run.area);
            d.set(18, BYTE, run.minutes);
            robot.publish(d, "upload/path", laserPath(run.path));
        } else {
            d.set(6, INT, (int) run.area);
            d.set(7, INT, run.minutes * 60);
            JsonObject frame = new JsonObject();
            frame.addProperty("start", start);
            frame.addProperty("path", r60Path(run.path.subList(start, run.path.size())));
            robot.publish(d, "server/increpath", frame);
        }
    }

    /** At the dock: charging, and the clean it came home from goes to the cloud as a record. */
    private static void docked(Robot robot, Robot.Device d, Run run) {
        d.set(1, BYTE, laser(d) ? 1 : 5);
        d.set(3, BYTE, 0);
        setPosition(d, DOCK);
        if (run.minutes == 0 || robot.store == null) return;
        JsonObject device = robot.store.deviceByUid(d.uid);
        if (device == null) return;
        DeviceEndpoints.State state = DeviceEndpoints.state(robot.store);
        if (laser(d)) {
            state.addRecord(device.get("deviceId").getAsString(), Math.round(run.area * 10) / 10.0, run.minutes,
                    LASER_MAP, laserPath(run.path), "", 0);
        } else {
            state.addRecord(device.get("deviceId").getAsString(), Math.round(run.area * 10) / 10.0, run.minutes,
                    "", "", r60Map(d, run), memory(d).mapId);
        }
    }

    private static void charge(Robot.Device d) {
        int battery = laser(d) ? 5 : 9;
        int level = Math.min(100, ((Number) d.get(battery)).intValue() + 10);
        d.set(battery, BYTE, level);
        if (level == 100) {
            memory(d).run = null;
            if (!laser(d)) d.set(1, BYTE, 10);
        }
    }

    private static boolean atDock(Robot.Device d) {
        int[] at = position(d);
        return at[0] == DOCK[0] && at[1] == DOCK[1] && ((Number) d.get(1)).intValue() == (laser(d) ? 1 : 5);
    }

    /**
     * Driving by hand (laser point 19: 1 ahead, 3 left, 5 right, even codes stop; R60 point 24: 1
     * north, 2 south, 3 west, 4 east, 0 stop): 100 mm or 15 degrees a command.
     */
    private static void drive(Robot.Device d, int command) {
        Memory m = memory(d);
        m.run = null;
        int[] at = position(d);
        if (laser(d)) {
            if (command % 2 == 0) {
                d.set(1, BYTE, 2);
                return;
            }
            if (command == 3) m.heading += 15;
            if (command == 5) m.heading -= 15;
            if (command == 1) {
                at = new int[]{at[0] + (int) (100 * Math.cos(Math.toRadians(m.heading))), at[1] + (int) (100 * Math.sin(Math.toRadians(m.heading)))};
            }
            d.set(1, BYTE, 8);
        } else {
            if (command == 0) {
                d.set(1, BYTE, 0);
                return;
            }
            int[][] moves = {{0, 100}, {0, -100}, {-100, 0}, {100, 0}};
            at = new int[]{at[0] + moves[command - 1][0], at[1] + moves[command - 1][1]};
            d.set(1, BYTE, 7);
        }
        setPosition(d, at);
    }

    // ---- the house ----

    /** The dock, world mm: 100 mm off the south wall of either house. */
    private static final int[] DOCK = {0, -2400};
    /** The laser robot's room (6 m x 5 m) and the R60's (8 m x 6 m), less a robot's half width. */
    private static final int[] LASER_ROOM = {-2850, -2350, 2850, 2350};
    private static final int[] R60_ROOM = {-3850, -2850, 3850, 2850};
    private static final String LASER_MAP = laserMap();
    private static final int R60_WIDTH = 160, R60_HEIGHT = 120;
    private static final double R60_RESOLUTION = 0.05, R60_X_MIN = -4.0, R60_Y_MIN = -3.0;

    private static int[] around(int[] p, int half) {
        return new int[]{p[0] - half, p[1] - half, p[0] + half, p[1] + half};
    }

    private static int[] position(Robot.Device d) {
        if (laser(d)) return fromLaserPoint(((Number) d.get(97)).intValue());
        return new int[]{((Number) d.get(16)).intValue(), ((Number) d.get(17)).intValue()};
    }

    private static void setPosition(Robot.Device d, int[] p) {
        if (laser(d)) {
            d.set(97, INT, laserPoint(p));
        } else {
            d.set(16, INT, p[0]);
            d.set(17, INT, p[1]);
        }
    }

    /** World mm to the laser map's cell, as x << 16 | row from the bottom (5 cm cells, origin at 400, 400). */
    private static int laserPoint(int[] p) {
        return (400 + p[0] / 50) << 16 | (400 + p[1] / 50);
    }

    private static int[] fromLaserPoint(int v) {
        return new int[]{(((v >> 16) & 0xffff) - 400) * 50, ((v & 0xffff) - 400) * 50};
    }

    /** The laser house as the app's default map (assets/gz2.bin) holds it: one room, walls around. */
    private static String laserMap() {
        byte[] grid = new byte[4 + 800 * 800 / 4];
        grid[0] = grid[2] = 800 >> 8;
        grid[1] = grid[3] = (byte) (800 & 0xff);
        for (int row = 0; row < 800; row++) {
            for (int x = 0; x < 800; x++) {
                if (x < 340 || x > 460 || row < 350 || row > 450) continue;
                int cell = x == 340 || x == 460 || row == 350 || row == 450 ? 2 : 1;
                int i = row * 800 + x;
                grid[4 + i / 4] |= cell << (6 - 2 * (i % 4));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(grid);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String laserPath(List<int[]> path) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            int[] last = null;
            for (int[] p : path) {
                out.writeShort(p[0] / 10);
                out.writeShort(p[1] / 10);
                last = p;
            }
            int[] before = path.size() > 1 ? path.get(path.size() - 2) : last;
            out.writeFloat(last == null ? 0 : (float) Math.atan2(last[1] - before[1], last[0] - before[0]));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    private static String r60Path(List<int[]> points) {
        ByteBuffer buffer = ByteBuffer.allocate(points.size() * 8).order(ByteOrder.LITTLE_ENDIAN);
        for (int[] p : points) buffer.putInt(p[0]).putInt(p[1]);
        return Base64.getEncoder().encodeToString(buffer.array());
    }

    /** The R60 house and what the robot knows of it now: its areas and the path of the current clean. */
    private static String r60Map(Robot.Device d, Run run) {
        byte[] grid = new byte[R60_WIDTH * R60_HEIGHT];
        for (int row = 0; row < R60_HEIGHT; row++) {
            for (int x = 0; x < R60_WIDTH; x++) {
                boolean wall = x == 0 || row == 0 || x == R60_WIDTH - 1 || row == R60_HEIGHT - 1;
                grid[row * R60_WIDTH + x] = (byte) (wall ? 0x00 : 0xff);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("mapId", memory(d).mapId);
        data.addProperty("width", R60_WIDTH);
        data.addProperty("height", R60_HEIGHT);
        data.addProperty("resolution", R60_RESOLUTION);
        data.addProperty("x_min", R60_X_MIN);
        data.addProperty("y_min", R60_Y_MIN);
        data.addProperty("map", Base64.getEncoder().encodeToString(LZ4Factory.fastestInstance().fastCompressor().compress(grid)));
        JsonArray dock = new JsonArray();
        dock.add(DOCK[0]);
        dock.add(DOCK[1]);
        data.add("chargeHandlePos", dock);
        JsonArray path = new JsonArray();
        if (run != null) {
            for (int[] p : run.path) {
                JsonArray point = new JsonArray();
                point.add(p[0]);
                point.add(p[1]);
                path.add(point);
            }
        }
        data.add("posArray", path);
        data.add("area", memory(d).areas.deepCopy());
        data.addProperty("cleanTime", run == null ? 0 : run.minutes * 60);
        data.addProperty("sweep", run == null ? 0 : (int) run.area);
        JsonObject map = new JsonObject();
        map.add("data", data);
        return map.toString();
    }

    private static void sendMap(Robot robot, Robot.Device d) {
        if (laser(d)) robot.publish(d, "upload/map", LASER_MAP);
        else robot.publish(d, "upload/map", r60Map(d, memory(d).run));
    }

    // ---- the other download topics ----

    /** The robot's answer to the other download topics (area, book, update, voice). */
    static void other(Robot robot, Robot.Device d, String what, JsonObject message) {
        synchronized (d) {
            switch (what) {
                case "download/area":
                    onArea(robot, d, inner(message));
                    break;
                case "download/book":
                    JsonObject book = inner(message);
                    if (book.get("infoType").getAsInt() == 21001) memory(d).bookings = book.getAsJsonObject("data");
                    robot.publish(d, "upload/book", wrap(21002, memory(d).bookings));
                    break;
                case "download/update":
                    upgrade(robot, d, message.getAsJsonObject("data").get("version").getAsString());
                    break;
                case "download/voice":
                    // Saving a custom prompt (handle 1) records it (voice type 1) or drops it (2);
                    // point 57 holds a bit for each recorded prompt. Trying one out (handle 2) keeps it.
                    if (message.get("handle").getAsInt() == 1) {
                        int bit = 1 << (message.get("section").getAsInt() - 1);
                        int recorded = ((Number) d.get(57)).intValue();
                        d.set(57, INT, message.get("voiceType").getAsInt() == 1 ? recorded | bit : recorded & ~bit);
                        robot.report(d, 57);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void onArea(Robot robot, Robot.Device d, JsonObject command) {
        Memory m = memory(d);
        int type = command.get("infoType").getAsInt();
        JsonObject data = command.has("data") ? command.getAsJsonObject("data") : new JsonObject();
        if (type == 21004) {
            sendMap(robot, d);
        } else if (type == 21003) {
            m.areas = data.getAsJsonArray("value");
        } else if (type == 21023 && data.has("cleanCmd")) {
            List<int[]> boxes = new ArrayList<>();
            for (JsonElement id : data.getAsJsonArray("cleanId")) {
                for (JsonElement area : m.areas) {
                    if (area.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) boxes.add(bounds(area.getAsJsonObject()));
                }
            }
            clean(robot, d, boxes);
            d.set(3, BYTE, 2);
            d.set(1, BYTE, 1);
            robot.report(d);
            return;
        } else {
            return;
        }
        JsonObject areas = new JsonObject();
        areas.addProperty("mapId", m.mapId);
        areas.add("value", m.areas);
        robot.publish(d, "upload/area", wrap(21004, areas));
    }

    private static int[] bounds(JsonObject area) {
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (JsonElement v : area.getAsJsonArray("vertexs")) {
            int x = v.getAsJsonArray().get(0).getAsInt(), y = v.getAsJsonArray().get(1).getAsInt();
            box = new int[]{Math.min(box[0], x), Math.min(box[1], y), Math.max(box[2], x), Math.max(box[3], y)};
        }
        return box;
    }

    /** An R60's areas (AreaValueBean JSON: id, name, active, mode, vertexs in world mm): a copy. */
    public static JsonArray areas(Robot.Device d) {
        synchronized (d) {
            return memory(d).areas.deepCopy();
        }
    }

    /** An R60 that kept these areas from an earlier session. */
    public static void keepAreas(Robot.Device d, JsonArray areas) {
        synchronized (d) {
            memory(d).areas = areas.deepCopy();
        }
    }

    /** An R60's bookings (R60BookingCleanBean JSON: timeZone, value): a copy. */
    public static JsonObject bookings(Robot.Device d) {
        synchronized (d) {
            return memory(d).bookings.deepCopy();
        }
    }

    /** An R60 that kept these bookings from an earlier session. */
    public static void keepBookings(Robot.Device d, JsonObject bookings) {
        synchronized (d) {
            memory(d).bookings = bookings.deepCopy();
        }
    }

    /** The cloud hands a collected map to the robot: it takes its id and areas, says so and shows it. */
    static void useMap(Robot robot, Robot.Device d, String mapPath) {
        synchronized (d) {
            JsonObject data = JsonParser.parseString(mapPath).getAsJsonObject().getAsJsonObject("data");
            Memory m = memory(d);
            m.mapId = data.get("mapId").getAsInt();
            m.areas = data.getAsJsonArray("area");
            JsonObject result = new JsonObject();
            result.addProperty("status", 0);
            robot.publish(d, "use/map/result", result);
            sendMap(robot, d);
        }
    }

    /** A firmware upgrade: progress 10 to 40 a step on upload/upgrade/progress, then 100 and the new version. */
    private static void upgrade(Robot robot, Robot.Device d, String version) {
        Run run = new Run();
        memory(d).upgrade = run;
        d.set(2, BYTE, 1);
        CLOCK.schedule(() -> upgradeStep(robot, d, run, version), stepMillis, TimeUnit.MILLISECONDS);
    }

    private static void upgradeStep(Robot robot, Robot.Device d, Run run, String version) {
        synchronized (d) {
            Memory m = MEMORY.get(d.uid);
            if (m == null || m.upgrade != run || robot.store == null) return;
            run.progress = run.progress < 40 ? run.progress + 10 : 100;
            DeviceEndpoints.State state = DeviceEndpoints.state(robot.store);
            if (run.progress == 100) {
                state.upgrades.remove(d.uid);
                JsonObject device = robot.store.deviceByUid(d.uid);
                if (device != null) device.addProperty("version", version);
                d.set(2, BYTE, 0);
                m.upgrade = null;
            } else {
                state.upgrades.put(d.uid, run.progress);
                CLOCK.schedule(() -> upgradeStep(robot, d, run, version), stepMillis, TimeUnit.MILLISECONDS);
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("status", run.progress == 100 ? "0" : "1");
            progress.addProperty("progress", run.progress);
            progress.addProperty("code", 0);
            robot.publish(d, "upload/upgrade/progress", progress);
        }
    }

    /** The command inside a download message: its data is the JSON text of {infoType, dInfo, data}. */
    private static JsonObject inner(JsonObject message) {
        return JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject();
    }

    /** An upload's data as the app reads it: the JSON text of {infoType, data}. */
    private static String wrap(int infoType, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("infoType", infoType);
        o.add("data", data);
        return o.toString();
    }

    private static Memory memory(Robot.Device d) {
        return MEMORY.computeIfAbsent(d.uid, u -> new Memory());
    }

    /** Forgets every robot's runs, areas and bookings (the store's reset). */
    static void reset() {
        MEMORY.clear();
        stepMillis = 1000;
    }
}
