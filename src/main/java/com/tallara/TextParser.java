/*
 * Holds parser config, a logger and a pattern. Read as a regular expression, the pattern matches
 * X, then =, up to the next comma or semicolon without including it; from "Xa=1;b" it matches
 * "Xa=1".
 */
package com.tallara;

public final class TextParser {
    public final ParserConfig config;
    public final ParserLogger logger;
    public final ea.o_2 pattern;

    public String buffer;
    public String cachedText;

    public TextParser(ParserConfig config, ParserLogger logger) {
        this.config = config;
        this.logger = logger;
        this.pattern = new ea.o_2("X.*?=.*?(?=[,;])");
        this.buffer = "";
    }
}
