package app.message;

import androidx.room.Room;

import com.xiaomi.zalneza.ZalneZaEngineApplication;
import com.xiaomi.zalneza.storage.AppDatabase;
import com.xiaomi.zalneza.storage.MessageRecordRepository;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Application with the one singleton the message pipeline reads (MessageRecordRepository.getInstance())
 * answered by an in-memory database, until the Hilt component is in the build.
 */
public class StoreApplication extends ZalneZaEngineApplication implements GeneratedComponentManager<Object> {
    public AppDatabase db;
    private Component component;

    public interface Component extends GeneratedComponent, MessageRecordRepository.MessageRecordRepositoryEntryPoint {
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            db = Room.inMemoryDatabaseBuilder(this, AppDatabase.class).allowMainThreadQueries().build();
            MessageRecordRepository repository = new MessageRecordRepository(db.getMessageRecordDao());
            component = () -> repository;
        }
        return component;
    }
}
