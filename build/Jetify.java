/*
 * Jetifies only those AAR paths from the command line whose classes.jar holds a class file
 * containing the bytes android/support/. For each such AAR, main writes the transformed copy
 * beside the input as <name>.jetified and then moves it over the original. One Jetifier Processor
 * is built at the first match and reused for the rest. namesSupportLibrary reads the nested jar
 * fully into memory and walks its entries, and contains is the byte search it uses.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Rewrites, in place, the AARs given as arguments whose classes still name {@code android.support.*}
 * (SmartRefreshLayout 2.1.0) to their AndroidX names with the Jetifier processor. AARs without such
 * references are left as they are, so running it again changes nothing.
 * Run: {@code java -cp <jetifier jars> build/Jetify.java <aar>...} (build/android-res.sh does this).
 */
public class Jetify {
    /**
     * Encoded as ISO-8859-1, one byte per character, so it matches slash-separated class names as
     * they sit in class file bytes.
     */
    private static final byte[] SUPPORT = "android/support/".getBytes(StandardCharsets.ISO_8859_1);

    public static void main(String[] args) throws Exception {
        Processor processor = null;
        for (String arg : args) {
            File aar = new File(arg);
            if (!namesSupportLibrary(aar)) continue;
            // Built only at the first matching AAR, so a run with nothing to convert never loads
            // the default config.
            if (processor == null) {
                processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
            }
            File out = new File(aar.getParentFile(), aar.getName() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            // REPLACE_EXISTING is needed because the input AAR still exists; this move is what
            // makes the rewrite in place.
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + aar.getName());
        }
    }

    private static boolean namesSupportLibrary(File aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            byte[] jar;
            try (InputStream in = zip.getInputStream(classes)) {
                jar = in.readAllBytes();
            }
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // The && leaves non-class entries unread, and getNextEntry passes over them;
                    // the first match ends the scan.
                    if (e.getName().endsWith(".class") && contains(in.readAllBytes(), SUPPORT)) return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
