package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Metadata;

@Metadata(k = 1, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/alrimex/core/network/rx/factory/AndroidThreadFactory;", "Ljava/util/concurrent/ThreadFactory;", "name", "", "(Ljava/lang/String;)V", "threadCounter", "Ljava/util/concurrent/atomic/AtomicInteger;", "newThread", "Ljava/lang/Thread;", "runnable", "Ljava/lang/Runnable;", "core_release"})
public final class AndroidThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger threadCounter;
    
    public AndroidThreadFactory(@org.jetbrains.annotations.NotNull()
    java.lang.String name) {
        super();
        this.name = name;
        this.threadCounter = new AtomicInteger(0);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.Thread newThread(@org.jetbrains.annotations.NotNull()
    java.lang.Runnable runnable) {
        Thread thread = new Thread(runnable);
        String threadName = String.format(Locale.ENGLISH, "tx-%s-thread-%d", name, threadCounter.incrementAndGet());
        thread.setName(threadName);
        thread.setPriority(10);
        return thread;
    }
}
