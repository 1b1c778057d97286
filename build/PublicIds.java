/*
 * Builds two resource files for aapt from a res folder and one or more R sources. First it walks
 * every file under the folder given first and records, per resource type, each resource found
 * there, keyed by the R field name the resource gets. It also keeps every @+id name seen in any
 * XML file. Then it reads the R sources in the given order, takes the current inner class as the
 * type, and writes a public entry for each decimal int field that maps to a recorded resource.
 * Last, values/public.xml and values/ids.xml are written over any files of those names.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Writes values/public.xml and values/ids.xml into a copy of the app's res folder, so that aapt gives
 * every resource defined there the id its committed R class holds. R entries without a resource in res
 * are left out (aapt refuses a public symbol it can't find), and so are the anim ids (aapt1 needs attr
 * at 0x7f01). Usage: java PublicIds.java RES_DIR R.java...
 */
public class PublicIds {

    /**
     * Group 2 holds the attributes. string-array and integer-array come before string and integer
     * in the list because \b also matches before the dash, so the shorter name would otherwise
     * win.
     */
    private static final Pattern VALUE = Pattern.compile(
            "<(string-array|integer-array|string|color|dimen|style|array|bool|integer|plurals|item)\\b([^>]*)>");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    private static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    private static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");
    private static final Pattern R_CLASS = Pattern.compile("class (\\w+) \\{");
    private static final Pattern R_FIELD = Pattern.compile("int (\\w+) = (\\d+);");

    public static void main(String[] args) throws IOException {
        Path res = Path.of(args[0]);
        // type -> (R field name -> resource name), for what res defines
        Map<String, Map<String, String>> defined = new TreeMap<>();
        TreeSet<String> newIds = new TreeSet<>();
        try (Stream<Path> files = Files.walk(res)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = file.getParent().getFileName().toString();
                // The type is the folder name up to its first qualifier, e.g. drawable-hdpi gives
                // drawable and values-night gives values.
                String type = dir.split("-")[0];
                // Files that are not XML, such as images, get empty text, so they add no ids but
                // are still defined by their file name.
                String text = file.toString().endsWith(".xml")
                        ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
                Matcher id = NEW_ID.matcher(text);
                while (id.find()) {
                    newIds.add(id.group(1));
                }
                if (!type.equals("values")) {
                    // Drops the extension and a nine-patch .9, e.g. btn.9.png gives btn.
                    String name = file.getFileName().toString().replaceFirst("(\\.9)?\\.[^.]+$", "");
                    define(defined, type, name);
                    continue;
                }
                Matcher m = VALUE.matcher(text);
                while (m.find()) {
                    Matcher name = NAME.matcher(m.group(2));
                    if (!name.find() || name.group(1).contains(":")) {
                        continue;
                    }
                    String tag = m.group(1);
                    // An item counts under its type attribute and is skipped without one; both
                    // array tags count as array.
                    if (tag.equals("item")) {
                        Matcher t = TYPE.matcher(m.group(2));
                        if (!t.find()) {
                            continue;
                        }
                        tag = t.group(1);
                    } else if (tag.endsWith("array")) {
                        tag = "array";
                    }
                    define(defined, tag, name.group(1));
                }
            }
        }
        for (String id : newIds) {
            define(defined, "id", id);
        }

        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        TreeSet<String> pinned = new TreeSet<>();
        for (int i = 1; i < args.length; i++) {
            String type = null;
            for (String line : Files.readAllLines(Path.of(args[i]), StandardCharsets.UTF_8)) {
                Matcher c = R_CLASS.matcher(line);
                // Only inner classes set the type; fields before the first one are skipped because
                // type is still null.
                if (c.find() && !c.group(1).equals("R")) {
                    type = c.group(1);
                }
                Matcher f = R_FIELD.matcher(line);
                if (!f.find() || type == null || type.equals("anim")) {
                    continue;
                }
                String name = defined.getOrDefault(type, Map.of()).get(f.group(1));
                // The type/name key makes the first R source that lists a resource win; later ones
                // are ignored.
                if (name == null || !pinned.add(type + "/" + name)) {
                    continue;
                }
                // The decimal value is printed as eight hex digits, e.g. 2131230720 gives
                // 0x7f080000.
                pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
                        type, name, Long.parseLong(f.group(2))));
            }
        }
        pub.append("</resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : newIds) {
            // Only @+id names that an R source pinned are declared.
            if (pinned.contains("id/" + id)) {
                ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            }
        }
        ids.append("</resources>\n");
        Files.createDirectories(res.resolve("values"));
        Files.write(res.resolve("values/public.xml"), pub.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(res.resolve("values/ids.xml"), ids.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void define(Map<String, Map<String, String>> defined, String type, String name) {
        // The key is the R field name with dots turned into underscores, e.g. style Theme.App is
        // field Theme_App; two names that are equal after this share one entry, and the last one
        // stays.
        defined.computeIfAbsent(type, t -> new TreeMap<>()).put(name.replace('.', '_'), name);
    }
}
