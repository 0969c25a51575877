package com.xiaomi.zalneza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copyReplacesTheWholeDestination() throws Exception {
        File dest = new File(tmp.newFolder("video"), "guide.mp4");
        Files.write(dest.toPath(), "an older and longer file".getBytes(StandardCharsets.UTF_8));

        assertTrue(FileUtils.copyToFile(new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), dest));
        assertEquals("new", FileUtils.readFile(dest));

        File copy = new File(tmp.getRoot(), "copy.mp4");
        assertTrue(FileUtils.copyFile(dest, copy));
        assertEquals("new", FileUtils.readFile(copy));
    }
}
