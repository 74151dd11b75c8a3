import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The part of the Android Gradle plugin that this Maven build needs, run by exec-maven-plugin with
 * the JDK's single-file launcher: it unpacks the AARs that maven-dependency-plugin copied, makes
 * their resources readable by Debian's aapt (v1, linked against API 29), runs one aapt over the
 * app's and the libraries' resources (R for every package and the resource package that
 * Robolectric loads), and compiles R into the class output. It skips itself when nothing changed.
 *
 * Arguments: key=value pairs, see {@link #main}.
 */
public class AndroidPrep {
    static Map<String, String> a = new HashMap<>();
    static List<Path> written = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
        Path out = Paths.get(a.get("out"));
        Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
        List<Path> aarMain = list(Paths.get(a.get("aarMain")), ".aar"), aarTest = list(Paths.get(a.get("aarTest")), ".aar");
        List<Path> appRes = new ArrayList<>();   // app res first, then stub res dirs, each "dir" or "dir:package"
        List<String> extraPackages = new ArrayList<>();
        for (String r : a.get("res").split(",")) {
            String[] p = r.split(":");
            if (Files.isDirectory(Paths.get(p[0]))) { appRes.add(Paths.get(p[0])); if (p.length > 1) extraPackages.add(p[1]); }
        }
        Path manifest = Paths.get(a.get("manifest")), assets = Paths.get(a.get("assets"));
        Path stamp = out.resolve("fingerprint.txt"), record = out.resolve("written-files.txt");

        String fp = fingerprint(aarMain, aarTest, appRes, manifest, assets, args);
        if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(out.resolve("resources.ap_"))
                && Files.exists(classes.resolve("com/dramevik/aware/R.class"))) {
            System.out.println("[AndroidPrep] up to date");
            return;
        }
        if (Files.exists(record)) for (String f : Files.readAllLines(record)) Files.deleteIfExists(Paths.get(f));
        Files.deleteIfExists(stamp);
        deleteTree(out.resolve("aar"));
        deleteTree(Paths.get(a.get("gen")));
        Files.createDirectories(out);

        Set<String> packages = new TreeSet<>(extraPackages);
        List<Path> libRes = new ArrayList<>();
        for (Path aar : aarMain) unpack(aar, classes, out, packages, libRes);
        for (Path aar : aarTest) unpack(aar, testClasses, out, null, null);
        Set<String> frameworkAttrs = frameworkAttrs(out);
        for (Path r : libRes) rewrite(r, frameworkAttrs);

        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", a.get("framework"),
                "-J", a.get("gen"), "-F", out.resolve("resources.ap_").toString()));
        for (Path r : appRes) { cmd.add("-S"); cmd.add(r.toString()); }
        libRes.sort(Comparator.comparing(p -> p.getParent().getFileName().toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        packages.remove("com.dramevik.aware");
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        Files.createDirectories(Paths.get(a.get("gen")));
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) { System.err.println(log); throw new IllegalStateException("aapt failed"); }
        written.add(out.resolve("resources.ap_"));

        List<File> rSources;
        try (Stream<Path> s = Files.walk(Paths.get(a.get("gen")))) {
            rSources = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Path rOut = out.resolve("r-classes");
            deleteTree(rOut);
            Files.createDirectories(rOut);
            boolean ok = javac.getTask(null, fm, null, List.of("-d", rOut.toString(), "-nowarn", "-source", "8", "-target", "8", "-Xlint:-options"),
                    null, fm.getJavaFileObjectsFromFiles(rSources)).call();
            if (!ok) throw new IllegalStateException("R did not compile");
            copyTree(rOut, classes);
        }
        List<String> names = written.stream().map(Path::toString).collect(Collectors.toList());
        Files.write(record, names);
        Files.writeString(stamp, fp);
        System.out.println("[AndroidPrep] " + aarMain.size() + " AARs, R for " + (packages.size() + 1) + " packages");
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(ext)).sorted().collect(Collectors.toList()); }
    }

    static String fingerprint(List<Path> aarMain, List<Path> aarTest, List<Path> res, Path manifest, Path assets, String[] args) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path f : aarMain) md.update((f.getFileName() + ":" + Files.size(f) + "\n").getBytes());
        for (Path f : aarTest) md.update(("t" + f.getFileName() + ":" + Files.size(f) + "\n").getBytes());
        List<Path> files = new ArrayList<>(List.of(manifest));
        for (Path d : res) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).forEach(files::add); }
        if (Files.isDirectory(assets)) try (Stream<Path> s = Files.walk(assets)) { s.filter(Files::isRegularFile).forEach(files::add); }
        files.sort(null);
        for (Path f : files) { md.update(f.toString().getBytes()); md.update(Files.readAllBytes(f)); }
        md.update(Files.readAllBytes(Paths.get(a.get("self"))));
        md.update(String.join(" ", args).getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    /** Classes (and libs/*.jar) into the class output; res and the package name for aapt. */
    static void unpack(Path aar, Path classes, Path out, Set<String> packages, List<Path> libRes) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = out.resolve("aar").resolve(name);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/") && c.getName().endsWith(".SF")) continue;
                            Path t = classes.resolve(c.getName());
                            Files.createDirectories(t.getParent());
                            Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
                            written.add(t);
                        }
                    }
                } else if (packages != null && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
                    Path t = dir.resolve(n);
                    Files.createDirectories(t.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        if (packages == null) return;
        Path m = dir.resolve("AndroidManifest.xml");
        if (Files.exists(m)) {
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (pm.find()) packages.add(pm.group(1));
        }
        if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
    }

    /** Every attr that the API-29 framework-res defines, from aapt's dump (cached). */
    static Set<String> frameworkAttrs(Path out) throws Exception {
        Path cache = out.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("framework")).start();
            String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump resources failed");
            Set<String> attrs = new TreeSet<>();
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(dump);
            while (m.find()) attrs.add(m.group(1));
            Files.write(cache, attrs);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    /** Turns aapt2-era library resources into what aapt v1 accepts. */
    static void rewrite(Path res, Set<String> fw) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String dirName = f.getParent().getFileName().toString();
            String s = Files.readString(f), o = s;
            if (!macros.isEmpty()) {
                s = MACRO.matcher(s).replaceAll("");
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                    StringBuilder b = new StringBuilder();
                    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(b);
                    s = b.toString();
                }
            }
            if (dirName.startsWith("values")) {
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // android: attrs in styleables: no format, and a local attr where the framework lacks it
                Matcher m = Pattern.compile("<attr((?:\\s+\\w+=\"[^\"]*\")*?)\\s+name=\"android:(\\w+)\"([^>]*?)(/?)>").matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String rest = (m.group(1) + m.group(3)).replaceAll("\\s*format=\"[^\"]*\"", "");
                    String attr = fw.contains(m.group(2)) ? "android:" + m.group(2)
                            : "android_" + m.group(2) + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction";
                    m.appendReplacement(b, Matcher.quoteReplacement("<attr name=\"" + attr + "\"" + rest + m.group(4) + ">"));
                }
                m.appendTail(b);
                s = b.toString();
                s = s.replaceAll("(?s)<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>", "\u0000$0");
                s = dropUnknownItems(s, fw);
            } else {
                s = s.replace("\"@id/", "\"@+id/");
                Matcher m = ANDROID_ATTR.matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) m.appendReplacement(b, fw.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(b);
                s = b.toString();
            }
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String dropUnknownItems(String s, Set<String> fw) {
        Matcher m = Pattern.compile("(?s)\u0000(<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>)").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, fw.contains(m.group(2)) ? Matcher.quoteReplacement(m.group(1)) : "");
        m.appendTail(b);
        return b.toString();
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
                written.add(t);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
