/*
 * Hands out loggers and binds to StaticLoggerBinder on the first getLogger call. That call moves
 * INITIALIZATION_STATE from 0 to 1 under the class lock and runs performInitialization. Outside
 * Android, performInitialization scans the class path for binder classes, then binds and ends in
 * state 3, 4 or 2. After a successful binding, fixSubstituteLoggers gives each substitute a real
 * delegate, replayEvents drains the events queued meanwhile, and the substitute factory's map and
 * queue are then emptied.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.helpers.NOPLogger;

/**
 * Produces loggers from the bound logger factory. While initialization is
 * ongoing substitute loggers are handed out; without a binding a
 * no-operation factory is used.
 */
final public class LoggerFactory {

  // 0 uninitialized, 1 ongoing, 2 failed, 3 successful, 4 NOP fallback
  public static volatile int INITIALIZATION_STATE;
  /**
   * Fills its loggers map and eventQueue while the state is 1; both are emptied only at the end of
   * a successful initialization.
   */
  public static SubstituteLoggerFactory SUBST_FACTORY = new SubstituteLoggerFactory();
  /**
   * Serves every getLogger call once the state is 4.
   */
  public static NOPLoggerFactory NOP_FALLBACK_FACTORY = new NOPLoggerFactory();

  /**
   * Version prefixes that the binder's REQUESTED_API_VERSION is matched against after binding; for
   * example "1.7.25" starts with "1.7" and passes.
   */
  public static final String[] API_COMPATIBILITY_LIST;

  /**
   * Resource path passed to getResources to find every binder class on the class path.
   */
  public static String STATIC_LOGGER_BINDER_PATH;

  static {
    // the logger name mismatch setting is read, but its value is not used
    String detectMismatch = null;
    try {
      detectMismatch = System.getProperty("slf4j.detectLoggerNameMismatch");
    } catch (SecurityException e) {
      // ignore since we cannot access the system property.
    }
    if (detectMismatch != null) {
      detectMismatch.equalsIgnoreCase("true");
    }
    API_COMPATIBILITY_LIST = new String[] { "1.6", "1.7" };
    STATIC_LOGGER_BINDER_PATH = "org/slf4j/impl/StaticLoggerBinder.class";
  }

  /**
   * Runs once, from getLogger, while the state is 1 and the class lock is held. It sets the final
   * state and rethrows binding errors, except a missing binder class.
   */
  public final static void performInitialization() {
    Set<URL> staticLoggerBinderPathSet = null;
    try {

      // On Android the class path scan is skipped and the set stays null; reportActualBinding
      // handles that null.
      if (!isAndroid()) {
        staticLoggerBinderPathSet = findBindingUrls();
        reportMultipleBindings(staticLoggerBinderPathSet);
      }

      // the next line does the binding
      StaticLoggerBinder binder = StaticLoggerBinder.SINGLETON;

      // State 3 is set before the substitutes are fixed, so the getLogger calls made inside
      // fixSubstituteLoggers take the bound factory rather than SUBST_FACTORY and do not start
      // initialization again.
      INITIALIZATION_STATE = 3;
      reportActualBinding(staticLoggerBinderPathSet);

      fixSubstituteLoggers();
      replayEvents();
      // release all resources in SUBST_FACTORY
      SubstituteLoggerFactory substFactory = SUBST_FACTORY;
      // The clearing happens only on this success path; in state 4 the substitute factory keeps
      // its loggers and queued events.
      substFactory.loggers.clear();
      substFactory.eventQueue.clear();

    } catch (NoClassDefFoundError e) {
      // Only a missing binder class counts as no binding: state 4 and NOP loggers. A
      // NoClassDefFoundError for any other class sets state 2 and is rethrown.
      String msg = e.getMessage();
      if (msg != null && (msg.contains("org/slf4j/impl/StaticLoggerBinder")
              || msg.contains("org.slf4j.impl.StaticLoggerBinder"))) {
        INITIALIZATION_STATE = 4;
        LogUtil.info("Failed to load class \"org.slf4j.impl.StaticLoggerBinder\".");
        LogUtil.info("Defaulting to no-operation (NOP) logger implementation");
        LogUtil.info("See http://www.slf4j.org/codes.html#StaticLoggerBinder for further details.");
      } else {
        INITIALIZATION_STATE = 2;
        LogUtil.error("Failed to instantiate SLF4J LoggerFactory", e);
        throw e;
      }
    } catch (NoSuchMethodError e) {
      // This error is always rethrown. Only a message naming getSingleton() sets state 2 and
      // prints the upgrade hint; otherwise the state stays 1.
      String msg = e.getMessage();
      if (msg != null && msg.contains("org.slf4j.impl.StaticLoggerBinder.getSingleton()")) {
        INITIALIZATION_STATE = 2;
        LogUtil.info("slf4j-api 1.6.x (or later) is incompatible with this binding.");
        LogUtil.info("Your binding is version 1.5.5 or earlier.");
        LogUtil.info("Upgrade your binding to version 1.6.x.");
      }
      throw e;
    } catch (Exception e) {
      // After state 2 every later getLogger call throws instead of trying to initialize again.
      INITIALIZATION_STATE = 2;
      LogUtil.error("Failed to instantiate SLF4J LoggerFactory", e);
      throw new IllegalStateException("Unexpected initialization failure", e);
    }

    // The version check runs only after a successful binding; it only logs and never changes the
    // state.
    if (INITIALIZATION_STATE == 3) {
      try {
        String requested = StaticLoggerBinder.REQUESTED_API_VERSION;

        boolean match = false;
        // There is no break, so every prefix is tried and one match is enough; a requested
        // "1.5.11" matches none and prints the warning.
        for (String aAPI_COMPATIBILITY_LIST : API_COMPATIBILITY_LIST) {
          if (requested.startsWith(aAPI_COMPATIBILITY_LIST)) {
            match = true;
          }
        }
        if (!match) {
          LogUtil.info("The requested version " + requested + " by your slf4j binding is not compatible with "
                  + Arrays.asList(API_COMPATIBILITY_LIST).toString());
          LogUtil.info("See http://www.slf4j.org/codes.html#version_mismatch for further details.");
        }
      } catch (java.lang.NoSuchFieldError e) {
        // the binding declares no requested API version
      } catch (Throwable e) {
        LogUtil.error("Unexpected problem occured during version sanity check", e);
      }
    }
  }

  public static void fixSubstituteLoggers() {
    synchronized (SUBST_FACTORY) {

      //因为后面进行replayEvents，所以需要先将所有substitute logger<Name,Logger>映射表中
      //初始化真正的logger
      SubstituteLoggerFactory substFactory = SUBST_FACTORY;
      substFactory.postInitialization = true;
      // Iterates over a copy of the values, so changes to the map during the loop cannot break the
      // iteration.
      for (SubstituteLogger slogger : new ArrayList<SubstituteLogger>(substFactory.loggers.values())) {
        // With the state already 3, this asks the bound factory for a real logger of the same
        // name.
        slogger.delegate = getLogger(slogger.name);
      }

    }

  }

  /**
   * Drains the queue in batches of up to 128 events and replays each one to its substitute's
   * delegate. It stops once a drain returns nothing, so events queued after queueSize was read are
   * replayed as well.
   */
  public static void replayEvents() {
    final LinkedBlockingQueue<SubstituteLoggingEvent> queue = SUBST_FACTORY.eventQueue;

    //日志数量
    final int queueSize = queue.size();
    int count = 0;
    final int maxDrain = 128;
    List<SubstituteLoggingEvent> eventList = new ArrayList<SubstituteLoggingEvent>(maxDrain);
    while (true) {
      int numDrained = queue.drainTo(eventList, maxDrain);
      if (numDrained == 0) {
        break;
      }
      for (SubstituteLoggingEvent event : eventList) {
        if (event != null) {
          SubstituteLogger substLogger = event.logger;
          String loggerName = substLogger.name;

          // fixSubstituteLoggers must have run first; a substitute still lacking a delegate stops
          // the replay here.
          if (substLogger.delegate == null) {
            throw new IllegalStateException("Delegate logger cannot be null at this state.");
          }

          // Events whose logger is bound to NOPLogger are dropped without output.
          if (!(substLogger.delegate instanceof NOPLogger)) {
            // An event-aware delegate receives the event through the cached method; for any other
            // delegate only the logger's name is printed.
            if (substLogger.isDelegateEventAware()) {
              if (substLogger.isDelegateEventAware()) {
                try {
                  substLogger.logMethodCache.invoke(substLogger.delegate, event);
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                  // an event that cannot be replayed is skipped
                }
              }
            } else {
              LogUtil.info(loggerName);
            }
          }
        }
        // count increases for every event, so the notice prints once, for the first event of the
        // whole replay, and that event's logger decides which notice is shown.
        if (count++ == 0) {
          if (event.logger.isDelegateEventAware()) {
            LogUtil.info("A number (" + queueSize + ") of logging calls during the initialization phase have been intercepted and are");
            LogUtil.info("now being replayed. These are subject to the filtering rules of the underlying logging system.");
            LogUtil.info("See also http://www.slf4j.org/codes.html#replay");
          } else if (!(event.logger.delegate instanceof NOPLogger)) {
            LogUtil.info("The following set of substitute loggers may have been accessed");
            LogUtil.info("during the initialization phase. Logging calls during this");
            LogUtil.info("phase were not honored. However, subsequent logging calls to these");
            LogUtil.info("loggers will work as normally expected.");
            LogUtil.info("See also http://www.slf4j.org/codes.html#substituteLogger");
          }
        }
      }
      // The list is reused for the next batch, so it must be emptied after each one.
      eventList.clear();
    }
  }

  /**
   * 打印程序使用到的那个logger实现
   */
  public static void reportActualBinding(Set<URL> binderPathSet) {
    // binderPathSet can be null under Android
    if (binderPathSet != null && binderPathSet.size() > 1) {
        // Prints only when more than one binder was found; reportMultipleBindings has already
        // listed them.
        LogUtil.info("Actual binding is of type [" + StaticLoggerBinder.LOGGER_FACTORY_CLASS_STR + "]");
    }
  }
  /**
   * 打印warning
   */
  public static void reportMultipleBindings(Set<URL> binderPathSet) {
    // The set is never null here because findBindingUrls always returns one; zero or one binding
    // prints nothing.
    if (binderPathSet.size() > 1) {
        LogUtil.info("Class path contains multiple SLF4J bindings.");
        for (URL path : binderPathSet) {
        LogUtil.info("Found binding in [" + path + "]");
      }
        LogUtil.info("See http://www.slf4j.org/codes.html#multiple_bindings for an explanation.");
    }
  }

  /**
   * Collects the locations of all binder classes found on the class path.
   */
  public static Set<URL> findBindingUrls() {
    // LinkedHashSet keeps class path order and drops duplicate URLs, so each location is reported
    // once.
    Set<URL> binderPathSet = new LinkedHashSet<URL>();

    try {
      ClassLoader loggerFactoryClassLoader = LoggerFactory.class.getClassLoader();

      Enumeration<URL> paths;
      // A null class loader means the class came from the bootstrap loader, so the system
      // resources are searched instead.
      if (loggerFactoryClassLoader == null) {
        paths = ClassLoader.getSystemResources(STATIC_LOGGER_BINDER_PATH);
      } else {
        paths = loggerFactoryClassLoader.getResources(STATIC_LOGGER_BINDER_PATH);
      }
      while (paths.hasMoreElements()) {
        URL path = paths.nextElement();
        binderPathSet.add(path);
      }
    } catch (IOException ioe) {
      // On IOException the URLs collected so far are returned instead of failing.
      LogUtil.error("Error getting resources from path", ioe);
    }
    return binderPathSet;
  }

  /**
   * Detects Android by a java.vendor.url property containing "android" in any case; a missing or
   * unreadable property counts as not Android.
   */
  public static boolean isAndroid() {
    String vendor = null;
    try {
      vendor = System.getProperty("java.vendor.url");
    } catch (SecurityException e) {
      // ignore since we cannot access the vendor system property.
    }
    if (vendor == null) {
      return false;
    }
    return vendor.toLowerCase().contains("android");
  }

  /**
   * Return a logger named according to the name parameter, initializing the
   * factory on first use.
   *
   * @param name The name of the logger.
   * @return logger
   */
  public static Logger4 getLogger(String name) {
    // Double-checked: the volatile state is first read without the lock, then checked again under
    // the class lock, so only one thread runs performInitialization.
    if (INITIALIZATION_STATE == 0) {
      synchronized (LoggerFactory.class) {
        if (INITIALIZATION_STATE == 0) {
          // State 1 is set before initializing. A getLogger call made during initialization falls
          // to case 1 instead of recursing, and so does a call from any other thread that reads 1
          // meanwhile.
          INITIALIZATION_STATE = 1;
          performInitialization();
        }
      }
    }

    ILoggerFactory iLoggerFactory;
    switch (INITIALIZATION_STATE) {
    case 1:
        // support re-entrant behavior.
        iLoggerFactory = SUBST_FACTORY;
        break;
    // Failure is permanent: every call after a failed initialization throws.
    case 2:
      throw new IllegalStateException("org.slf4j.LoggerFactory could not be successfully initialized. See also http://www.slf4j.org/codes.html#unsuccessfulInit");
    case 3:
        iLoggerFactory = StaticLoggerBinder.SINGLETON.loggerFactory;
        break;
    case 4:
      iLoggerFactory = NOP_FALLBACK_FACTORY;
      break;
    default:
        throw new IllegalStateException("Unreachable code");
      }

    return iLoggerFactory.getLogger(name);
  }
}
