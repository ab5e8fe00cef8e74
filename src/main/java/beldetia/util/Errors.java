/*
 * Static helpers run caller lambdas and turn their exceptions into something else: wrapped in
 * unchecked exceptions, logged, swallowed or replaced by null. The four nested functional
 * interfaces let lambdas that throw checked exceptions be passed in.
 */
package beldetia.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Supplier;

import org.slf4j.Logger;

public class Errors {

    /**
     * Any Exception, even an unchecked one, is rewrapped in a new RuntimeException naming the
     * caught class, with the original kept as cause; Errors are not caught.
     */
    public static void unCheck(CheckedRunnable checkedMethod){
        try {
            checkedMethod.run();
        }catch (Exception e){
            throw new RuntimeException("Unchecked exception: " + e.getClass().getCanonicalName(),e);
        }
    }

    public static <T> T unCheck(CheckedFunction<T> checkedFunction){
        try {
            return checkedFunction.apply();
        } catch (Exception e) {
            throw new RuntimeException("wrapped exception: " + e.getClass().getCanonicalName(),e);
        }
    }


    /**
     * Only IOException is converted; unchecked exceptions from the lambda pass through unchanged.
     */
    public static <T> T unCheckIO(IOFunction<T> checkedMethod){
        try {
            return checkedMethod.apply();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }


    public static void unCheckIO(IORunnable checkedMethod){
        try {
            checkedMethod.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Swallows every Exception and leaves no trace; Errors still propagate.
     */
    public static void ignoreAll(CheckedRunnable checkedMethod){
        try {
            checkedMethod.run();
        } catch (Exception ignore) {
            //do nothing
        }
    }

    public static void logOnly(Logger logger, CheckedRunnable checkedMethod){
        try {
            checkedMethod.run();
        } catch (Exception e) {
            logger.error("",e);
        }
    }

    /**
     * A null result cannot tell a failure apart from a supplier that returned null.
     */
    public static <T> T toNull(Supplier<T> method){
        try {
            return method.get();
        } catch (Exception e) {
            return null;
        }
    }

    @FunctionalInterface
    public interface IOFunction<T>{
        T apply() throws IOException;
    }

    @FunctionalInterface
    public interface IORunnable{
        void run() throws IOException;
    }

    @FunctionalInterface
     public interface CheckedFunction<T>{
        T apply() throws Exception;
    }
    @FunctionalInterface
    public interface CheckedRunnable{
        void run() throws Exception;
    }

}
