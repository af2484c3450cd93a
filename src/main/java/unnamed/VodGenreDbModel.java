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

@ClassReference(type = VodGenreDaoImpl.class)
@Metadata(
   mv = {1, 1, 6},
   bv = {1, 0, 1},
   k = 1,
   d1 = {"\u0000(\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\t\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\b\u001d\b\u0007\u0018\u00002\u00020\u0001B'\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b¢\u0006\u0002\u0010\tB\u001b\u0012\u0014\u0010\n\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u000b¢\u0006\u0002\u0010\fR+\u0010\u000e\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u00068F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u0013\u0010\u0014\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R+\u0010\u0007\u001a\u00020\b2\u0006\u0010\r\u001a\u00020\b8F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u0019\u0010\u0014\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R+\u0010\u0002\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u00038F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b\u001e\u0010\u0014\u001a\u0004\b\u001a\u0010\u001b\"\u0004\b\u001c\u0010\u001dR(\u0010\n\u001a\u0010\u0012\u0004\u0012\u00020\u0003\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u000bX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001f\u0010 \"\u0004\b!\u0010\fR+\u0010\u0005\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\u00068F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b$\u0010\u0014\u001a\u0004\b\"\u0010\u0010\"\u0004\b#\u0010\u0012R+\u0010\u0004\u001a\u00020\u00032\u0006\u0010\r\u001a\u00020\u00038F@FX\u0086\u008e\u0002¢\u0006\u0012\n\u0004\b'\u0010\u0014\u001a\u0004\b%\u0010\u001b\"\u0004\b&\u0010\u001d¨\u0006("},
   d2 = {"Lcom/alrimex/ch/tv/android/db/model/VodGenre;", "", "key", "", "value", "storeId", "", "belongToSerie", "", "(Ljava/lang/String;Ljava/lang/String;JI)V", "map", "", "(Ljava/util/Map;)V", "<set-?>", "_id", "get_id", "()J", "set_id", "(J)V", "_id$delegate", "Ljava/util/Map;", "getBelongToSerie", "()I", "setBelongToSerie", "(I)V", "belongToSerie$delegate", "getKey", "()Ljava/lang/String;", "setKey", "(Ljava/lang/String;)V", "key$delegate", "getMap", "()Ljava/util/Map;", "setMap", "getStoreId", "setStoreId", "storeId$delegate", "getValue", "setValue", "value$delegate", "app_tbwRelease"}
)
public final class VodGenreDbModel {
   // Property references whose names serve as the keys in the backing map
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodGenreDbModel.class), "_id", "get_id()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodGenreDbModel.class), "key", "getKey()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodGenreDbModel.class), "value", "getValue()Ljava/lang/String;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodGenreDbModel.class), "storeId", "getStoreId()J")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VodGenreDbModel.class), "belongToSerie", "getBelongToSerie()I"))};
   @NotNull
   private Map<String, Object> backingMap;
   @NotNull
   private final Map idMap;
   @NotNull
   private final Map keyMap;
   @NotNull
   private final Map valueMap;
   @NotNull
   private final Map storeIdMap;
   @NotNull
   private final Map belongToSerieMap;

   public final void setMap(@NotNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "<set-?>");
      this.backingMap = map;
   }

   @NotNull
   public final Map<String, Object> getMap() {
      return this.backingMap;
   }

   public VodGenreDbModel(@NotNull Map<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "map");
      this.backingMap = map;
      // Every property delegate reads and writes the same initial map
      this.idMap = this.backingMap;
      this.keyMap = this.backingMap;
      this.valueMap = this.backingMap;
      this.storeIdMap = this.backingMap;
      this.belongToSerieMap = this.backingMap;
   }

   public VodGenreDbModel(@NotNull String key, @NotNull String value, long storeId, int belongToSerie) {
      this(new HashMap());
      Intrinsics.checkParameterIsNotNull(key, "key");
      Intrinsics.checkParameterIsNotNull(value, "value");
      this.setKey(key);
      this.setValue(value);
      this.setStoreId(storeId);
      this.setBelongToSerie(belongToSerie);
   }

   public final long get_id() {
      return ((Number)MapsKt.getValue(this.idMap, $$delegatedProperties[0].getName())).longValue();
   }

   public final void set_id(long id) {
      this.idMap.put($$delegatedProperties[0].getName(), id);
   }

   @NotNull
   public final String getKey() {
      return (String)MapsKt.getValue(this.keyMap, $$delegatedProperties[1].getName());
   }

   public final void setKey(@NotNull String key) {
      Intrinsics.checkParameterIsNotNull(key, "<set-?>");
      this.keyMap.put($$delegatedProperties[1].getName(), key);
   }

   @NotNull
   public final String getValue() {
      return (String)MapsKt.getValue(this.valueMap, $$delegatedProperties[2].getName());
   }

   public final void setValue(@NotNull String value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.valueMap.put($$delegatedProperties[2].getName(), value);
   }

   public final long getStoreId() {
      return ((Number)MapsKt.getValue(this.storeIdMap, $$delegatedProperties[3].getName())).longValue();
   }

   public final void setStoreId(long storeId) {
      this.storeIdMap.put($$delegatedProperties[3].getName(), storeId);
   }

   public final int getBelongToSerie() {
      return ((Number)MapsKt.getValue(this.belongToSerieMap, $$delegatedProperties[4].getName())).intValue();
   }

   public final void setBelongToSerie(int belongToSerie) {
      this.belongToSerieMap.put($$delegatedProperties[4].getName(), belongToSerie);
   }
}
