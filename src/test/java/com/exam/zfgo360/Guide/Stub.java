package com.exam.zfgo360.Guide;

import android.os.Looper;

import com.exam.stub.StubServer;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stub server for the tests, on the address of the app's server setting (guide.server, set by
 * the build), and the waits that let its answers reach the main thread.
 */
public final class Stub {
    public static final StubServer SERVER = start();

    private Stub() {
    }

    private static StubServer start() {
        try {
            return StubServer.start(URI.create(System.getProperty("guide.server")).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores a token of the given user in the app, as a login does; returns it. */
    public static String signIn(int userId) {
        String token = SERVER.issueToken(userId);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }
}
