import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runs Android's Jetifier (com.android.tools.build.jetifier:jetifier-processor, what Gradle's
 * android.enableJetifier uses) on jars/AARs: rewrites android.support.* references to AndroidX.
 * Usage (JDK 11+ source launcher): java -cp 'jetifier-libs/*' Jetify.java IN1 OUT1 [IN2 OUT2 ...]
 */
public class Jetify {
    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) throw new IllegalArgumentException("pairs of IN OUT expected");
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            File out = new File(args[i + 1]);
            out.getAbsoluteFile().getParentFile().mkdirs();
            out.delete();
            mappings.add(new FileMapping(new File(args[i]), out));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                /* reversedMode */ false, /* rewritingSupportLib */ false, /* useFallbackIfTypeIsMissing */ true,
                /* allowAmbiguousPackages */ false, /* stripSignatures */ false, /* dataBindingVersion */ null);
        processor.transform2(mappings, /* copyUnmodifiedLibsAlso */ true, /* skipLibsWithAndroidXReferences */ false);
        for (FileMapping m : mappings) {
            if (!m.getTo().isFile()) throw new IllegalStateException("jetifier wrote nothing for " + m.getFrom());
            System.out.println("jetified " + m.getFrom().getName() + " -> " + m.getTo());
        }
    }
}
