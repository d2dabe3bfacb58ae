// Stand-in for the NoHttp library: a file on disk sent as a file part.
package com.yolanda.nohttp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileBinary extends BasicBinary {
    private final File file;

    public FileBinary(File file) {
        super(file.getName(), "application/octet-stream");
        this.file = file;
    }

    @Override
    public byte[] getBytes() {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
