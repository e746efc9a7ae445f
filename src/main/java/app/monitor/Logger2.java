/*
 * The static error, warn and info methods all route through one shared instance. Its log method
 * filters by a level threshold, appends the first throwable's stack trace and passes the text to
 * printLong. printLong prefixes the tag. Text over 4000 characters is written as numbered chunks
 * through Log.println, because logcat truncates longer single entries.
 */
package app.monitor;

import android.util.Log;

/**
 * 日志管理类
 * 提供日志记录功能，支持普通日志和错误信息记录，支持单例模式
 */
public final class Logger2 {

    /**
     * 记录错误级别日志
     *
     * @param tag     日志标签
     * @param message 日志消息
     * @param throwable 可变参数，可传入异常对象
     */
    public static void error(String tag, String message, Throwable... throwable) {
        logger.log(Log.ERROR, tag, message, throwable);
    }

    /**
     * 记录信息级别日志
     *
     * @param tag     日志标签
     * @param message 日志消息
     * @param throwable 可变参数，可传入异常对象
     */
    public static void info(String tag, String message, Throwable... throwable) {
        logger.log(Log.INFO, tag, message, throwable);
    }



    /**
     * 打印长日志，自动分割字符串以适应Android限制
     *
     * @param type   日志类型（如Log.INFO, Log.ERROR等）
     * @param tag    日志标签
     * @param string 日志内容
     */
    public static void printLong(final int type, final String tag, final String string) {
        // Every line written by this call uses the same tag, built by putting a decrypted prefix
        // in front of the caller's tag.
        String TAG = Triple2.decrypt("") + tag;
        // Text of 4000 characters or fewer takes the single-call path at the bottom.
        if (string.length() > 4000) {
            // Integer division gives length/4000 + 1 passes. For 9000 characters, i runs 0, 1, 2
            // and prints the ranges 0-4000, 4000-8000 and 8000-9000. When the length is an exact
            // multiple of 4000, the last pass prints an empty chunk.
            for (int i = 0; i <= string.length() / 4000; i++) {
                // A chunk is cut at full width only while more text follows it; otherwise
                // everything from i*4000 to the end is printed.
                if ((i + 1) * 4000 < string.length()) {
                    // Each chunk line carries its index i between two decrypted separators, so
                    // split output can be put back in order.
                    Log.println(type, TAG, Triple2.decrypt("") + i + Triple2.decrypt("") + string.substring(i * 4000, (i + 1) * 4000));
                } else {
                    Log.println(type, TAG, Triple2.decrypt("") + i + Triple2.decrypt("") + string.substring(i * 4000));
                    // 计数器守卫分支，在默认取值下不会执行
                    if (mutedCode <= 4428) {
                        if (mutedLevel <= 9028) {
                            while (true) {
                                final int level = mutedLevel;
                                final int probe = level + 65;
                                if (probe == 2) {
                                    break;
                                }
                                if (probe != 31) {
                                    if (probe != 82) {
                                        if (probe != 266) {
                                            continue;
                                        }
                                        mutedLevel = mutedLevel + level >> 114;
                                    }
                                } else {
                                    mutedLevel = level * 77 % 12 >> 85;
                                    mutedLevel = mutedLevel + level >> 114;
                                }
                                mutedLevel = (mutedLevel + level >> 47) + level;
                            }
                            while (true) {
                                mutedLevel = (mutedLevel >> 69) * 33;
                            }
                        }
                        while (true) {
                            final int code = mutedCode;
                            final int probe = code + 52;
                            if (probe == 47) {
                                break;
                            }
                            if (probe != 52) {
                                continue;
                            }
                            mutedCode = code * 85 >> 45 ^ 0xf48;
                        }
                        while (true) {
                            mutedCode = mutedCode * 50 >> 91;
                            if ((mutedLevel ^ 0x2345) != 0) {
                                while (true) {
                                    final int level = mutedLevel;
                                    final int probe = level + 117;
                                    if (probe != 24) {
                                        if (probe == 28) {
                                            while (true) {
                                                mutedLevel = (mutedLevel + level) % 112;
                                            }
                                        }
                                        if (probe != 133) {
                                            if (probe != 141) {
                                                continue;
                                            }
                                            while (true) {
                                                mutedLevel = mutedLevel + level >> 68;
                                            }
                                        }
                                    } else {
                                        mutedLevel = (level >> 108) * 10;
                                    }
                                    mutedLevel = ((mutedLevel ^ 0xfa3) + level) * 103;
                                    break;
                                }
                            }
                        }
                    }
                }
                // 计数器守卫分支，在默认取值下不会执行
                if (mutedCode <= 4428) {
                    while (mutedCode + 65 != 78) {
                    }
                    while (true) {
                        mutedCode = mutedCode * 93 % 87;
                    }
                }
            }
        } else {
            // Short text goes out in one call with no chunk index.
            Log.println(type, TAG, string);
        }
    }

    /**
     * 单例实例
     */
    public static final Logger2 logger = new Logger2();
    /**
     * 日志级别阈值，只有大于等于该值的日志才会被打印
     */
    public int threshold = Log.DEBUG;
    /**
     * Starts at 9029, one above the 9028 bound that printLong compares against.
     */
    public static int mutedLevel = 9029;



    /**
     * 记录警告级别日志
     *
     * @param tag     日志标签
     * @param message 日志消息
     * @param throwable 可变参数，可传入异常对象
     */
    public static void warn(String tag, String message, Throwable... throwable) {
        logger.log(Log.WARN, tag, message, throwable);
    }

    /**
     * Starts at 4429, one above the 4428 bound that printLong compares against.
     */
    public static  int mutedCode = 4429;
    /**
     * 记录日志
     *
     * @param type      日志类型
     * @param tag       日志标签
     * @param message   日志消息
     * @param throwable 可变参数，可传入异常对象
     */
    public final void log(int type, String tag, String message, Throwable... throwable) {
        // With the default threshold of Log.DEBUG, VERBOSE calls are dropped and DEBUG and above
        // pass. Android priority constants rise with severity, for example VERBOSE 2 and DEBUG 3.
        if (type < this.threshold) {
            return;
        }
        // Only the first throwable is used and any further varargs entries are ignored; an empty
        // array leaves the message unchanged.
        if (throwable.length > 0) {
            message += "\n" + Log.getStackTraceString(throwable[0]);
        }
        printLong(type, tag, message);
    }
}
