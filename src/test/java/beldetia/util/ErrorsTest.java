/*
 * Checks the Errors helpers, which run a lambda that may throw. unCheck wraps any exception in a
 * RuntimeException whose message names the cause's class, and unCheckIO turns only IOException
 * into UncheckedIOException. ignoreAll swallows exceptions but not Errors, logOnly hands the
 * exception to a logger, and toNull yields null on failure. Deleting files supplies real
 * IOExceptions.
 */
package beldetia.util;

import static org.junit.Assert.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.nio.file.*;
import java.util.*;

import org.junit.Test;
import org.slf4j.Logger;

public class ErrorsTest {

    /**
     * A relative path assumed absent from the working directory, so deleting it throws
     * NoSuchFileException.
     */
    private final Path missing = Paths.get("missing");

    @Test
    public void unCheckRunsOrWrapsEveryException() throws IOException {
        Path file = Files.createTempFile("errors", "");
        // Deleting a real temp file proves the action actually ran, not just that nothing was
        // thrown.
        Errors.unCheck(() -> Files.delete(file));
        assertFalse(Files.exists(file));
        RuntimeException e = assertThrows(RuntimeException.class, () -> Errors.unCheck(() -> Files.delete(missing)));
        assertTrue(e.getCause() instanceof NoSuchFileException);
        assertEquals("Unchecked exception: java.nio.file.NoSuchFileException", e.getMessage());

        assertEquals("x", Errors.unCheck(() -> "x"));
        e = assertThrows(RuntimeException.class, () -> Errors.unCheck(() -> { throw new IllegalStateException(); }));
        assertTrue(e.getCause() instanceof IllegalStateException);
        assertEquals("wrapped exception: java.lang.IllegalStateException", e.getMessage());
    }

    @Test
    public void unCheckIOConvertsOnlyIOException() {
        assertEquals("x", Errors.unCheckIO(() -> "x"));
        assertTrue(assertThrows(UncheckedIOException.class,
                () -> Errors.unCheckIO(() -> Files.delete(missing))).getCause() instanceof NoSuchFileException);
        IOException io = new IOException();
        // assertSame requires the thrown IOException itself as the cause.
        assertSame(io, assertThrows(UncheckedIOException.class, () -> Errors.unCheckIO(() -> { throw io; })).getCause());
        assertThrows(IllegalStateException.class, () -> Errors.unCheckIO(() -> { throw new IllegalStateException(); }));
    }

    @Test
    public void ignoreAllSwallowsExceptionsButNotErrors() {
        Errors.ignoreAll(() -> Files.delete(missing));
        // Error is not an Exception, so it must escape ignoreAll.
        assertThrows(Error.class, () -> Errors.ignoreAll(() -> { throw new Error(); }));
    }

    @Test
    public void logOnlyLogsToTheLoggerAndGoesOn() {
        List<Object> calls = new ArrayList<>();
        // The proxy stands in for Logger by recording each invoked method's name and its first two
        // arguments; a logging call with fewer arguments would fail on args[1].
        Logger logger = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] {Logger.class},
                (proxy, method, args) -> calls.addAll(Arrays.asList(method.getName(), args[0], args[1])));
        IOException io = new IOException();
        Errors.logOnly(logger, () -> { throw io; });
        // Exactly one call, error, with an empty message and the original exception.
        assertEquals(Arrays.asList("error", "", io), calls);
    }

    @Test
    public void toNullGivesTheValueOrNull() {
        assertEquals("x", Errors.toNull(() -> "x"));
        assertNull(Errors.toNull(() -> { throw new IllegalStateException(); }));
    }
}
