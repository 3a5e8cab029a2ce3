// A small word-by-word translator for the translation stand-ins: the translation service
// stand-in (TranslationServer) and the offline translator stand-in both call translate(). Words
// come from the data file glossary.tsv (one concept a line, one column a language); a word the
// glossary lacks, or a language it has no column for, passes through unchanged.
package localservers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Glossary {

    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}']+");

    private static List<String> languages;
    private static List<String[]> rows;

    private Glossary() {
    }

    /** The text with each word the glossary knows in language from replaced by its word in language to. */
    public static String translate(String from, String to, String text) {
        load();
        int fromColumn = column(from);
        int toColumn = column(to);
        if (fromColumn < 0 || toColumn < 0 || fromColumn == toColumn) {
            return text;
        }
        Map<String, String> words = new HashMap<>();
        for (String[] row : rows) {
            words.putIfAbsent(row[fromColumn].toLowerCase(Locale.ROOT), row[toColumn]);
        }
        Matcher matcher = WORD.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String word = matcher.group();
            String translated = words.get(word.toLowerCase(Locale.ROOT));
            if (translated == null) {
                translated = word;
            } else if (Character.isUpperCase(word.charAt(0))) {
                translated = translated.substring(0, 1).toUpperCase(Locale.ROOT) + translated.substring(1);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(translated));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static int column(String language) {
        return language == null ? -1 : languages.indexOf(language.toLowerCase(Locale.ROOT));
    }

    private static synchronized void load() {
        if (rows != null) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(System.getProperty("alltranslator.stubData", "stubs/data"), "glossary.tsv"),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<String[]> read = new ArrayList<>();
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            if (languages == null) {
                languages = new ArrayList<>();
                for (String code : fields) {
                    languages.add(code.toLowerCase(Locale.ROOT));
                }
            } else if (fields.length == languages.size()) {
                read.add(fields);
            }
        }
        rows = read;
    }
}
