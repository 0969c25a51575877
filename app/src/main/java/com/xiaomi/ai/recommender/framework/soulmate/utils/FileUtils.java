/*
 * Wraps the file operations of a ClientProxy, which init sets, in helpers that read, write,
 * create-then-write and append text files by path. Failures come back as FALSE or an empty
 * Optional instead of an exception. appendLineToFile, read, safeRead, safeWrite and writeOrCreate
 * synchronize on a per-path object from fileLocks; the other helpers either go through one of
 * these or, like writeExistsFile, call the proxy directly. Most helpers return futures chained on
 * the proxy's futures, while safeRead and safeWrite block on get(). Gson converts sets of longs to
 * and from JSON text.
 */
package com.xiaomi.ai.recommender.framework.soulmate.utils;

import com.google.gson.reflect.TypeToken;
import com.xiaomi.ai.recommender.framework.soulmate.common.api.ClientProxy;
import com.xiaomi.ai.recommender.framework.soulmate.common.utils.LogUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class FileUtils {

    /**
     * Set only by init; until then every proxy call throws a NullPointerException, which most
     * helpers catch and turn into FALSE or an empty result.
     */
    private static ClientProxy clientProxy;
    /**
     * Shared empty result returned by read for missing, empty or unreadable files.
     */
    private static Optional<String> emptyStr = Optional.empty();
    /**
     * Holds one monitor object per distinct path string, created on first use by computeIfAbsent
     * and never removed here. Calls with equal path strings share a lock, while differently
     * spelled paths to the same file do not.
     */
    private static Map<String, Object> fileLocks = new ConcurrentHashMap<>();
    /**
     * Gson needs a Type that carries the Long element type; the anonymous TypeToken subclass
     * captures it, which a plain class literal cannot do.
     */
    private static final Type longSetTypeToken = new TypeToken<Set<Long>>() {
    }.getType();

    /**
     * Resolves the path to a File through the proxy, then opens it in append mode and writes each
     * string exactly as given with no separator, so ["a", "b"] appends "ab" and callers must
     * supply their own line endings. An IOException, an exceptional getFile future and a
     * synchronous throw all yield FALSE.
     */
    private static CompletableFuture<Boolean> appendFile(String logTag, String filePath, List<String> content) {
        try {
            return clientProxy.getFile(filePath).thenApply(file -> {
                try {
                    long beginTime = System.currentTimeMillis();
                    FileWriter fileWriter = new FileWriter(file, true);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    for (String lineStr : content) {
                        bufferedWriter.append(lineStr);
                    }
                    // Closing the BufferedWriter flushes its buffered text into the file; without
                    // this the appended text could be lost.
                    bufferedWriter.close();
                    fileWriter.close();

                    LogUtil.info("{} append to file:{} success, lineSize:{} cost:{}", logTag, filePath,
                            content.size(), System.currentTimeMillis() - beginTime);
                    return Boolean.TRUE;
                } catch (IOException e) {
                    LogUtil.error("{} file:{} not found error:", logTag, filePath, e);
                    return Boolean.FALSE;
                }
            }).exceptionally(e -> {
                LogUtil.error("{} append file:{} error:", logTag, filePath, e);
                return Boolean.FALSE;
            });
        } catch (Exception e) {
            LogUtil.error("{} append file:{} error:", logTag, filePath, e);
            return CompletableFuture.completedFuture(Boolean.FALSE);
        }
    }

    /**
     * Checks existence, creates the file when it is missing, then appends through appendFile; a
     * failed create gives FALSE without writing anything.
     */
    public static CompletableFuture<Boolean> appendLineToFile(final String logTag, final String filePath, final List<String> lines) {
        // A synchronized block holds the monitor only while this method body runs, which here
        // means while the future chain is started; the callbacks run after it is released.
        synchronized (fileLocks.computeIfAbsent(filePath, path -> new Object())) {
            try {
                return clientProxy.fileExists(filePath).thenCompose(exist -> {
                            if (exist) {
                                LogUtil.info("{} has file:{}, append it", logTag, filePath);
                                return appendFile(logTag, filePath, lines);
                            } else {
                                LogUtil.info("{} file not exists, create file:{}", logTag, filePath);
                                return clientProxy.fileCreate(filePath).thenCompose(createSuccess -> {
                                    if (createSuccess) {
                                        return appendFile(logTag, filePath, lines);
                                    } else {
                                        LogUtil.error("{} create file:{} failed", logTag, filePath);
                                        return CompletableFuture.completedFuture(Boolean.FALSE);
                                    }
                                });
                            }
                        }
                );
            } catch (Exception e) {
                LogUtil.error("{} append file:{} error:", logTag, filePath, e);
                return CompletableFuture.completedFuture(Boolean.FALSE);
            }
        }
    }

    /**
     * Resolves to the file's text when the file exists and the text is non-empty. A missing file,
     * empty or null text, an exceptional completion anywhere in the chain, and a synchronous throw
     * all resolve to an empty Optional, so callers cannot tell these cases apart.
     */
    public static CompletableFuture<Optional<String>> read(final String logTag, final String filePath) {
        synchronized (fileLocks.computeIfAbsent(filePath, path -> new Object())) {
            try {
                return clientProxy.fileExists(filePath).thenCompose(exist -> {
                            if (exist) {
                                long beginTime = System.currentTimeMillis();
                                return clientProxy.readFile(filePath).thenApply(content -> {
                                    if (StringUtils.isEmpty(content)) {
                                        LogUtil.info("{} read file empty:{} cost:{}", logTag, filePath);
                                        return emptyStr;
                                    } else {
                                        LogUtil.info("{} read file success:{} cost:{}", logTag, filePath, (System.currentTimeMillis() - beginTime));
                                        return Optional.ofNullable(content);
                                    }
                                });
                            } else {
                                LogUtil.info("{} {} not exist, return empty.", logTag, filePath);
                                return CompletableFuture.completedFuture(emptyStr);
                            }
                        }
                ).exceptionally(e -> {
                    LogUtil.error("{} read file:{} failed, return empty.", logTag, filePath, e);
                    return emptyStr;
                });
            } catch (Exception e) {
                LogUtil.error("{} write file:{} error:", logTag, filePath, e);
                return CompletableFuture.completedFuture(emptyStr);
            }
        }
    }

    /**
     * 按行读取文件内容
     *
     * @param logTag   日志前缀
     * @param filePath 文件路径
     * @param splitter 行分割符号
     */
    public static CompletableFuture<Optional<List<String>>> readLinesFromFile(final String logTag, final String filePath, final String splitter) {
        // String.split treats splitter as a regular expression and drops trailing empty strings,
        // and each piece then loses its carriage returns; "a\r\nb\r\n" split on "\n" gives ["a",
        // "b"]. An empty result from read stays empty rather than becoming an empty list.
        return read(logTag, filePath).thenApply(optStr -> {
            if (optStr.isPresent()) {
                String content = optStr.get();
                List<String> lines = Arrays.stream(content.split(splitter)).map(x -> x.replace("\r", "")).collect(Collectors.toList());
                LogUtil.info("{} read line size:{} file:{}", logTag, lines.size(), filePath);
                return Optional.of(lines);
            } else {
                return Optional.empty();
            }
        });
    }

    /**
     * Blocks on read and parses the text as a JSON array of longs. It gives an empty HashSet when
     * reading fails, when the file is absent or empty, when parsing throws, or when the text has
     * two characters or fewer.
     */
    public static Set<Long> readLongSetFromFile(final String logTag, final String filePath) {
        Optional<String> content = Optional.empty();
        try {
            // get() blocks the calling thread until the read chain finishes; this catch covers
            // interruption and any other failure of get().
            content = read(logTag, filePath).get();
        } catch (Exception e) {
            LogUtil.error("{} read file:{} error", logTag, filePath);
        }
        Set<Long> result = new HashSet<>();
        if (content.isPresent()) {
            try {
                // Length over 2 skips "[]" and anything shorter without calling Gson, while "[5]"
                // is parsed.
                if (StringUtils.length(content.get()) > 2) {
                    result = app.json.GsonHolder.defaultGson.fromJson(content.get(), longSetTypeToken);
                    LogUtil.info("{} parse {} content success, size:{}", logTag, filePath, result.size());
                }
            } catch (Exception e) {
                // The content is logged after passing through StrUtils.subStr with a limit of 500,
                // and result keeps its empty set.
                LogUtil.errorEncryptStr(new int[]{2}, "{} parse {} content error, content:{}", logTag, filePath, StrUtils.subStr(content.get(), 500));
            }
        }
        return result;
    }

    /**
     * Blocking form of read that holds the per-path lock for the whole existence check and read.
     * Unlike read, an empty string comes back as a present Optional; only a missing file, null
     * content or an exception give an empty one.
     */
    public static Optional<String> safeRead(final String logTag, final String filePath) {
        synchronized (fileLocks.computeIfAbsent(filePath, path -> new Object())) {
            try {
                boolean exist = clientProxy.fileExists(filePath).get();
                if (exist) {
                    long beginTime = System.currentTimeMillis();
                    String content = clientProxy.readFile(filePath).get();
                    LogUtil.info("{} read file:{} success, cost:{}", logTag, filePath, (System.currentTimeMillis() - beginTime));
                    return Optional.ofNullable(content);
                } else {
                    LogUtil.info("{} file:{} not exist, return none.", logTag, filePath);
                }
            } catch (Exception e) {
                LogUtil.error("{} read file:{} error, detail:", logTag, filePath, e);
            }
            return Optional.empty();
        }
    }

    /**
     * Blocks under the per-path lock until the proxy's write finishes. Returns true on completion
     * and false for any exception, including interruption and a failed write surfaced by get(). No
     * existence check or create step happens here.
     */
    public static boolean safeWrite(final String logTag, final String filePath, final String content) {
        synchronized (fileLocks.computeIfAbsent(filePath, path -> new Object())) {
            try {
                long beginTime = System.currentTimeMillis();
                clientProxy.writeFile(content, filePath).get();
                LogUtil.info("{} write file:{} success, cost:{}", logTag, filePath, (System.currentTimeMillis() - beginTime));
                return true;
            } catch (Exception e) {
                LogUtil.error("{} write file:{} error, detail: ", logTag, filePath, e);
                return false;
            }
        }
    }

    /**
     * Serializes the set with Gson as a JSON array such as [1,2], the form readLongSetFromFile
     * parses. The boolean from safeWrite is dropped, so a failed write shows up only in the log.
     */
    public static void saveLongSetToFile(final String logTag, final Set<Long> value, final String filePath) {
        FileUtils.safeWrite(logTag, filePath, app.json.GsonHolder.defaultGson.toJson(value));
    }

    /**
     * Writes through the proxy with no lock and no existence check, mapping normal completion to
     * TRUE and exceptional completion to FALSE. A synchronous throw from writeFile reaches the
     * caller. beginTime is taken before the call, so the logged cost covers the whole write.
     */
    public static CompletableFuture<Boolean> writeExistsFile(final String logTag, final String filePath, final String content) {
        long beginTime = System.currentTimeMillis();
        return clientProxy.writeFile(content, filePath).thenApply(aVoid -> {
            LogUtil.info("{} write file success:{} cost:{}", logTag, filePath, (System.currentTimeMillis() - beginTime));
            return Boolean.TRUE;
        }).exceptionally(e -> {
            LogUtil.error("{} write file:{} error:", logTag, filePath, e);
            return Boolean.FALSE;
        });
    }

    /**
     * Follows the same exists-then-create flow as appendLineToFile but writes the content through
     * writeExistsFile. A failed fileExists or fileCreate future is not turned into FALSE, so the
     * returned future then completes exceptionally; only a synchronous throw while the chain is
     * built becomes FALSE.
     */
    public static CompletableFuture<Boolean> writeOrCreate(final String logTag, final String filePath, final String content) {
        synchronized (fileLocks.computeIfAbsent(filePath, path -> new Object())) {
            try {
                return clientProxy.fileExists(filePath).thenCompose(exist -> {
                    if (exist) {
                        return writeExistsFile(logTag, filePath, content);
                    } else {
                        return clientProxy.fileCreate(filePath).thenCompose(createSuccess -> {
                            if (createSuccess) {
                                LogUtil.info("{} create file:{} success", logTag, filePath);
                                return writeExistsFile(logTag, filePath, content);
                            } else {
                                LogUtil.error("{} create file:{} failed", logTag, filePath);
                                return CompletableFuture.completedFuture(Boolean.FALSE);
                            }
                        });
                    }
                });
            } catch (Exception e) {
                LogUtil.error("{} write file:{} error:", logTag, filePath, e);
                return CompletableFuture.completedFuture(Boolean.FALSE);
            }
        }
    }

    /**
     * Must run before any other method, since every helper reaches files only through this proxy.
     */
    public static void init(ClientProxy proxy) {
        clientProxy = proxy;
    }
}
