// Android build step for Maven (generate-sources), run by exec-maven-plugin as
//   java -cp <test class path> tools/AndroidPrep.java key=value ...
// Maven resolves AARs (with their POM closure) but puts none on a class path; build-classpath hands us their files.
//  1. AAR classes.jar (+ libs/*.jar) -> target/classes (compile/runtime scope) or target/test-classes
//     (test-only scope), so javac, surefire and Robolectric all see them; res/, manifest, R.txt -> target/aar/<name>/.
//     Classes that still name Support Library types are jetified on the way (small table below).
//  2. aapt v1 links app res + AAR res (both rewritten where aapt2-only) against API 29's framework-res.apk:
//     R.java for the app and its module packages (full table), R.java for every AAR with an R.txt (its own
//     symbols, ids from the full table), and target/android/resources.ap_ for Robolectric.
//  3. Writes the manifest Robolectric reads and com/android/tools/test_config.properties.
//  4. Jetifies the annotation processors (processors=group:artifact,...) into target/apt/processorpath.jar,
//     whose manifest Class-Path names the rest of the class path (for their dependencies).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class AndroidPrep {
  // Support Library -> AndroidX names used by arouter-api/-compiler 1.5.2 and logger 2.2.0 (jetifier's mapping).
  static final Map<String, String> JETIFY = Map.of(
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
      "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
      "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
      "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
      "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
  static final String SUPPORT_ANNOTATION = "android/support/annotation/";
  static final Map<String, Set<String>> unmapped = new TreeMap<>(); // support name -> where used
  static String current = "";

  static String jetify(String n) {
    if (n == null || !n.startsWith("android/support/")) return n;
    if (n.startsWith(SUPPORT_ANNOTATION)) return "androidx/annotation/" + n.substring(SUPPORT_ANNOTATION.length());
    int d = n.indexOf('$');
    String outer = d < 0 ? n : n.substring(0, d);
    String m = JETIFY.get(outer);
    if (m != null) return m + n.substring(outer.length());
    unmapped.computeIfAbsent(n, k -> new TreeSet<>()).add(current);
    return n;
  }

  static boolean contains(byte[] b, byte[] p) {
    outer:
    for (int i = 0; i <= b.length - p.length; i++) {
      for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
      return true;
    }
    return false;
  }

  static final byte[] SLASH = "android/support/".getBytes(StandardCharsets.US_ASCII);
  static final byte[] DOT = "android.support.".getBytes(StandardCharsets.US_ASCII);

  static byte[] jetifyClass(byte[] b) {
    if (!contains(b, SLASH) && !contains(b, DOT)) return b;
    ClassReader r = new ClassReader(b);
    ClassWriter w = new ClassWriter(0);
    r.accept(new ClassRemapper(w, new Remapper(Opcodes.ASM9) {
      @Override public String map(String n) { return jetify(n); }
      @Override public Object mapValue(Object v) { // class names in string constants (annotation processors, reflection)
        if (v instanceof String && ((String) v).startsWith("android.support.")) {
          String m = JETIFY.get(((String) v).replace('.', '/'));
          if (m != null) return m.replace('/', '.');
        }
        return super.mapValue(v);
      }
    }), 0);
    return w.toByteArray();
  }

  /** Unpacks a jar stream into dir (jetifying classes); adds the class names to classes. */
  static void unjar(InputStream in, Path dir, Set<String> classes) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") || n.endsWith("module-info.class")) continue;
      byte[] b = z.readAllBytes();
      if (n.endsWith(".class")) { current = n; b = jetifyClass(b); classes.add(n.substring(0, n.length() - 6)); }
      Path f = dir.resolve(n);
      Files.createDirectories(f.getParent());
      Files.write(f, b);
    }
  }

  static void copy(ZipFile z, ZipEntry e, Path f) throws IOException {
    Files.createDirectories(f.getParent());
    try (InputStream in = z.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
  }

  /** AAR values written for aapt2 that aapt v1 rejects. */
  static String aapt1Values(String xml) {
    // <id name="x"/> -> <item type="id" name="x"/>
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // <attr format="float" name="android:alpha"/> inside declare-styleable: aapt v1 takes it as a redefinition
    xml = xml.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return xml;
  }

  /** Copies one res/ file, rewriting XML that aapt2 accepts and aapt v1 does not. */
  static void writeRes(String name, byte[] b, Path f) throws IOException {
    Files.createDirectories(f.getParent());
    if (name.endsWith(".xml")) {
      String xml = new String(b, StandardCharsets.UTF_8);
      b = (name.matches("(.*/)?values[^/]*/[^/]+") ? aapt1Values(xml) : aapt1Xml(xml)).getBytes(StandardCharsets.UTF_8);
    }
    Files.write(f, b);
  }

  /** aapt v1 wants an id declared (@+id) before a plain @id reference to it; aapt2 does not. */
  static String aapt1Xml(String xml) {
    return xml.replace("\"@id/", "\"@+id/");
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (java.util.stream.Stream<Path> w = Files.walk(d)) {
      for (Path p : (Iterable<Path>) w.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }

  static String attr(String xml, String name) {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(xml);
    return m.find() ? m.group(1) : null;
  }

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    Path base = Paths.get(o.get("basedir")).toAbsolutePath(), target = Paths.get(o.get("buildDir")).toAbsolutePath();
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path aarRoot = target.resolve("aar"), android = target.resolve("android"), rDir = target.resolve("generated-sources/r");
    String sep = File.pathSeparator;
    List<Path> cp = new ArrayList<>();
    for (String s : System.getProperty("java.class.path").split(sep)) if (!s.isEmpty()) cp.add(Paths.get(s));
    Set<Path> mainAars = new HashSet<>();
    for (String s : o.getOrDefault("mainAars", "").split(sep)) if (!s.isEmpty()) mainAars.add(Paths.get(s));

    // up to date? (inputs: arguments, this file, the AAR files, the manifest and src/main/{res,assets})
    StringBuilder stamp = new StringBuilder(String.join("\n", args)).append('\n').append(System.getProperty("java.class.path"));
    List<Path> inputs = new ArrayList<>(List.of(base.resolve("tools/AndroidPrep.java"), base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml"))));
    for (String s : o.getOrDefault("allAars", "").split(sep)) if (!s.isEmpty()) inputs.add(Paths.get(s));
    for (String d : List.of("src/main/res", "src/main/assets"))
      if (Files.isDirectory(base.resolve(d))) try (java.util.stream.Stream<Path> w = Files.walk(base.resolve(d))) { w.sorted().forEach(inputs::add); }
    for (Path p : inputs) stamp.append('\n').append(p).append(' ').append(Files.getLastModifiedTime(p).toMillis()).append(' ').append(Files.size(p));
    Path stampFile = target.resolve("android/inputs.stamp");
    List<Path> outputs = List.of(stampFile, target.resolve("android/resources.ap_"), target.resolve("apt/processorpath.jar"), rDir,
        testClasses.resolve("com/android/tools/test_config.properties"), classes.resolve("androidx/appcompat/app/AppCompatActivity.class"));
    if (outputs.stream().allMatch(Files::exists) && Files.readString(stampFile).equals(stamp.toString())) {
      System.out.println("AndroidPrep: up to date");
      return;
    }

    // not up to date: start from scratch, so that classes of AARs no longer in the list disappear
    for (Path d : List.of(classes, testClasses, aarRoot, android, rDir, target.resolve("apt"))) deleteTree(d);

    // 1. AARs
    List<Path> libRes = new ArrayList<>(), libAssets = new ArrayList<>();
    Set<String> libPackages = new LinkedHashSet<>(), seen = new HashSet<>();
    Map<String, Path> libRTxt = new LinkedHashMap<>();
    int nAars = 0;
    for (String s : o.getOrDefault("allAars", "").split(sep)) {
      if (s.isEmpty()) continue;
      Path aar = Paths.get(s);
      nAars++;
      Path out = mainAars.contains(aar) ? classes : testClasses, dir = aarRoot.resolve(aar.getFileName().toString().replace(".aar", ""));
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
            try (InputStream in = z.getInputStream(e)) { unjar(in, out, seen); }
          } else if (n.startsWith("res/")) {
            try (InputStream in = z.getInputStream(e)) { writeRes(n, in.readAllBytes(), dir.resolve(n)); }
          } else if (n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            copy(z, e, dir.resolve(n));
          }
        }
      }
      Path rtxt = dir.resolve("R.txt"), res = dir.resolve("res"), manifest = dir.resolve("AndroidManifest.xml");
      if (Files.isDirectory(res)) libRes.add(res);
      if (Files.isDirectory(dir.resolve("assets"))) libAssets.add(dir.resolve("assets"));
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
        String p = attr(Files.readString(manifest), "package");
        libPackages.add(p);
        libRTxt.put(p, rtxt);
      }
    }
    // support-library names that are neither mapped nor real classes (androidx.core ships some android.support.v4.* AIDL classes)
    unmapped.keySet().removeIf(seen::contains);
    if (!unmapped.isEmpty()) {
      System.err.println("AndroidPrep: Support Library types with no AndroidX mapping (add them to JETIFY):");
      unmapped.forEach((k, v) -> System.err.println("  " + k + "  used by " + v.iterator().next()));
      System.exit(1);
    }

    // class closure check: classes the AAR classes name that no jar or AAR provides (the AAR list is incomplete)
    List<String> jars = new ArrayList<>();
    for (Path p : cp) if (p.toString().endsWith(".jar")) jars.add(p.toString());
    Process jd = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "jdeps").toString(), "--multi-release", "17",
        "-q", "--missing-deps", "-cp", String.join(sep, jars), classes.toString()).redirectErrorStream(true).start();
    Set<String> missingClasses = new TreeSet<>();
    for (String l : new String(jd.getInputStream().readAllBytes()).split("\n"))
      if (l.startsWith(" ") && l.contains("->") && l.endsWith("not found")) missingClasses.add(l.split("->")[1].trim().split("\\s+")[0]);
    missingClasses.removeIf(c -> c.matches(".*\\.R(\\$.*)?") // generated below
        || Files.exists(base.resolve("src/main/java/" + c.split("\\$")[0].replace('.', '/') + ".java"))); // the app provides it (DataBindingComponent)
    jd.waitFor();
    if (!missingClasses.isEmpty())
      System.out.println("AndroidPrep: WARNING " + missingClasses.size() + " classes referenced by AAR classes are missing, e.g. "
          + String.join(", ", new ArrayList<>(missingClasses).subList(0, Math.min(8, missingClasses.size()))));

    // 3a. manifest: Gradle would inject uses-sdk; Robolectric reads this text file, aapt links it
    String app = Files.readString(base.resolve(o.getOrDefault("manifest", "src/main/AndroidManifest.xml")));
    String pkg = attr(app, "package");
    if (!app.contains("<uses-sdk")) {
      int i = app.indexOf('>', app.indexOf("<manifest")) + 1;
      app = app.substring(0, i) + "\n    <uses-sdk android:minSdkVersion=\"" + o.get("minSdk") + "\" android:targetSdkVersion=\""
          + o.get("targetSdk") + "\"/>" + app.substring(i);
    }
    app = app.replace("${applicationId}", pkg);
    Files.createDirectories(android);
    Path manifest = android.resolve("AndroidManifest.xml"), apk = android.resolve("resources.ap_");
    Files.writeString(manifest, app);

    // 2. aapt
    // the app's module packages get the full R from aapt; libraries get R from their own R.txt (like AGP), far smaller
    Set<String> extra = new LinkedHashSet<>();
    for (String p : o.getOrDefault("extraPackages", "").split(":")) if (!p.isEmpty()) extra.add(p);
    extra.remove(pkg);
    libPackages.removeAll(extra);
    libPackages.remove(pkg);
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "-M", manifest.toString(), "-I", o.get("frameworkRes"), "-J", rDir.toString(), "-F", apk.toString(),
        "--output-text-symbols", android.toString()));
    Path appRes = base.resolve("src/main/res"), appAssets = base.resolve("src/main/assets"), appResCopy = android.resolve("res");
    if (Files.isDirectory(appRes)) { // the app's res goes through the same aapt2 -> aapt v1 rewrite (aapt errors name the copy)
      try (java.util.stream.Stream<Path> w = Files.walk(appRes)) {
        for (Path p : (Iterable<Path>) w.filter(Files::isRegularFile)::iterator) {
          String rel = appRes.relativize(p).toString().replace('\\', '/');
          writeRes(rel, Files.readAllBytes(p), appResCopy.resolve(rel));
        }
      }
      cmd.add("-S"); cmd.add(appResCopy.toString());
    }
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    for (Path a : libAssets) { cmd.add("-A"); cmd.add(a.toString()); }
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    Files.createDirectories(rDir);
    Files.writeString(android.resolve("aapt.cmd"), String.join(" ", cmd) + "\n");
    long t = System.currentTimeMillis();
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("AndroidPrep: aapt failed, command in " + android.resolve("aapt.cmd")); System.exit(rc); }
    t = System.currentTimeMillis() - t;
    int missing = 0;
    Map<String, String> ids = new HashMap<>(); // "attr colorPrimary" -> "int 0x7f030098" (whole table, from aapt)
    for (String l : Files.readAllLines(android.resolve("R.txt"))) {
      String[] f = l.split(" ", 4);
      ids.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
      if (!libPackages.contains(lib.getKey())) continue;
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String l : Files.readAllLines(lib.getValue())) {
        String[] f = l.split(" ", 4);
        if (f.length < 4) continue;
        String v = ids.get(f[1] + " " + f[2]);
        if (v == null) { missing++; continue; } // symbol of an older version of a dependency (e.g. material 1.4.0 vs appcompat 1.1.0)
        String[] tv = v.split(" ", 2);
        byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(tv[0]).append(' ')
            .append(f[2]).append(" = ").append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      byType.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      Path f = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src.append("}\n"));
    }
    System.out.println("AndroidPrep: " + nAars + " AARs, " + libRes.size() + " res dirs, R for " + (extra.size() + 1)
        + " app packages and " + libPackages.size() + " libraries (" + missing + " stale R.txt symbols skipped), aapt " + t + " ms");

    // 3b. Robolectric build-system config (read from the test class path)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toString().replace('\\', '/') + "\n"
        + "android_resource_apk=" + apk.toString().replace('\\', '/') + "\n"
        + "android_custom_package=" + pkg + "\n");

    // 4. jetified annotation processors first, everything else (their dependencies) through the manifest Class-Path
    Path apt = target.resolve("apt/processorpath.jar");
    Files.createDirectories(apt.getParent());
    List<String> procs = List.of(o.getOrDefault("processors", "").split(","));
    List<Path> procJars = new ArrayList<>();
    List<String> rest = new ArrayList<>();
    for (Path p : cp) {
      String s = p.toString().replace('\\', '/');
      if (!s.endsWith(".jar")) continue;
      if (procs.stream().anyMatch(ga -> !ga.isEmpty() && s.contains("/" + ga.split(":")[0].replace('.', '/') + "/" + ga.split(":")[1] + "/"))) procJars.add(p);
      else rest.add(apt.getParent().relativize(p).toString().replace('\\', '/').replace(" ", "%20"));
    }
    Manifest mf = new Manifest();
    mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    mf.getMainAttributes().put(Attributes.Name.CLASS_PATH, String.join(" ", rest));
    try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(apt), mf)) {
      Set<String> names = new HashSet<>();
      Map<String, ByteArrayOutputStream> services = new TreeMap<>();
      for (Path p : procJars) {
        try (ZipFile z = new ZipFile(p.toFile())) {
          for (ZipEntry e : Collections.list(z.entries())) {
            if (!e.isDirectory() && e.getName().startsWith("META-INF/services/")) {
              ByteArrayOutputStream s = services.computeIfAbsent(e.getName(), k -> new ByteArrayOutputStream());
              s.write(z.getInputStream(e).readAllBytes());
              s.write('\n');
              continue;
            }
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || !names.add(e.getName())) continue;
            byte[] b = z.getInputStream(e).readAllBytes();
            jar.putNextEntry(new ZipEntry(e.getName()));
            jar.write(e.getName().endsWith(".class") ? jetifyClass(b) : b);
          }
        }
      }
      for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
        jar.putNextEntry(new ZipEntry(s.getKey()));
        jar.write(s.getValue().toByteArray());
      }
    }
    Files.writeString(stampFile, stamp);
  }
}
