/*
 * Lists the two supported file extensions; toString returns the extension itself, so concatenation
 * gives ".json" or ".zip".
 */
package app.cache.network;

public enum FileType {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileType(String str) {
        this.extension = str;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
