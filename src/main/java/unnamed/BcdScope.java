package unnamed;

import kotlin.Metadata;
import javax.inject.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Scope
@Metadata(bv = {1, 0, 1}, d1 = {"\u0000\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0000\b\u0087\u0002\u0018\u00002\u00020\u0001B\u0000¨\u0006\u0002"}, d2 = {"Lcom/alrimex/ch/tv/android/feature/bcd/di/BcdScope;", "", "app_tbwRelease"}, k = 1, mv = {1, 1, 6})
@Retention(RetentionPolicy.RUNTIME)
public @interface BcdScope {
}
