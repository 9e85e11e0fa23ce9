package com.dallara.situate;

import java.time.OffsetDateTime;
import java.util.Date;

/**
 * Writes and reads JSON.
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * Create a builder of compact JSON, such as <code>{ "a": "1", "b": null}</code>.
     */
    public static JBuilder create() {
        return create(0, null);
    }

    /**
     * Create a builder.
     * @param indent the indent of each level of pretty-printed JSON, 0 for compact JSON.
     * @param buffer where the JSON is written, <code>null</code> for a new buffer.
     */
    public static JBuilder create(int indent, StringBuilder buffer) {
        // A given buffer is appended to, not cleared, so several values can share one buffer.
        return new JBuilder(indent, buffer == null ? new StringBuilder() : buffer);
    }

    /**
     * Parse an ISO-8601 date-time such as <code>2018-01-19T12:10:00Z</code>.
     * @throws java.time.format.DateTimeParseException if the text is not one.
     */
    public static Date parse(String text) {
        // An offset is required: "2018-01-19T12:10:00" without "Z" or "+01:00" throws.
        return Date.from(OffsetDateTime.parse(text).toInstant());
    }

    /**
     * Write a string as a JSON value: quoted and escaped, or <code>null</code>.
     */
    public static String quote(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder buf = new StringBuilder();
        buf.append('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                buf.append('\\').append(c);
            } else if (c == '\n') {
                buf.append("\\n");
            } else if (c == '\r') {
                buf.append("\\r");
            } else if (c == '\t') {
                buf.append("\\t");
            } else if (c < 0x20) {
                buf.append(String.format("\\u%04x", (int) c));
            } else {
                buf.append(c);
            }
        }
        buf.append('"');
        return buf.toString();
    }

    /**
     * Writes JSON objects member by member.
     */
    public static final class JBuilder {

        private final int indent;
        private final StringBuilder buf;
        private int depth;
        /**
         * True right after startObject, so that object's first member gets no leading comma.
         */
        private boolean first;

        private JBuilder(int indent, StringBuilder buf) {
            this.indent = indent;
            this.buf = buf;
        }

        public JBuilder startObject() {
            buf.append('{');
            depth++;
            first = true;
            return this;
        }

        public JBuilder endObject() {
            // Depth drops before the line break so the closing brace lines up with its object's
            // parent level. With indent 2, members of a top-level object get 2 spaces and its "}"
            // gets none.
            depth--;
            if (indent > 0) {
                newLine();
            }
            buf.append('}');
            // A member that follows a nested object needs a comma before it.
            first = false;
            return this;
        }

        /**
         * Append a member whose value is a string, or <code>null</code>.
         */
        public JBuilder append(String name, String value) {
            name(name);
            buf.append(quote(value));
            return this;
        }

        /**
         * Append a member whose value is an object that writes itself here.
         */
        public JBuilder append(String name, JSONSupport value) throws NoJSONMappingException {
            name(name);
            // The nested value opens and closes its own object on this builder.
            return value.encodeJSON(this);
        }

        private void name(String name) {
            if (!first) {
                buf.append(',');
            }
            first = false;
            if (indent > 0) {
                newLine();
            } else {
                // The compact form puts one space before each name, giving "{ \"a\": \"1\"}".
                buf.append(' ');
            }
            buf.append(quote(name)).append(": ");
        }

        private void newLine() {
            buf.append('\n');
            // depth times indent spaces: depth 2 with indent 2 gives 4.
            for (int i = 0; i < depth * indent; i++) {
                buf.append(' ');
            }
        }

        @Override
        public String toString() {
            return buf.toString();
        }
    }
}
