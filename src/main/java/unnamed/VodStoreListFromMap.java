/*
 * Builds a VodStore from each parsed vod_store row's column map, working on a copy of that map.
 * VodStoreDaoImpl.queryAll hands INSTANCE to parseList, which invokes it once per row.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class VodStoreListFromMap extends Lambda implements Function1 {
	
	public static final VodStoreListFromMap INSTANCE = new VodStoreListFromMap();
	
	@NotNull
	public final VodStore fromMap(@NotNull Map map) {
		Intrinsics.checkParameterIsNotNull(map, "it");
		return new VodStore((Map) (new HashMap(map)));
	}
	
	VodStoreListFromMap() {
		super(1);
	}
	
	@Override
	public Object invoke(Object o1) {
		return fromMap((Map) o1);
	}
}
