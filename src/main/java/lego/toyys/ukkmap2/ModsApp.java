/*
 * Android application class. On creation it publishes itself and a fresh LiveData into static
 * fields and launches a coroutine that runs local data initialisation. It then builds the Room
 * database by hand: it assembles a DatabaseConfiguration, loads the generated implementation class
 * by reflection, initialises it and aligns the write-ahead-logging flag. The static getters throw
 * UninitializedPropertyAccessException until onCreate has set their field, so they may only be
 * used after that point. The Gson instance and the rima list are static and shared across the
 * process.
 */
package lego.toyys.ukkmap2;

import android.app.ActivityManager;
import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.billing.LocalDataInitKt;
import app.data.MainDispatcherProvider;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import lego.toyys.ukkmap2.db.ModsDatabase;
import lego.toyys.ukkmap2.models.ModsData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DispatcherSelector;

import com.google.gson.Gson;

public final class ModsApp extends Application {
  /**
   * Set at the start of onCreate; getInstance throws until then.
   */
  public static ModsApp instance;
  public static ModsDatabase database;
  public static MutableLiveData<Boolean> mutableLiveData;
  public static final ModsApp INSTANCE;
  public static final Gson gson;
  public static ArrayList<ModsData.Rima> rimas;
  public static String accessKey;

  static {
    accessKey = "best_access_ever";
    INSTANCE = null;
    gson = new Gson();
    rimas = new ArrayList<>();
    accessKey = "best_access_ever";
  }

  /**
   * Returns the built database or throws, naming the property "modsDatabase"; the helper always
   * throws, so the following throw null is never reached.
   */
  public static final ModsDatabase getDatabase() {
    ModsDatabase database = ModsApp.database;
    if (database == null) {
      Intrinsics.throwUninitializedPropertyAccessException("modsDatabase");
      throw null;
    }
    return database;
  }

  /**
   * Same pattern as getDatabase: it throws with the name "instance" while the field is still null.
   */
  public static final ModsApp getInstance() {
    ModsApp instance = ModsApp.instance;
    if (instance == null) {
      Intrinsics.throwUninitializedPropertyAccessException("instance");
      throw null;
    }
    return instance;
  }

  /**
   * Throws with the name "mutableLiveData" when called before onCreate has created the LiveData.
   */
  public static final MutableLiveData<Boolean> getMutableLiveData() {
    MutableLiveData<Boolean> mutableLiveData = ModsApp.mutableLiveData;
    if (mutableLiveData == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mutableLiveData");
      throw null;
    }
    return mutableLiveData;
  }

  @Override
  public void onCreate() {
    // The LiveData and instance are set before anything else, so getInstance and
    // getMutableLiveData already work while the coroutine and database setup below run.
    super.onCreate();
    mutableLiveData = new MutableLiveData<>();
    instance = this;
    // Only this lazy is read. Calling getValue runs its initializer, and the CoroutineContext it
    // produces becomes the scope for localDataInit.
    Lazy contextLazy = LazyKt.lazy(MainDispatcherProvider.instance);
    LazyKt.lazy(DispatcherSelector.DEFAULT_DISPATCHER);
    LazyKt.lazy(DispatcherSelector.IO_DISPATCHER);
    CoroutineContext coroutineContext = (CoroutineContext) contextLazy.getValue();
    // The scope gets its own job when the context carries none.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineContext.get(Job.Key) == null ? coroutineContext.plus(JobKt.Job(null)) : coroutineContext),
        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LocalDataInitKt.localDataInit(this, continuation));
    // No migrations are registered in this container.
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    RoomDatabase.JournalMode writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
    // One IO executor serves as both the query executor and the transaction executor in the
    // configuration.
    Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
    FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
    // A null ActivityManager also falls back to TRUNCATE. The database file is named "slug", the
    // same name as its only table.
    ActivityManager systemService;
    // Write-ahead logging unless the device has low RAM.
    DatabaseConfiguration configuration = new DatabaseConfiguration(this, "slug", factory, migrationContainer, null, false,
        (systemService = (ActivityManager) getSystemService("activity")) != null
        && !systemService.isLowRamDevice() ? writeAheadLogging : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor, false, true, false, null,
        null, null);
    // Creates the generated ModsDatabase_Impl by reflection.
    String packageName = ModsDatabase.class.getPackage().getName();
    String fullClassName = ModsDatabase.class.getCanonicalName();
    // With an empty package there is no dot after the package to skip, so the whole canonical name
    // is used.
    boolean emptyPackage = packageName.isEmpty();
    // Starts true and is cleared below when the configuration did not end up with write-ahead
    // logging.
    boolean writeAheadLoggingEnabled = true;
    // The package prefix plus its dot is removed, dots become underscores and "_Impl" is appended.
    // For example, "lego.toyys.ukkmap2.db.ModsDatabase" becomes "ModsDatabase" and then
    // "ModsDatabase_Impl", which is loaded as "lego.toyys.ukkmap2.db.ModsDatabase_Impl".
    String implName = (!emptyPackage ? fullClassName.substring(packageName.length() + 1) : fullClassName).replace('.', '_') + "_Impl";
    Object implementation;
    try {
      // newInstance needs an accessible no-argument constructor; each reflective failure becomes a
      // RuntimeException with a readable message.
      implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("cannot find implementation for " + ModsDatabase.class.getCanonicalName() + ". "
          + implName + " does not exist");
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot access the constructor" + ModsDatabase.class.getCanonicalName());
    } catch (InstantiationException e) {
      throw new RuntimeException("Failed to create an instance of " + ModsDatabase.class.getCanonicalName());
    }
    RoomDatabase roomDatabase = (RoomDatabase) implementation;
    // Creates the open helper and takes the callbacks, executors and flags from the configuration.
    roomDatabase.init(configuration);
    // The open helper exists only after init, so this call has to come after it.
    SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
    // On a low-RAM device the mode is TRUNCATE, so the flag drops to false here.
    if (configuration.journalMode != writeAheadLogging) {
      writeAheadLoggingEnabled = false;
    }
    // The helper must agree with the configuration on the journal mode.
    openHelper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
    // Assigned last, so getDatabase throws until every step above has succeeded.
    database = (ModsDatabase) roomDatabase;
  }
}
