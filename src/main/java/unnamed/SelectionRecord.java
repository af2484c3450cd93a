package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

@ClassReference(type = VodSelectionDaoImpl.class)
@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\u0000 \n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010%\n\u0002\b\u0018\b\u0007\u0018\u00002\u00020\u0001B\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0003¢\u0006\u0002\u0010\u0007B\u001b\u0012\u0014\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\t¢\u0006\u0002\u0010\nR+\u0010\f\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u00058F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R+\u0010\u0006\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\u00038F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u0017\u0010\u0012\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R(\u0010\b\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\tX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\nR+\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\u00038F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u001d\u0010\u0012\u001a\u0004\b\u001b\u0010\u0014\"\u0004\b\u001c\u0010\u0016R+\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\u00058F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b \u0010\u0012\u001a\u0004\b\u001e\u0010\u000e\"\u0004\b\u001f\u0010\u0010¨\u0006!"},
   d2 = {"Lcom/alrimex/ch/tv/android/db/model/VodSelection;", "", "name", "", "storeId", "", "externalId", "(Ljava/lang/String;JLjava/lang/String;)V", "map", "", "(Ljava/util/Map;)V", "<set-?>", "_id", "get_id", "()J", "set_id", "(J)V", "_id$delegate", "Ljava/util/Map;", "getExternalId", "()Ljava/lang/String;", "setExternalId", "(Ljava/lang/String;)V", "externalId$delegate", "getMap", "()Ljava/util/Map;", "setMap", "getName", "setName", "name$delegate", "getStoreId", "setStoreId", "storeId$delegate", "app_tbwRelease"}
)
public final class SelectionRecord {
   // Property references whose names serve as the keys in the backing map
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectionRecord.class), "_id", "get_id()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectionRecord.class), "name", "getName()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectionRecord.class), "storeId", "getStoreId()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectionRecord.class), "externalId", "getExternalId()Ljava/lang/String;"))};
   @NotNull
   private Map<String, Object> backingMap;
   @NotNull
   private final Map idMap;
   @NotNull
   private final Map nameMap;
   @NotNull
   private final Map storeIdMap;
   @NotNull
   private final Map externalIdMap;

   public final void setMap(@NotNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "<set-?>");
      this.backingMap = map;
   }

   @NotNull
   public final Map<String, Object> getMap() {
      return this.backingMap;
   }

   public SelectionRecord(@NotNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "map");
      this.backingMap = map;
      // Every property delegate reads and writes the same initial map
      this.idMap = this.backingMap;
      this.nameMap = this.backingMap;
      this.storeIdMap = this.backingMap;
      this.externalIdMap = this.backingMap;
   }

   public SelectionRecord(@NotNull String name, long storeId, @NotNull String externalId) {
      this(new HashMap());
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(externalId, "externalId");
      this.setName(name);
      this.setStoreId(storeId);
      this.setExternalId(externalId);
   }

   public final long get_id() {
      return ((Number)MapsKt.getOrImplicitDefaultNullable(this.idMap, $$delegatedProperties[0].getName())).longValue();
   }

   public final void set_id(long id) {
      this.idMap.put($$delegatedProperties[0].getName(), id);
   }

   @NotNull
   public final String getName() {
      return (String)MapsKt.getOrImplicitDefaultNullable(this.nameMap, $$delegatedProperties[1].getName());
   }

   public final void setName(@NotNull String name) {
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.nameMap.put($$delegatedProperties[1].getName(), name);
   }

   public final long getStoreId() {
      return ((Number)MapsKt.getOrImplicitDefaultNullable(this.storeIdMap, $$delegatedProperties[2].getName())).longValue();
   }

   public final void setStoreId(long storeId) {
      this.storeIdMap.put($$delegatedProperties[2].getName(), storeId);
   }

   @NotNull
   public final String getExternalId() {
      return (String)MapsKt.getOrImplicitDefaultNullable(this.externalIdMap, $$delegatedProperties[3].getName());
   }

   public final void setExternalId(@NotNull String externalId) {
      Intrinsics.checkParameterIsNotNull(externalId, "<set-?>");
      this.externalIdMap.put($$delegatedProperties[3].getName(), externalId);
   }
}
